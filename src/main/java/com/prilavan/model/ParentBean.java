/*
 * Holds a list of member entries, each with a face_img, a real_name and a mobile, all strings.
 * getValue returns the stored list itself, and it is null when nothing was set.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the member this user is linked to: value[] of members.
 */
public class ParentBean {

    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * face_img is stored as given and never checked.
         */
        private String face_img;
        private String real_name;
        private String mobile;

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
