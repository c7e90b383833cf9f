/*
 * Holds a nested result as plain data. The outer object pairs a key and a value string with one
 * ListBean. That ListBean carries an overall int grade and a list of DataListBean entries, and
 * each entry points to one EcgBean. No method computes, copies or validates anything: each getter
 * returns the stored reference and each setter replaces it. Callers therefore walk outer, list,
 * dataList, then ecg, and must check every level for null.
 */
package com.prilavan.model;

import java.util.List;

public class HistoryXindianBean {
    private String value;
    /**
     * This is a single nested object, not a list, and it stays null until setList is called.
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
         * Because this is a primitive, an unset gradeAll reads as 0 and cannot be told apart from
         * a real grade of 0.
         */
        private int gradeAll;
        /**
         * getDataList returns the same list instance that was set, so changes made through the
         * getter alter this bean's state.
         */
        private List<DataListBean> dataList;

        public int getGradeAll() {
            return gradeAll;
        }

        public void setGradeAll(int gradeAll) {
            this.gradeAll = gradeAll;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            /**
             * These fields start with a capital letter and share their names with the setter
             * parameters, so each setter needs the this. prefix. Without it, the parameter would
             * be assigned to itself and the field would stay null.
             */
            private EcgBean Ecg;
            private String MeasureTime;
            private String MeasureType;
            private String IdCode;
            private String MachineId;

            public EcgBean getEcg() {
                return Ecg;
            }

            public void setEcg(EcgBean Ecg) {
                this.Ecg = Ecg;
            }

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

            public static class EcgBean {
                private String normal_range;
                private String return_name;
                private String simple_bewrite;
                /**
                 * grade is an int that defaults to 0, while Hr and the other EcgBean values are
                 * kept as strings and never parsed.
                 */
                private int grade;
                private String detail_bewrite;
                private String Hr;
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

                public String getHr() {
                    return Hr;
                }

                public void setHr(String Hr) {
                    this.Hr = Hr;
                }

                public String getReturn_state() {
                    return return_state;
                }

                public void setReturn_state(String return_state) {
                    this.return_state = return_state;
                }
            }
        }
    }
}
