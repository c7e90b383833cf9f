/*
 * Holds a key and value pair and a list of member records. Each record has name, contact and
 * relation strings, an identifier pair zid and r_zid, and a double all_in_integral. The accessors
 * only store and return values; some getters and setters appear out of pair order, with getR_zid
 * and setR_zid sitting between getFace_img and setFace_img. Callers must null-check every String
 * and the list itself.
 */
package com.prilavan.model;

import java.util.List;

public class ChengyuanBean {

    private String value;
    private String key;
    /**
     * Null until set; getList returns the stored reference, not a copy.
     */
    private List<ListBean> list;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so records can be created without an enclosing ChengyuanBean.
     */
    public static class ListBean {

        private String nick;
        private String relation_name;
        /**
         * zid and r_zid are two separate identifiers; nothing here links or checks them against
         * each other.
         */
        private String zid;
        private String id_no;
        private String member_name;
        private String face_img;
        /**
         * A primitive double, so it reads 0.0 when never set. Summing such values can show binary
         * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so format or round before
         * display.
         */
        private double all_in_integral;
        private String r_zid;
        /**
         * Unlike the lower-case fields beside it, this one is capitalised, so under JavaBeans
         * naming its property is measureTime while the field is MeasureTime.
         */
        private String MeasureTime;
        private String mobile;
        private String real_name;
        private String level_name;

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public double getAll_in_integral() {
            return all_in_integral;
        }

        public void setAll_in_integral(double all_in_integral) {
            this.all_in_integral = all_in_integral;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getFace_img() {
            return face_img;
        }

        public String getR_zid() {
            return r_zid;
        }

        public void setR_zid(String r_zid) {
            this.r_zid = r_zid;
        }

        /**
         * Pairs with getFace_img above; it stores the reference as given, null included.
         */
        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public void setRelation_name(String relation_name) {
            this.relation_name = relation_name;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getMeasureTime() {
            return MeasureTime;
        }

        public void setMeasureTime(String MeasureTime) {
            this.MeasureTime = MeasureTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
