/*
 * Holds one page of list results: a key and a value string, an int total_pages and a list of
 * ListBean entries. Each ListBean is a flat record of display fields such as titles, picture,
 * video, url and times, plus bookkeeping fields for creation, update and row position. The classes
 * only store and return values. Nothing parses the time strings, compares total_pages with the
 * list size, or copies lists, so any paging or formatting happens in the caller.
 */
package com.prilavan.model;

import java.util.List;

public class HomeDataListBean {

    private String key;
    /**
     * This primitive int reads 0 when never set, which cannot be told apart from an explicit page
     * count of zero.
     */
    private int total_pages;
    private String value;
    /**
     * getList returns this list by reference, and it is null until setList is called, so iterating
     * it needs a null check.
     */
    private List<ListBean> list;

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike HomeDataBean.ValueBean, this class neither implements Serializable nor overrides
     * toString, so printing an entry shows the default Object form.
     */
    public static class ListBean {
        /**
         * Fields typed Object (row_num, fullpinyin, yd_amount, dz_amount, title_3 and others)
         * carry no declared type. Callers must test them with instanceof before casting, or a
         * wrong cast throws ClassCastException.
         */
        private Object row_num;
        private String cms_column;
        private String picture;
        /**
         * playtime, newstime, create_time and update_time are kept as strings, and this class does
         * no date or duration parsing.
         */
        private String playtime;
        private String video;
        private String title_1;
        private String title_2;
        private Object create_time_end;
        private String update_time;
        private String state;
        private Object fullpinyin;
        private Object yd_amount;
        private String info;
        private String create_time;
        private String logo;
        private Object create_time_start;
        private String cms_type;
        private String author;
        private String remarks;
        private Object dz_amount;
        private Object order_by;
        private String create_user;
        private String url;
        /**
         * is_release is a String, not a boolean, so code testing it must compare strings rather
         * than use it as a flag.
         */
        private String is_release;
        private String zid;
        private Object row_count;
        /**
         * number is the only primitive field in ListBean, so it reads 0 when never set, whereas
         * every other field reads null.
         */
        private int number;
        private Object update_time_start;
        private Object update_time_end;
        private Object data_entitlement;
        private String update_user;
        private Object newstime_end;
        /**
         * title_3 is typed Object while title_1 and title_2 are String, so handling all three
         * titles together needs a type check or conversion first.
         */
        private Object title_3;
        private Object newstime_start;
        /**
         * This String newstime sits beside the Object fields newstime_start and newstime_end, and
         * nothing here relates or checks them against each other.
         */
        private String newstime;

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public String getCms_column() {
            return cms_column;
        }

        public void setCms_column(String cms_column) {
            this.cms_column = cms_column;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getTitle_1() {
            return title_1;
        }

        public void setTitle_1(String title_1) {
            this.title_1 = title_1;
        }

        public String getTitle_2() {
            return title_2;
        }

        public void setTitle_2(String title_2) {
            this.title_2 = title_2;
        }

        public Object getCreate_time_end() {
            return create_time_end;
        }

        public void setCreate_time_end(Object create_time_end) {
            this.create_time_end = create_time_end;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getFullpinyin() {
            return fullpinyin;
        }

        public void setFullpinyin(Object fullpinyin) {
            this.fullpinyin = fullpinyin;
        }

        public Object getYd_amount() {
            return yd_amount;
        }

        public void setYd_amount(Object yd_amount) {
            this.yd_amount = yd_amount;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
        }

        public String getCms_type() {
            return cms_type;
        }

        public void setCms_type(String cms_type) {
            this.cms_type = cms_type;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public Object getDz_amount() {
            return dz_amount;
        }

        public void setDz_amount(Object dz_amount) {
            this.dz_amount = dz_amount;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_release() {
            return is_release;
        }

        public void setIs_release(String is_release) {
            this.is_release = is_release;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Object getUpdate_time_start() {
            return update_time_start;
        }

        public void setUpdate_time_start(Object update_time_start) {
            this.update_time_start = update_time_start;
        }

        public Object getUpdate_time_end() {
            return update_time_end;
        }

        public void setUpdate_time_end(Object update_time_end) {
            this.update_time_end = update_time_end;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public Object getNewstime_end() {
            return newstime_end;
        }

        public void setNewstime_end(Object newstime_end) {
            this.newstime_end = newstime_end;
        }

        public Object getTitle_3() {
            return title_3;
        }

        public void setTitle_3(Object title_3) {
            this.title_3 = title_3;
        }

        public Object getNewstime_start() {
            return newstime_start;
        }

        public void setNewstime_start(Object newstime_start) {
            this.newstime_start = newstime_start;
        }

        public String getNewstime() {
            return newstime;
        }

        /**
         * Like every setter in this class, this one replaces the stored value outright with no
         * trimming or null check, so passing null clears the field.
         */
        public void setNewstime(String newstime) {
            this.newstime = newstime;
        }
    }
}
