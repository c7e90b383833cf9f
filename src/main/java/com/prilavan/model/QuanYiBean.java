/*
 * Holds four parts side by side: key, one userInfo object, a profitNumber list of per-status
 * counts, and a profitList of benefits. Each getter returns the stored object itself, and any part
 * never set reads null, so callers check each part before use. The counts, dates and names are all
 * strings; is_new alone is an int.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of a member's benefits: key, userInfo, profitNumber[] of counts per status, profitList[]
 * of benefits.
 */
public class QuanYiBean {

    /**
     * key is kept as given; this class neither checks nor interprets it.
     */
    private String key;
    /**
     * userInfo is a single object; it is null when it was never set.
     */
    private UserInfoBean userInfo;
    /**
     * A list of count holders. A caller that wants the counts usually reads the first element, so
     * check that the list is non-null and non-empty first.
     */
    private List<ProfitNumberBean> profitNumber;
    /**
     * profitList is null when it was never set, and its size is never checked against the counts
     * in profitNumber.
     */
    private List<ProfitListBean> profitList;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<ProfitNumberBean> getProfitNumber() {
        return profitNumber;
    }

    public void setProfitNumber(List<ProfitNumberBean> profitNumber) {
        this.profitNumber = profitNumber;
    }

    public List<ProfitListBean> getProfitList() {
        return profitList;
    }

    public void setProfitList(List<ProfitListBean> profitList) {
        this.profitList = profitList;
    }

    public static class UserInfoBean {

        /**
         * member_card and real_name are stored as plain text.
         */
        private String member_card;
        private String real_name;

        public String getMember_card() {
            return member_card;
        }

        public void setMember_card(String member_card) {
            this.member_card = member_card;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }

    public static class ProfitNumberBean {

        /**
         * Only status_0, status_2 and status_3 have fields here. Each count is text, so
         * Integer.parseInt("4") gives 4, while a null value throws.
         */
        private String status_0;
        private String status_2;
        private String status_3;

        public String getStatus_0() {
            return status_0;
        }

        public void setStatus_0(String status_0) {
            this.status_0 = status_0;
        }

        public String getStatus_2() {
            return status_2;
        }

        public void setStatus_2(String status_2) {
            this.status_2 = status_2;
        }

        public String getStatus_3() {
            return status_3;
        }

        public void setStatus_3(String status_3) {
            this.status_3 = status_3;
        }
    }

    public static class ProfitListBean {

        private String zid;
        private String logo;
        private String profit_type;
        private String type_id;
        /**
         * is_new is an int, so an entry with no value set reads 0.
         */
        private int is_new;
        /**
         * valid_date_start, valid_date_end and use_date are unparsed text; parse them into dates
         * before comparing them in time.
         */
        private String valid_date_start;
        private String valid_date_end;
        private String use_date;
        /**
         * pharmacy_name and server_name are separate strings, and either may be null when it was
         * never set.
         */
        private String pharmacy_name;
        private String server_name;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getProfit_type() {
            return profit_type;
        }

        public void setProfit_type(String profit_type) {
            this.profit_type = profit_type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getValid_date_start() {
            return valid_date_start;
        }

        public void setValid_date_start(String valid_date_start) {
            this.valid_date_start = valid_date_start;
        }

        public String getValid_date_end() {
            return valid_date_end;
        }

        public void setValid_date_end(String valid_date_end) {
            this.valid_date_end = valid_date_end;
        }

        public String getUse_date() {
            return use_date;
        }

        public void setUse_date(String use_date) {
            this.use_date = use_date;
        }

        public String getPharmacy_name() {
            return pharmacy_name;
        }

        public void setPharmacy_name(String pharmacy_name) {
            this.pharmacy_name = pharmacy_name;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }
    }
}
