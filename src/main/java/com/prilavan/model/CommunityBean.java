/*
 * Holds a key and value pair, a page count, a list of member records and an isShow flag. Each
 * record adds a checked flag to its identifier, relation, contact and image strings. The two
 * boolean flags live only in this object; nothing here links them to other fields.
 */
package com.prilavan.model;

import java.util.List;

public class CommunityBean {
    private String value;
    /**
     * A String here, unlike the int total_pages in BannerZixunBean, so callers must parse it
     * before any arithmetic and handle null.
     */
    private String total_pages;
    private String key;
    private List<ListBean> list;
    /**
     * False until setShow is called. Under JavaBeans naming the accessors isShow and setShow
     * expose a property called show, not isShow.
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(String total_pages) {
        this.total_pages = total_pages;
    }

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

    /**
     * Returns the stored list itself, so edits made through it, including toggling a record's
     * checked flag, change this bean's data.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String MeasureTime;
        private String mobile;
        private String r_zid;
        private String relation_name;
        private String zid;
        private String face_img;

        /**
         * False for every new record; flipping it changes only this record.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        /**
         * Overwrites the flag; nothing here clears the flags on other records, so several records
         * can be checked at once.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public void setRelation_name(String relation_name) {
            this.relation_name = relation_name;
        }

        public String getR_zid() {
            return r_zid;
        }

        public void setR_zid(String r_zid) {
            this.r_zid = r_zid;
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
