/*
 * Data holder for the nearby-pharmacy reply: value holds ValueBean entries whose title, address
 * and distance are stored and returned unchanged, with no sorting or unit conversion here.
 */
package com.prilavan.model;

import java.util.List;

/**
 * Reply of the nearby pharmacies: value[] with name, address and distance in km.
 */
public class getYaoFangBean {

    /**
     * Null until setValue runs; the entries keep the order the caller supplies.
     */
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

        private String title;
        private String address;
        /**
         * A primitive double, so an entry that was never given a distance reads as 0.0.
         */
        private double distance;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
