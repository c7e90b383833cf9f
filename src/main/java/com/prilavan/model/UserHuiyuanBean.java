/*
 * Stores key and value strings with one CenterBean that groups profile fields (level_name,
 * level_id, face_img, nick, real_name, member_card) and two numeric fields, dianzi and jifen. The
 * beans only hold values: setters overwrite them and getters return them unchanged.
 */
package com.prilavan.model;

public class UserHuiyuanBean {

    /**
     * center is null until setCenter runs, so check the result of getCenter before reading its
     * fields.
     */
    private CenterBean center;
    private String value;
    private String key;

    public CenterBean getCenter() {
        return center;
    }

    public void setCenter(CenterBean center) {
        this.center = center;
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

    public static class CenterBean {

        private String level_name;
        /**
         * dianzi and jifen are primitive doubles, so an instance that was never given them reports
         * 0.0, which cannot be told apart from a real zero. UserInfoBean keeps fields with these
         * names as Strings, so moving a value between the two needs parsing or formatting.
         */
        private double dianzi;
        private String face_img;
        private double jifen;
        private String level_id;
        private String member_card;
        private String nick;
        private String real_name;

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }


        public double getDianzi() {
            return dianzi;
        }

        public void setDianzi(double dianzi) {
            this.dianzi = dianzi;
        }


        public String getMember_card() {
            return member_card;
        }

        public void setMember_card(String member_card) {
            this.member_card = member_card;
        }

        public double getJifen() {
            return jifen;
        }

        public void setJifen(double jifen) {
            this.jifen = jifen;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }
    }
}
