/*
 * Data holder for a payment reply: value carries one ValueBean whose five string fields are set
 * and read through plain getters and setters, with no checks or conversion.
 */
package com.prilavan.model;

/**
 * Reply of a WeChat payment request: value holds the prepay data.
 */
public class WXZhiFuBean {

    /**
     * Null until setValue runs, so readers must check it before calling getValue().getPrepayid()
     * and the like.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private String payzid;
        private String prepayid;
        private String noncestr;
        /**
         * Held as a String; nothing here parses it into a number.
         */
        private String timestamp;
        /**
         * Stored exactly as given; this class neither computes nor verifies it.
         */
        private String sign;

        public String getPayzid() {
            return payzid;
        }

        public void setPayzid(String payzid) {
            this.payzid = payzid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
