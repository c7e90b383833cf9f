/*
 * Holds one paged reply: a key and value pair, a total page count and a list of ListBean records.
 * Each record is a flat set of text, number and untyped Object fields. No method computes or
 * checks anything: every setter stores its argument as given, and every getter returns the stored
 * reference. Callers therefore share the same list and must do their own null and range checks. A
 * new instance has null in every object field and 0 in total_pages until the setters run.
 */
package com.prilavan.model;

import java.util.List;

public class BannerZixunBean {

    /**
     * Plain text with no format or allowed-values check; it stays null until setValue is called.
     */
    private String value;
    private String key;
    /**
     * Primitive int, so it reads 0 before any set call, and an unset count cannot be told apart
     * from a real count of zero. Nothing rejects a negative value either.
     */
    private int total_pages;
    /**
     * May be null or empty, so callers should test for both before indexing; get(0) on an empty
     * list throws IndexOutOfBoundsException.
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

    /**
     * Returns the field itself rather than a copy, so adding to or removing from the result
     * changes this bean's list as well.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's reference without copying, so later changes made through the caller's
     * handle also show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so it can be created with a plain constructor call and no enclosing BannerZixunBean
     * instance.
     */
    public static class ListBean {

        private String zid;
        /**
         * Primitive int, so it reads 0 rather than null when never set; no range is enforced.
         */
        private int number;
        /**
         * This and every other Object-typed field accept a value of any type. A reader must test
         * with instanceof before casting, or the cast throws ClassCastException.
         */
        private Object yd_amount;
        private String cms_type;
        private String title_1;
        private String title_2;
        /**
         * Unlike title_1 and title_2, this title is Object, so it cannot be used as a String
         * without a check and cast.
         */
        private Object title_3;
        /**
         * The start and end fields for update time, create time and newstime are untyped Object
         * pairs. No code here compares a start with its end or checks their order, so a range is
         * kept only if the caller keeps it.
         */
        private Object update_time_start;
        private Object update_time_end;
        private String create_user;
        private String update_user;
        private Object row_num;
        private Object row_count;
        private Object order_by;
        private Object data_entitlement;
        private Object fullpinyin;
        /**
         * Kept as free text, so state comparisons are plain string comparisons done by the caller;
         * null until set.
         */
        private String state;
        private String remarks;
        private String logo;
        private String info;
        private String author;
        private String cms_column;
        private String video;
        private Object dz_amount;
        private String playtime;
        /**
         * A timestamp held as an unparsed String. Turning it into a date, and rejecting a bad
         * format, is left to whoever reads it.
         */
        private String create_time;
        private Object create_time_start;
        private Object create_time_end;
        private String update_time;
        private Object newstime_start;
        private Object newstime_end;
        private String newstime;
        private String picture;
        private String url;
        /**
         * A String rather than a boolean, so a caller must compare its text and handle null itself
         * instead of testing a flag.
         */
        private String is_release;

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Returns whatever object was stored, or null if setYd_amount was never called; the
         * declared type gives no hint of its runtime class.
         */
        public Object getYd_amount() {
            return yd_amount;
        }

        public void setYd_amount(Object yd_amount) {
            this.yd_amount = yd_amount;
        }

        public String getCms_type() {
            return cms_type;
        }

        public void setCms_type(String cms_type) {
            this.cms_type = cms_type;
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

        public Object getTitle_3() {
            return title_3;
        }

        public void setTitle_3(Object title_3) {
            this.title_3 = title_3;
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

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public Object getRow_num() {
            return row_num;
        }

        public void setRow_num(Object row_num) {
            this.row_num = row_num;
        }

        public Object getRow_count() {
            return row_count;
        }

        public void setRow_count(Object row_count) {
            this.row_count = row_count;
        }

        public Object getOrder_by() {
            return order_by;
        }

        public void setOrder_by(Object order_by) {
            this.order_by = order_by;
        }

        public Object getData_entitlement() {
            return data_entitlement;
        }

        public void setData_entitlement(Object data_entitlement) {
            this.data_entitlement = data_entitlement;
        }

        public Object getFullpinyin() {
            return fullpinyin;
        }

        public void setFullpinyin(Object fullpinyin) {
            this.fullpinyin = fullpinyin;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCms_column() {
            return cms_column;
        }

        public void setCms_column(String cms_column) {
            this.cms_column = cms_column;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Same as the other Object getters: the stored value is handed back unchanged, with no
         * conversion to a number.
         */
        public Object getDz_amount() {
            return dz_amount;
        }

        public void setDz_amount(Object dz_amount) {
            this.dz_amount = dz_amount;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getCreate_time_start() {
            return create_time_start;
        }

        public void setCreate_time_start(Object create_time_start) {
            this.create_time_start = create_time_start;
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

        public Object getNewstime_start() {
            return newstime_start;
        }

        public void setNewstime_start(Object newstime_start) {
            this.newstime_start = newstime_start;
        }

        public Object getNewstime_end() {
            return newstime_end;
        }

        public void setNewstime_end(Object newstime_end) {
            this.newstime_end = newstime_end;
        }

        public String getNewstime() {
            return newstime;
        }

        public void setNewstime(String newstime) {
            this.newstime = newstime;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * No parsing happens here; the stored text, possibly null, is returned as is.
         */
        public String getIs_release() {
            return is_release;
        }

        public void setIs_release(String is_release) {
            this.is_release = is_release;
        }
    }
}
