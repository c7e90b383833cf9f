/*
 * Holds a list of saved addresses. Each one carries a zid, the consignee, a mobile number, an area
 * code and name, two address strings, an is_default flag kept as text, and a checked boolean that
 * only the app sets. getValue returns the stored list itself, so toggling checked on an element
 * changes this bean.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the address list: value[] with one entry per saved address.
 */
public class MyAddressBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * One saved address. checked is set by the list screen.
     */
    public static class ValueBean {

        private String zid;
        private String consignee;
        private String mobile;
        /**
         * area_code and area_name are separate strings; nothing here keeps the two in step.
         */
        private String area_code;
        private String area_name;
        private String address;
        /**
         * consignee_address is a field apart from address; neither is built from the other here.
         */
        private String consignee_address;
        /**
         * is_default is text, not a boolean, so callers must compare it with equals against
         * whatever value marks the default.
         */
        private String is_default;
        /**
         * checked defaults to false for every parsed entry. Its getter is named getChecked, not
         * isChecked.
         */
        private boolean checked;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee_address() {
            return consignee_address;
        }

        public void setConsignee_address(String consignee_address) {
            this.consignee_address = consignee_address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
