/*
 * Holds a list of shop entries, each with an address and a tel string. getValue returns the stored
 * list itself, so edits through it change this object, and every field stays null until set.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the pharmacy information request: value[] holding the shop address and phone.
 */
public class DianpuXinxiBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String address;
        /**
         * tel is kept as text, so leading zeros or a plus sign survive unchanged.
         */
        private String tel;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
