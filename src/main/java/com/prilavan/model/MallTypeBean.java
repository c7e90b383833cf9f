/*
 * Holds a two-level category tree: a key string and a value list of MallTypeItemBean groups, each
 * with a title, zid, url, type, an expand flag and a list of MallItemInfo leaves. Unlike the other
 * holders, value here is a list, not a string. Both nested classes are inner (non-static) classes,
 * so each MallTypeItemBean belongs to a MallTypeBean instance and each MallItemInfo belongs to a
 * MallTypeItemBean instance. Methods only read or write single fields, and nothing keeps the
 * expand flag, the lists or the items in step with each other.
 */
package com.prilavan.model;

import java.util.List;

public class MallTypeBean {


    /**
     * The only String field at the top level; the value list below carries the category groups.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<MallTypeItemBean> getValue() {
        return value;
    }

    public void setValue(List<MallTypeItemBean> value) {
        this.value = value;
    }

    /**
     * Declared after its accessors, which Java allows; setValue stores the caller's list reference
     * without copying, and getValue returns null until it is set.
     */
    private List<MallTypeItemBean> value;

    /**
     * Inner rather than static nested: outside code must create it as outerBean.new
     * MallTypeItemBean(), and each instance holds an implicit reference to the enclosing
     * MallTypeBean that created it.
     */
    public class MallTypeItemBean {
        /**
         * Primitive boolean, so every group starts at false until Expanded(true) is called.
         */
        private boolean isexpand;
        private String title;
        private String zid;
        private String url;
        /**
         * type is a free-form String; no method here checks it against a fixed set of values.
         */
        private String   type;
        /**
         * Holds the group's leaf entries; it is stored by reference and is null until setList is
         * called.
         */
        private List<MallItemInfo> list;


        /**
         * The getter and setter do not form an is/set pair, because the setter is named Expanded;
         * JavaBeans introspection therefore sees expand as read-only, and only a direct call to
         * Expanded changes it.
         */
        public boolean isExpand() {
            return isexpand;
        }

        public void Expanded(boolean isexpand) {
            this.isexpand = isexpand;
        }



        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getZid() {
            return zid;
        }

        public void setZid(String zid) {
            this.zid = zid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<MallItemInfo> getList() {
            return list;
        }

        public void setList(List<MallItemInfo> list) {
            this.list = list;
        }

        /**
         * Also an inner class, one level deeper: creating one needs an existing MallTypeItemBean,
         * as in item.new MallItemInfo().
         */
        public class MallItemInfo {

            private Object create_time;
            private Object create_time_end;
            private Object create_time_start;
            private String create_user;
            private String data_entitlement;
            private String description;
            private String is_show;
            private String navigation_show;
            /**
             * order_by, data_entitlement and where_other are String in this class but Object in
             * the banner and listing entries, so the same-named field is not interchangeable
             * across those types.
             */
            private String order_by;
            private String parentid;
            private String remarks;
            private Object row_count;
            private Object row_num;
            /**
             * seq is Object here, whereas the banner and listing entries use int; a missing seq
             * reads as null rather than 0, and callers must check its runtime type before sorting
             * by it.
             */
            private Object seq;
            private String state;
            private String tag;
            private String title;
            private Object update_time;
            private Object update_time_end;
            private Object update_time_start;
            private String update_user;
            /**
             * This leaf url is separate from the group's url field; setting one does not affect
             * the other.
             */
            private String url;
            private String where_other;
            private String zid;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public Object getCreate_time() {
                return create_time;
            }

            public void setCreate_time(Object create_time) {
                this.create_time = create_time;
            }

            public Object getCreate_time_end() {
                return create_time_end;
            }

            public void setCreate_time_end(Object create_time_end) {
                this.create_time_end = create_time_end;
            }

            public Object getCreate_time_start() {
                return create_time_start;
            }

            public void setCreate_time_start(Object create_time_start) {
                this.create_time_start = create_time_start;
            }

            public String getCreate_user() {
                return create_user;
            }

            public void setCreate_user(String create_user) {
                this.create_user = create_user;
            }

            public String getData_entitlement() {
                return data_entitlement;
            }

            public void setData_entitlement(String data_entitlement) {
                this.data_entitlement = data_entitlement;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getZid() {
                return zid;
            }

            public void setZid(String zid) {
                this.zid = zid;
            }

            public Object getSeq() {
                return seq;
            }

            public void setSeq(Object seq) {
                this.seq = seq;
            }

            public Object getRow_count() {
                return row_count;
            }

            public void setRow_count(Object row_count) {
                this.row_count = row_count;
            }

            public Object getRow_num() {
                return row_num;
            }

            public void setRow_num(Object row_num) {
                this.row_num = row_num;
            }

            public Object getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(Object update_time) {
                this.update_time = update_time;
            }

            public Object getUpdate_time_end() {
                return update_time_end;
            }

            public void setUpdate_time_end(Object update_time_end) {
                this.update_time_end = update_time_end;
            }

            public Object getUpdate_time_start() {
                return update_time_start;
            }

            public void setUpdate_time_start(Object update_time_start) {
                this.update_time_start = update_time_start;
            }

            public String getNavigation_show() {
                return navigation_show;
            }

            public void setNavigation_show(String navigation_show) {
                this.navigation_show = navigation_show;
            }

            public String getOrder_by() {
                return order_by;
            }

            public void setOrder_by(String order_by) {
                this.order_by = order_by;
            }

            public String getParentid() {
                return parentid;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUpdate_user() {
                return update_user;
            }

            public void setUpdate_user(String update_user) {
                this.update_user = update_user;
            }

            public String getWhere_other() {
                return where_other;
            }

            public void setWhere_other(String where_other) {
                this.where_other = where_other;
            }
        }
    }
}
