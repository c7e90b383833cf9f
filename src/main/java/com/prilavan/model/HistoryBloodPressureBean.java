/*
 * Holds one blood-pressure history result as a tree of mutable holders. The top level carries
 * value and key strings plus a ListBean, whose dataList holds one DataListBean per reading, and
 * each reading links a LowPressureBean and a HighPressureBean. Every method is a plain getter or
 * setter with no checks or computation, so calls can happen in any order. Any field never set
 * keeps its Java default: null for references, 0 for grade and gradeAll.
 */
package com.prilavan.model;

import java.util.List;

public class HistoryBloodPressureBean {

    private String value;
    /**
     * Stays null until setList is called, so a chain such as getList().getDataList() must check
     * for null first.
     */
    private ListBean list;
    private String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Plain overwrite with no check; passing null clears the stored value.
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

    /**
     * A static nested class, so it can be created and filled on its own without an enclosing
     * HistoryBloodPressureBean instance.
     */
    public static class ListBean {

        /**
         * A primitive int, so an unset gradeAll reads as 0 and cannot be told apart from an
         * explicit 0.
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
            // Returns the stored list itself, not a copy, so adding or removing entries through
            // the result changes this holder; it is null if setDataList was never called.
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One reading in dataList. Its LowPressure and HighPressure are separate objects, and
         * either can be null independently of the other.
         */
        public static class DataListBean {

            /**
             * These field names start with a capital letter. The accessor names still follow getX
             * form, but reflection sees the exact spelling, so renaming a field changes its
             * reflected name without touching its getter.
             */
            private LowPressureBean LowPressure;
            private String MeasureType;
            /**
             * The time is kept as raw text with no parsing, so ordering or comparing readings by
             * time is left to the caller.
             */
            private String MeasureTime;
            private String IdCode;
            private String MachineId;
            private HighPressureBean HighPressure;

            public LowPressureBean getLowPressure() {
                return LowPressure;
            }

            public void setLowPressure(LowPressureBean LowPressure) {
                // Assigns through this. because the parameter has the field's name; without it the
                // parameter would be assigned to itself and the field would stay unchanged.
                this.LowPressure = LowPressure;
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

            public HighPressureBean getHighPressure() {
                return HighPressure;
            }

            public void setHighPressure(HighPressureBean HighPressure) {
                this.HighPressure = HighPressure;
            }

            public static class LowPressureBean {

                /**
                 * The name LowPressure appears at two levels: here it is the String reading, while
                 * in DataListBean it is this whole bean.
                 */
                private String LowPressure;
                /**
                 * An int defaulting to 0 when never set, the same as gradeAll one level up.
                 */
                private int grade;
                private String detail_bewrite;
                private String return_state;
                /**
                 * Stored as plain text; nothing in this class compares LowPressure against this
                 * range.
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

                public String getLowPressure() {
                    return LowPressure;
                }

                public void setLowPressure(String LowPressure) {
                    this.LowPressure = LowPressure;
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
            }

            /**
             * Mirrors LowPressureBean field for field, with HighPressure in place of LowPressure.
             * The two share no base type, so code handling both must treat each separately.
             */
            public static class HighPressureBean {

                /**
                 * The reading is a String, so numeric use needs parsing by the caller, and a null
                 * or non-numeric value must be handled there.
                 */
                private String HighPressure;
                private int grade;
                private String detail_bewrite;
                private String return_state;
                private String normal_range;
                private String return_name;
                private String simple_bewrite;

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

                public String getReturn_state() {
                    return return_state;
                }

                public void setReturn_state(String return_state) {
                    this.return_state = return_state;
                }

                public String getHighPressure() {
                    return HighPressure;
                }

                public void setHighPressure(String HighPressure) {
                    // The same this. rule applies; the parameter shadows the field of the same
                    // name.
                    this.HighPressure = HighPressure;
                }
            }
        }
    }
}
