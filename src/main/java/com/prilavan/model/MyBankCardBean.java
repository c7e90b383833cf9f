/*
 * Holds a key, a value string and a list of ListBean card records, each with bank, holder, display
 * and ownership fields. Methods only store and return single fields; nothing here formats or
 * validates any field, and card_no and id_no come back exactly as they were set.
 */
package com.prilavan.model;

import java.util.List;

public class MyBankCardBean {


    private String key;
    private String value;
    /**
     * Stored by reference; getList returns null until setList is called, so callers that iterate
     * it need a null check.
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

    public static class ListBean {

        private String logo;
        private String bank_name;
        private String bindmobile;
        /**
         * is_default is a String, not a boolean, so code that picks a default card must compare
         * its text, and no method here limits the list to a single default.
         */
        private String is_default;
        private String pid;
        /**
         * remarks and open_bank are Object, the only non-String fields in the entry, so their
         * runtime type must be checked before use.
         */
        private Object remarks;
        private String card_no;
        private Object open_bank;
        private String zid;
        private String real_name;
        /**
         * color1 and color2 are plain Strings with no format check; whatever was set is returned
         * unchanged.
         */
        private String color2;
        private String bank_type;
        private String color1;
        private String id_no;
        private String uid;


        /**
         * uid and pid are separate fields with their accessors placed apart; setting one never
         * changes the other, and nothing links either one to zid.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getBindmobile() {
            return bindmobile;
        }

        public void setBindmobile(String bindmobile) {
            this.bindmobile = bindmobile;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public Object getOpen_bank() {
            return open_bank;
        }

        public void setOpen_bank(Object open_bank) {
            this.open_bank = open_bank;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getColor2() {
            return color2;
        }

        public void setColor2(String color2) {
            this.color2 = color2;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getColor1() {
            return color1;
        }

        public void setColor1(String color1) {
            this.color1 = color1;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }
    }
}
