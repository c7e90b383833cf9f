/*
 * Holds a two-level tree: value is a list of titled groups, and each group's list holds
 * sub-categories with a zid, title, url, logo and two extra String slots. Each getter returns the
 * stored object itself, so a change made through value or a group's list shows up in this bean.
 * Any list left unset reads as null, so walking the tree needs a null check at each level before
 * looping.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the second-level categories: key, value[] of groups, each with its list[] of
 * sub-categories.
 */
public class FenLeiRightBean {

    /**
     * key is stored as received; this class neither checks nor interprets it.
     */
    private String key;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * One titled group. Its list is null when it was never set, so a loop over getList must check
     * for null first.
     */
    public static class ValueBean {

        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One sub-category. tag and biaozhi are set by the screen after parsing.
         */
        public static class ListBean {

            /**
             * zid is text; compare it with equals rather than ==.
             */
            private String zid;
            private String title;
            /**
             * url and logo are separate strings, and neither is checked here; either may be null
             * or empty.
             */
            private String url;
            private String logo;
            /**
             * tag and biaozhi start as null and change only through their setters.
             */
            private String tag;
            private String biaozhi;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getBiaozhi() {
                return biaozhi;
            }

            public void setBiaozhi(String biaozhi) {
                this.biaozhi = biaozhi;
            }
        }
    }
}
