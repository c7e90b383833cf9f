/*
 * Holds a list of categories, each with a zid and a title plus two extra String slots, tag and
 * baozhi. getValue returns the stored list itself, so any mark a screen writes into an element
 * stays on the object this bean holds.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of a first-level category list: value[] of categories.
 */
public class FenLeiOneBean {

    private List<ValueBeans> value;

    public List<ValueBeans> getValue() {
        return value;
    }

    public void setValue(List<ValueBeans> value) {
        this.value = value;
    }

    /**
     * One category. tag and baozhi are set by the screens after parsing.
     */
    public static class ValueBeans {

        /**
         * zid is text; compare it with equals, since two equal ids read from different replies are
         * separate String objects.
         */
        private String zid;
        private String title;
        /**
         * tag and baozhi read as null until something sets them, so a caller must treat null as
         * its unmarked case.
         */
        private String tag;
        private String baozhi;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getBaozhi() {
            return baozhi;
        }

        public void setBaozhi(String baozhi) {
            this.baozhi = baozhi;
        }
    }
}
