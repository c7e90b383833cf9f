/*
 * Holds one ListBean, not a list, and that object in turn holds two lists: tag titles and bought
 * products. Reaching either list takes two steps, getList and then getTag_list or getBought_list,
 * and each step can return null if that part was never set.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the search page: list holds the hot tags and the bought products.
 */
public class HotBean {

    /**
     * This is a single ListBean despite its name. Check getList for null before reading tag_list
     * or bought_list.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private List<TagListBean> tag_list;
        private List<BoughtListBean> bought_list;

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        public List<BoughtListBean> getBought_list() {
            return bought_list;
        }

        public void setBought_list(List<BoughtListBean> bought_list) {
            this.bought_list = bought_list;
        }

        /**
         * One tag, which carries only its title text.
         */
        public static class TagListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One bought product: zid, image, title and price, all strings.
         */
        public static class BoughtListBean {

            private String zid;
            private String img;
            private String title;
            /**
             * price is text here, unlike the double prices in some other product beans, so parse
             * it before doing any arithmetic.
             */
            private String price;

            public String getZid() {
                return zid;
            }

            public void setZid(String zid) {
                this.zid = zid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
