package com.prilavan.model;

/**
 * Holder of the pharmacy categories shown on the left; entries are built by hand.
 */
public class SongyaoFenleiBean {

    public static class ValueBean {

        private String zid;
        private String name;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
