/*
 * Holds one history result whose readings each carry a UaBean detail. The top level keeps value
 * and key strings and a ListBean, which holds gradeAll and the dataList of DataListBean readings.
 * Each method only reads or writes one field, unset references stay null, unset ints stay 0, and
 * setters can be called in any order.
 */
package com.prilavan.model;

import java.util.List;

public class HistoryUaBean {

    private String value;
    /**
     * Null until set; callers must check it before descending.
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
         * An int, so a missing gradeAll shows as 0.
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
            // Gives back the stored list itself; it is null if setDataList was never called.
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {

            /**
             * The field named Ua holds a UaBean, which in turn holds a String also named Ua, so
             * the reading is getUa().getUa().
             */
            private UaBean Ua;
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

            public UaBean getUa() {
                return Ua;
            }

            public void setUa(UaBean Ua) {
                // Uses this. because the parameter shadows the field.
                this.Ua = Ua;
            }

            public String getMeasureTime() {
                return MeasureTime;
            }

            public void setMeasureTime(String MeasureTime) {
                this.MeasureTime = MeasureTime;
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
             * Static, so it can be created without an enclosing DataListBean.
             */
            public static class UaBean {

                /**
                 * The reading is a String; converting it to a number is left to the caller,
                 * including handling null.
                 */
                private String Ua;
                /**
                 * A primitive int, reading 0 when unset.
                 */
                private int grade;
                private String detail_bewrite;
                /**
                 * Text only; nothing here compares Ua with this range.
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

                public String getUa() {
                    return Ua;
                }

                public void setUa(String Ua) {
                    this.Ua = Ua;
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

                public int getGrade() {
                    return grade;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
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
                    // Any string, including null, is stored unchecked.
                    this.return_state = return_state;
                }
            }
        }
    }
}
