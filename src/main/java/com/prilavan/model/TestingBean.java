/*
 * Mutable holders are linked into a tree: a TestingBean holds two strings, one ShowBean and one
 * ListBean, and the ListBean holds a UserBean, a double total and a list of DataListBean entries,
 * each pointing to up to twelve per-reading beans. Every method reads or replaces exactly one
 * field and computes nothing, so state changes only through setters. No constructor fills anything
 * in: object fields start null, int fields 0 and double fields 0.0. Readers must therefore
 * null-check each level before going down, as in
 * getList().getDataList().get(0).getBMI().getGrade().
 */
package com.prilavan.model;

import java.util.List;

/**
 * Root of the tree. No constructor is declared, so only the implicit no-argument one exists and
 * every field starts null. No equals or hashCode is declared, so two instances with the same
 * contents compare equal only if they are the same object.
 */
public class TestingBean {

    /**
     * Free-form text with no format check; the setter accepts any string, including null or empty.
     */
    private String value;

    /**
     * Held by reference, so editing the ShowBean returned by getShow changes what this bean holds,
     * without calling setShow again.
     */
    private ShowBean show;

    /**
     * Despite its name this is a single ListBean, not a java.util.List; the actual collection is
     * ListBean.dataList one level down.
     */
    private ListBean list;
    /**
     * Plain text like value; nothing here ties key to any other field or checks it for uniqueness.
     */
    private String key;

    /**
     * Returns null until setValue has been called with a non-null string.
     */
    public String getValue() {
        return value;
    }

    /**
     * Overwrites without a check; passing null clears the stored value.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored instance, not a copy, or null if none was set.
     */
    public ShowBean getShow() {
        return show;
    }

    /**
     * Replaces the whole ShowBean reference; the previous instance is no longer reachable through
     * this bean.
     */
    public void setShow(ShowBean show) {
        this.show = show;
    }

    /**
     * May return null; callers must check before calling getDataList or getUser on the result.
     */
    public ListBean getList() {
        return list;
    }

    /**
     * Stores the reference as given, so a ListBean shared with another TestingBean is changed for
     * both by edits through either.
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Returns null until setKey has been called with a non-null string.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Flat record of seventeen fields: eight typed Object and nine typed String. Several String
     * names match nested beans in DataListBean (bloodSugar, bo, chol, temperature, ua, whr), but
     * here each is a bare string with no grade or range beside it. Nothing links the two sets:
     * setting one never updates the other.
     */
    public static class ShowBean {
        /**
         * The eight Object-typed fields accept a value of any type, so a reader must test with
         * instanceof before casting. A wrong cast throws ClassCastException, for example treating
         * a stored String as an Integer.
         */
        private Object data_entitlement;
        private Object order_by;
        private Object pid;
        private Object remarks;
        private Object row_count;
        /**
         * Typed Object like row_count, so any number here arrives boxed or as some other type,
         * never as a primitive int.
         */
        private Object row_num;
        private Object where_other;
        private Object zid;
        /**
         * The nine String fields hold text only; any numeric use needs parsing by the caller, for
         * example Double.parseDouble("36.5") gives 36.5, and non-numeric text throws
         * NumberFormatException.
         */
        private String bloodPressure;
        private String bloodSugar;
        private String bo;
        /**
         * Plain text here, while DataListBean.Chol is a CholBean that holds its own value string.
         */
        private String chol;
        private String minFat;
        private String peecg;
        private String temperature;
        private String ua;
        /**
         * A String here, whereas WhrBean stores its value as a double, so moving a value between
         * the two needs parsing or formatting.
         */
        private String whr;

        /**
         * Returns the raw Object; the caller decides the cast, since the declared type carries no
         * hint.
         */
        public Object getData_entitlement() {
            return data_entitlement;
        }

        /**
         * Accepts any object, including null, and stores it without conversion.
         */
        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public Object getPid() {
            return pid;
        }

        public void setPid(Object pid) {
            this.pid = pid;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns whatever object was stored, with no numeric guarantee; it may be null, a String
         * or a boxed number.
         */
        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public Object getRow_num() {
            return row_num;
        }

        /**
         * Stores the object as is; no relation to row_count is checked.
         */
        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public Object getWhere_other() {
            return where_other;
        }

        public void setWhere_other(Object where_other) {
            this.where_other = where_other;
        }

        public Object getZid() {
            return zid;
        }

        public void setZid(Object zid) {
            this.zid = zid;
        }

        /**
         * Returns null until set; the string is not validated against any format.
         */
        public String getBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(String bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public void setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
        }

        public String getBo() {
            return bo;
        }

        /**
         * Stored as given; bo is a separate field from DataListBean.Bo and never updates it.
         */
        public void setBo(String bo) {
            this.bo = bo;
        }

        public String getChol() {
            return chol;
        }

        public void setChol(String chol) {
            this.chol = chol;
        }

        public String getMinFat() {
            return minFat;
        }

        public void setMinFat(String minFat) {
            this.minFat = minFat;
        }

        public String getPeecg() {
            return peecg;
        }

        public void setPeecg(String peecg) {
            this.peecg = peecg;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        /**
         * Returns null until setUa has been called with a non-null string.
         */
        public String getUa() {
            return ua;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }

        public String getWhr() {
            return whr;
        }

        /**
         * Overwrites with no conversion; the value stays text even where WhrBean.Whr is numeric.
         */
        public void setWhr(String whr) {
            this.whr = whr;
        }
    }

    /**
     * Groups one UserBean, one overall double and the list of per-entry records. No method here
     * loops over dataList or combines its entries, so gradeAll is only whatever a caller last set.
     */
    public static class ListBean {
        /**
         * A primitive double, so it reads 0.0 when never set, which cannot be told apart from a
         * set 0.0. It is not derived from the int grade fields in the entries.
         */
        private double gradeAll;

        /**
         * A single UserBean per ListBean; null until setUser is called.
         */
        private UserBean user;

        /**
         * A reference to the caller's list; it can hold any number of DataListBean entries,
         * including none, and is null until set.
         */
        private List<DataListBean> dataList;

        /**
         * Returns 0.0 on a fresh ListBean, not null, because the field is primitive.
         */
        public double getGradeAll() {
            return gradeAll;
        }

        /**
         * Stores the value unchanged; NaN or infinite values are accepted, since no range check is
         * made.
         */
        public void setGradeAll(double gradeAll) {
            this.gradeAll = gradeAll;
        }

        /**
         * May return null; callers reading user details must check first.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing through it changes this
         * ListBean. Returns null if never set, so iterating without a check throws
         * NullPointerException.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show up here. Passing null resets it to the unset state.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Eight text fields describing one user, all typed String, including age. For example,
         * Integer.parseInt("35") yields 35 for numeric use, while an empty string throws
         * NumberFormatException.
         */
        public static class UserBean {
            /**
             * Stored as text, so comparing ages as strings orders them by character, placing "9"
             * after "10".
             */
            private String age;
            private String face_img;
            private String id_no;
            private String level_id;
            private String mobile;
            private String nick;
            private String real_name;
            private String sex;

            /**
             * Getter order differs from field order, which changes nothing: each pair reads and
             * writes only its own field.
             */
            public String getFace_img() {
                return face_img;
            }

            public void setFace_img(String face_img) {
                this.face_img = face_img;
            }

            /**
             * Returns the raw text; no fixed set of values is enforced.
             */
            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            /**
             * Returns null until setAge is called; no numeric check is made when storing.
             */
            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getLevel_id() {
                return level_id;
            }

            public void setLevel_id(String level_id) {
                this.level_id = level_id;
            }

            /**
             * Returns null until set; the value is kept exactly as given, with no format check.
             */
            public String getId_no() {
                return id_no;
            }

            public void setId_no(String id_no) {
                this.id_no = id_no;
            }

            /**
             * Text, so leading zeros and symbols are kept exactly as set.
             */
            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        /**
         * One entry of dataList, holding five strings, an int type and references to twelve
         * per-reading beans. Any of the twelve may be null, since each is set separately and none
         * is created here. The bean fields start with a capital letter, so under JavaBeans naming
         * getEcg maps to property ecg. getBMI keeps BMI because its first two letters are
         * capitals.
         */
        public static class DataListBean {
            /**
             * A primitive int, so it is 0 when never set; no set of allowed values is checked.
             */
            private int type;
            /**
             * Capitalised like the type's own value field, so inside setters the field and a
             * same-named parameter can clash (see setBMI).
             */
            private BMIBean BMI;
            private BasicMetabolismBean BasicMetabolism;
            private BloodSugarBean BloodSugar;
            private BoBean Bo;
            private CholBean Chol;
            private EcgBean Ecg;
            private FatRateBean FatRate;
            private HighPressureBean HighPressure;
            /**
             * IdCode, MachineId, MeasureTime and MeasureType are plain strings; MeasureTime is not
             * parsed as a date, so any ordering by it is by text.
             */
            private String IdCode;
            private LowPressureBean LowPressure;
            private String MachineId;
            private String MeasureTime;
            private String MeasureType;
            /**
             * TemperatureBean is one of the two per-reading beans with no grade field, so code
             * that reads a grade from every bean must handle it separately.
             */
            private TemperatureBean Temperature;
            private UaBean Ua;
            /**
             * Points to a WhrBean, whose value is a double rather than the text used by the other
             * beans.
             */
            private WhrBean Whr;
            /**
             * Free text; nothing in this class sorts dataList by it or by anything else.
             */
            private String state_sort;

            /**
             * Returns 0 on a fresh entry, since the field is primitive.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public EcgBean getEcg() {
                return Ecg;
            }

            /**
             * The parameter is lowercase ecg while the field is Ecg, so the bare assignment
             * reaches the field without this.
             */
            public void setEcg(EcgBean ecg) {
                Ecg = ecg;
            }

            public String getMeasureType() {
                return MeasureType;
            }

            /**
             * Assigns with no validation; null is accepted and clears the value.
             */
            public void setMeasureType(String measureType) {
                MeasureType = measureType;
            }

            public String getState_sort() {
                return state_sort;
            }

            public void setState_sort(String state_sort) {
                this.state_sort = state_sort;
            }

            public String getMeasureTime() {
                return MeasureTime;
            }

            /**
             * Keeps the text exactly as given; no time format is checked or normalised.
             */
            public void setMeasureTime(String measureTime) {
                MeasureTime = measureTime;
            }

            public String getIdCode() {
                return IdCode;
            }

            public void setIdCode(String idCode) {
                IdCode = idCode;
            }

            public String getMachineId() {
                return MachineId;
            }

            public void setMachineId(String machineId) {
                MachineId = machineId;
            }

            public BloodSugarBean getBloodSugar() {
                return BloodSugar;
            }

            /**
             * As in setEcg, a lowercase parameter keeps the unqualified assignment pointed at the
             * field.
             */
            public void setBloodSugar(BloodSugarBean bloodSugar) {
                BloodSugar = bloodSugar;
            }

            public BMIBean getBMI() {
                return BMI;
            }

            /**
             * The parameter has the same name as the field, so this. is required; without it the
             * line would assign the parameter to itself and leave the field null.
             */
            public void setBMI(BMIBean BMI) {
                this.BMI = BMI;
            }

            public BasicMetabolismBean getBasicMetabolism() {
                return BasicMetabolism;
            }

            /**
             * The parameter name differs in case from the field, so the unqualified assignment
             * updates the field.
             */
            public void setBasicMetabolism(BasicMetabolismBean basicMetabolism) {
                BasicMetabolism = basicMetabolism;
            }

            public FatRateBean getFatRate() {
                return FatRate;
            }

            public void setFatRate(FatRateBean fatRate) {
                FatRate = fatRate;
            }

            public UaBean getUa() {
                return Ua;
            }

            public void setUa(UaBean ua) {
                Ua = ua;
            }

            public CholBean getChol() {
                return Chol;
            }

            public void setChol(CholBean chol) {
                Chol = chol;
            }

            /**
             * Returns the WhrBean reference or null; its numeric value is read with getWhr on the
             * result.
             */
            public WhrBean getWhr() {
                return Whr;
            }

            public void setWhr(WhrBean whr) {
                Whr = whr;
            }

            /**
             * May return null; TemperatureBean offers no getGrade, so callers read its text fields
             * only.
             */
            public TemperatureBean getTemperature() {
                return Temperature;
            }

            public void setTemperature(TemperatureBean temperature) {
                Temperature = temperature;
            }

            public BoBean getBo() {
                return Bo;
            }

            public void setBo(BoBean bo) {
                Bo = bo;
            }

            public LowPressureBean getLowPressure() {
                return LowPressure;
            }

            public void setLowPressure(LowPressureBean lowPressure) {
                LowPressure = lowPressure;
            }

            /**
             * Returns null unless setHighPressure was called; it is independent of getLowPressure,
             * so one may be set without the other.
             */
            public HighPressureBean getHighPressure() {
                return HighPressure;
            }

            public void setHighPressure(HighPressureBean highPressure) {
                HighPressure = highPressure;
            }

            /**
             * Holds the value text BMI plus detail_bewrite, normal_range, return_name,
             * return_state, simple_bewrite and an int grade. Ten of the twelve per-reading beans
             * share this set with a different value field, and none checks the value against
             * normal_range.
             */
            public static class BMIBean {
                private String BMI;
                private String detail_bewrite;
                /**
                 * A primitive int, so a bean whose grade was never set reports 0, the same as one
                 * explicitly set to 0.
                 */
                private int grade;
                /**
                 * Stored as text; nothing here parses it or compares the value to it.
                 */
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * Returns the value text or null; it is not converted to a number.
                 */
                public String getBMI() {
                    return BMI;
                }

                /**
                 * Parameter and field share the name BMI, so this. is what makes the assignment
                 * reach the field.
                 */
                public void setBMI(String BMI) {
                    this.BMI = BMI;
                }

                /**
                 * Returns 0 by default; a caller cannot tell an unset grade from a grade of 0.
                 */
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
             * Same shape as BMIBean, with the value held in the text field BasicMetabolism.
             */
            public static class BasicMetabolismBean {
                private String BasicMetabolism;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                public String getBasicMetabolism() {
                    return BasicMetabolism;
                }

                /**
                 * The parameter shadows the field, so dropping this. would leave the field
                 * unchanged.
                 */
                public void setBasicMetabolism(String BasicMetabolism) {
                    this.BasicMetabolism = BasicMetabolism;
                }

                /**
                 * Defaults to 0 when never set, like every int grade in these beans.
                 */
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
             * Same shape as BMIBean plus one extra text field, BloodsugarType, which is the only
             * additional field among the per-reading beans.
             */
            public static class BloodSugarBean {
                private String BloodSugar;
                /**
                 * Spelled BloodsugarType, with a lowercase s, unlike the value field BloodSugar;
                 * the accessors use the same spelling.
                 */
                private String BloodsugarType;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * A lowercase parameter lets the unqualified assignment target the field.
                 */
                public void setBloodsugarType(String bloodsugarType) {
                    BloodsugarType = bloodsugarType;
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

                /**
                 * Returns 0 when never set; nothing here checks it against BloodsugarType or
                 * normal_range.
                 */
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
                 * Parameter and field are both BloodSugar, so this. is required for the assignment
                 * to take effect.
                 */
                public void setBloodSugar(String BloodSugar) {
                    this.BloodSugar = BloodSugar;
                }
            }

            /**
             * Same shape as BMIBean, but its value sits in a field named Oxygen, not one named
             * after the class.
             */
            public static class BoBean {
                private String Oxygen;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
                private String simple_bewrite;

                public String getNormal_range() {
                    return normal_range;
                }

                public void setNormal_range(String normal_range) {
                    this.normal_range = normal_range;
                }

                /**
                 * Returns the text held in Oxygen, or null if never set.
                 */
                public String getOxygen() {
                    return Oxygen;
                }

                /**
                 * The parameter shadows the field Oxygen, so this. is needed.
                 */
                public void setOxygen(String Oxygen) {
                    this.Oxygen = Oxygen;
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
             * Same shape as BMIBean, with the value text held in Chol.
             */
            public static class CholBean {
                private String Chol;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
                private String simple_bewrite;

                public String getNormal_range() {
                    return normal_range;
                }

                public void setNormal_range(String normal_range) {
                    this.normal_range = normal_range;
                }

                public String getChol() {
                    return Chol;
                }

                /**
                 * Parameter and field are both Chol; this. keeps the assignment on the field.
                 */
                public void setChol(String Chol) {
                    this.Chol = Chol;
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

                /**
                 * Defaults to 0, like the other grade fields.
                 */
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
             * Same shape as BMIBean, but the value field is Hr; there is no field named Ecg inside
             * this class.
             */
            public static class EcgBean {
                private String Hr;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * Defaults to 0 when never set.
                 */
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

                /**
                 * Returns the Hr text or null; it is not parsed into a number.
                 */
                public String getHr() {
                    return Hr;
                }

                /**
                 * Here this. is optional, since the parameter hr differs in case from the field
                 * Hr.
                 */
                public void setHr(String hr) {
                    this.Hr = hr;
                }

                public String getReturn_state() {
                    return return_state;
                }

                public void setReturn_state(String return_state) {
                    this.return_state = return_state;
                }
            }

            /**
             * Same shape as BMIBean, with the value text held in FatRate.
             */
            public static class FatRateBean {
                private String FatRate;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * Returns 0 by default, the same as an explicit 0.
                 */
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

                public String getFatRate() {
                    return FatRate;
                }

                /**
                 * Parameter and field share the name FatRate, so this. is required.
                 */
                public void setFatRate(String FatRate) {
                    this.FatRate = FatRate;
                }
            }

            /**
             * Same shape as BMIBean, with the value in HighPressure. It is stored apart from
             * LowPressureBean in DataListBean, and no code here pairs or compares the two.
             */
            public static class HighPressureBean {
                private String HighPressure;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * Defaults to 0 when never set; its grade is kept separately from
                 * LowPressureBean's.
                 */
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

                /**
                 * The parameter shadows the field, so without this. the stored value would stay
                 * null.
                 */
                public void setHighPressure(String HighPressure) {
                    this.HighPressure = HighPressure;
                }
            }

            /**
             * Mirror of HighPressureBean, with the value text in LowPressure and its own grade.
             */
            public static class LowPressureBean {
                private String LowPressure;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * Parameter and field are both LowPressure, so this. is required.
                 */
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

                /**
                 * Returns 0 when never set; no link to HighPressureBean's grade is checked.
                 */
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
             * Like BMIBean, but with no grade field and no getGrade. Code that reads grades across
             * all beans of an entry must skip this one or it will not compile.
             */
            public static class TemperatureBean {
                private String Temperature;
                private String detail_bewrite;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * Returns the value text or null; it is not converted to a number.
                 */
                public String getTemperature() {
                    return Temperature;
                }

                /**
                 * The parameter shadows the field Temperature; this. keeps the assignment on the
                 * field.
                 */
                public void setTemperature(String Temperature) {
                    this.Temperature = Temperature;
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
             * Same shape as BMIBean, with the value text held in Ua.
             */
            public static class UaBean {
                private String Ua;
                private String detail_bewrite;
                private int grade;
                private String normal_range;
                private String return_name;
                private String return_state;
                private String simple_bewrite;

                public String getNormal_range() {
                    return normal_range;
                }

                public void setNormal_range(String normal_range) {
                    this.normal_range = normal_range;
                }

                public String getUa() {
                    return Ua;
                }

                /**
                 * Parameter and field are both Ua, so this. is needed.
                 */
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

                /**
                 * Defaults to 0 when never set.
                 */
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
             * The only per-reading bean whose value is a double rather than text, and like
             * TemperatureBean it has no grade. Its five text fields match the other beans.
             */
            public static class WhrBean {
                /**
                 * A primitive double, so a never-set value reads 0.0 and cannot be told from a
                 * real 0.0; ShowBean.whr holds the same kind of value as text instead.
                 */
                private double Whr;
                private String detail_bewrite;
                private String normal_range;
                private String return_name;
                private String return_state;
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

                /**
                 * Returns 0.0 on a fresh bean, never null.
                 */
                public double getWhr() {
                    return Whr;
                }

                /**
                 * Stores the double unchanged; NaN and infinite values are accepted, since no
                 * range check is made.
                 */
                public void setWhr(double Whr) {
                    this.Whr = Whr;
                }

                public String getDetail_bewrite() {
                    return detail_bewrite;
                }

                public void setDetail_bewrite(String detail_bewrite) {
                    this.detail_bewrite = detail_bewrite;
                }

                /**
                 * Returns null until set; nothing here derives it from Whr or normal_range.
                 */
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
