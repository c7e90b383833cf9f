/*
 * Holds one blood-sugar history result in the same layered shape as the other history holders. A
 * value and key string sit beside a ListBean, whose dataList carries DataListBean readings, each
 * with one BloodSugarBean. All methods only store or return a field, so unset references read as
 * null, unset ints read as 0, and no call order is required.
 */
package com.prilavan.model;

import java.util.List;

public class HistoryBloodSugerBean {

    private String value;
    /**
     * Null until set; readers must check it before descending into dataList.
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

        private int gradeAll;
        /**
         * May be null or empty. Code looping over getDataList() has to handle both cases, since
         * nothing here creates a default list.
         */
        private List<DataListBean> dataList;

        public int getGradeAll() {
            return gradeAll;
        }

        public void setGradeAll(int gradeAll) {
            this.gradeAll = gradeAll;
        }

        public List<DataListBean> getDataList() {
            // Hands back the same list object it holds, so changes made through it are seen by
            // every later caller.
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Static, so instances are made directly without an outer ListBean.
         */
        public static class DataListBean {

            /**
             * A field named BloodSugar of type BloodSugarBean, which also holds a String field
             * named BloodSugar; reading the value takes getBloodSugar().getBloodSugar().
             */
            private BloodSugarBean BloodSugar;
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

            public BloodSugarBean getBloodSugar() {
                return BloodSugar;
            }

            public void setBloodSugar(BloodSugarBean BloodSugar) {
                // Uses this. because the parameter name matches the field; dropping it would leave
                // the field unchanged.
                this.BloodSugar = BloodSugar;
            }

            public static class BloodSugarBean {

                /**
                 * The reading is kept as text. A caller wanting a number must parse it and cope
                 * with null or malformed content.
                 */
                private String BloodSugar;
                /**
                 * A primitive int, so a missing grade reads as 0.
                 */
                private int grade;
                private String detail_bewrite;
                private String return_state;
                /**
                 * An extra field the other history readings lack. It is a free String with no
                 * allowed values enforced here.
                 */
                private String BloodsugarType;
                /**
                 * Held as text only; nothing here checks the BloodSugar reading against it.
                 */
                private String normal_range;
                private String return_name;
                private String simple_bewrite;


                public String getNormal_range() {
                    return normal_range;
                }

                public void setNormal_range(String normal_range) {
                    this.normal_range = normal_range;
                }

                public String getBloodsugarType() {
                    return BloodsugarType;
                }

                public void setBloodsugarType(String BloodsugarType) {
                    this.BloodsugarType = BloodsugarType;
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
                    this.return_state = return_state;
                }


                public String getBloodSugar() {
                    return BloodSugar;
                }

                /**
                 * Overwrites with no validation, so any string, including null, is accepted.
                 */
                public void setBloodSugar(String BloodSugar) {
                    this.BloodSugar = BloodSugar;
                }
            }
        }
    }
}
