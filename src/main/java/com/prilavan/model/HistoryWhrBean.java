/*
 * Holds one history result whose readings each carry a WhrBean. The top level keeps value and key
 * strings with a ListBean holding gradeAll and dataList. All members are plain accessors with no
 * validation. Unset references are null and unset numbers are zero, so calls can be made in any
 * order.
 */
package com.prilavan.model;

import java.util.List;

public class HistoryWhrBean {

    private String value;
    /**
     * Null until setList runs; check it before reading dataList.
     */
    private ListBean list;
    private String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class ListBean {

        /**
         * An int, so it reads as 0 when never set.
         */
        private int gradeAll;
        private List<DataListBean> dataList;

        public int getGradeAll() {
            return gradeAll;
        }

        public void setGradeAll(int gradeAll) {
            this.gradeAll = gradeAll;
        }

        public List<DataListBean> getDataList() {
            // Returns the stored list, not a copy; it is null if never assigned.
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {

            /**
             * The field named Whr holds a WhrBean, which holds a double also named Whr, so the
             * number is getWhr().getWhr().
             */
            private WhrBean Whr;
            private String MeasureType;
            private String MeasureTime;
            private String IdCode;
            private String MachineId;

            public String getMeasureType() {
                return MeasureType;
            }

            public void setMeasureType(String MeasureType) {
                this.MeasureType = MeasureType;
            }

            public String getMeasureTime() {
                return MeasureTime;
            }

            public void setMeasureTime(String MeasureTime) {
                this.MeasureTime = MeasureTime;
            }

            public WhrBean getWhr() {
                return Whr;
            }

            public void setWhr(WhrBean Whr) {
                // this. is needed because the parameter has the field's name.
                this.Whr = Whr;
            }

            public String getIdCode() {
                return IdCode;
            }

            public void setIdCode(String IdCode) {
                this.IdCode = IdCode;
            }

            public String getMachineId() {
                return MachineId;
            }

            public void setMachineId(String MachineId) {
                this.MachineId = MachineId;
            }

            /**
             * Has no grade field, like TemperatureBean, so per-reading grading is not held here.
             */
            public static class WhrBean {

                /**
                 * Unlike the String readings in the sibling beans, this reading is a double. It
                 * reads 0.0 when unset, which cannot be told from a real 0.0.
                 */
                private double Whr;
                private String detail_bewrite;
                /**
                 * Stored as text; nothing here checks Whr against it.
                 */
                private String normal_range;
                private String return_name;
                private String simple_bewrite;
                private String return_state;

                public String getNormal_range() {
                    return normal_range;
                }

                public void setNormal_range(String normal_range) {
                    this.normal_range = normal_range;
                }

                public String getReturn_name() {
                    return return_name;
                }

                public void setReturn_name(String return_name) {
                    this.return_name = return_name;
                }

                public String getSimple_bewrite() {
                    return simple_bewrite;
                }

                public void setSimple_bewrite(String simple_bewrite) {
                    this.simple_bewrite = simple_bewrite;
                }

                public double getWhr() {
                    return Whr;
                }

                public void setWhr(double Whr) {
                    // Takes a primitive double, so null is impossible here, while the String
                    // fields beside it accept null.
                    this.Whr = Whr;
                }

                public String getDetail_bewrite() {
                    return detail_bewrite;
                }

                public void setDetail_bewrite(String detail_bewrite) {
                    this.detail_bewrite = detail_bewrite;
                }

                public String getReturn_state() {
                    return return_state;
                }

                public void setReturn_state(String return_state) {
                    // Plain overwrite; null is accepted.
                    this.return_state = return_state;
                }
            }
        }
    }
}
