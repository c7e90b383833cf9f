/*
 * Holds a review count as text in number and a list of reviews, each with an image, an int star,
 * content and a create_time string. number is stored apart from the list and never checked against
 * its size, so the two may differ.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of my reviews: the total in number and value[] of reviews.
 */
public class MyEvaluateBean {

    /**
     * number is a String; Integer.parseInt("5") gives 5, while a null or empty value throws.
     */
    private String number;
    private List<ValueBean> value;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String img;
        /**
         * star is an int, so a review with no star set reads 0.
         */
        private int star;
        private String content;
        private String create_time;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
