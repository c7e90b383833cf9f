/*
 * Holds a zone page reply as four independent lists: banners, two product sections and tab titles.
 * Each row type is a small holder of text fields, with price on upper rows and discount on lower
 * rows as doubles; banner rows and both product rows carry a product string, and both product rows
 * a backup1 string. The class only stores values, and the lists are not linked to each other.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of a zone page: bannerList[], upList[], dowList[] of products and typeList[] of tabs.
 */
public class TheZoneBean {

    /**
     * Each list is null until set, and each getter returns the same reference, so edits made
     * through a returned list change the bean.
     */
    private List<BannerListBean> bannerList;
    private List<UpListBean> upList;
    private List<DowListBean> dowList;
    private List<TypeListBean> typeList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<UpListBean> getUpList() {
        return upList;
    }

    public void setUpList(List<UpListBean> upList) {
        this.upList = upList;
    }

    public List<DowListBean> getDowList() {
        return dowList;
    }

    public void setDowList(List<DowListBean> dowList) {
        this.dowList = dowList;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public static class BannerListBean {

        private String logo;
        /**
         * product is kept as text on banner rows, the same as on both product row types.
         */
        private String product;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }

    public static class UpListBean {

        private String logo;
        private String title;
        /**
         * A double defaulting to 0.0, so a row whose price was never set reads as zero rather than
         * missing.
         */
        private double price;
        /**
         * backup1 is a free text field stored as given; this class does not fix its meaning.
         */
        private String backup1;
        private String product;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBackup1() {
            return backup1;
        }

        public void setBackup1(String backup1) {
            this.backup1 = backup1;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }

    public static class DowListBean {

        private String logo;
        private String title;
        /**
         * specifications is plain text; discount below is a double defaulting to 0.0, so an unset
         * discount cannot be told from a real zero.
         */
        private String specifications;
        private double discount;
        private String backup1;
        private String product;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getBackup1() {
            return backup1;
        }

        public void setBackup1(String backup1) {
            this.backup1 = backup1;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }

    public static class TypeListBean {

        /**
         * The only field on a tab, so a tab row with no title carries nothing else.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
