/*
 * Holds a shipment tracking result. A top-level message and success string wrap one LogisticsBean,
 * which holds the express name, number, image, quantity and shipping state. LogisticsBean also
 * holds a list of LogisticsStateBean steps, each with an accept time, station and remark. Callers
 * go from getLogistics to getLogistics_state and must null-check each level, because nothing here
 * fills defaults.
 */
package com.prilavan.model;

import java.util.List;

public class LogisticsDetailsBean {

    private LogisticsBean logistics;
    private String message;
    /**
     * success is a String, not a boolean, so callers compare its text to decide the outcome.
     */
    private String success;

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public static class LogisticsBean {
        private String express_name;
        private String img;
        private String express_no;
        /**
         * quantity is kept as a String and must be parsed before any arithmetic.
         */
        private String quantity;
        private String ship_state;
        /**
         * The list is returned by reference in whatever order it was set; nothing here sorts the
         * steps by AcceptTime.
         */
        private List<LogisticsStateBean> logistics_state;

        public String getExpress_name() {
            return express_name;
        }

        public void setExpress_name(String express_name) {
            this.express_name = express_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getShip_state() {
            return ship_state;
        }

        public void setShip_state(String ship_state) {
            this.ship_state = ship_state;
        }

        public List<LogisticsStateBean> getLogistics_state() {
            return logistics_state;
        }

        public void setLogistics_state(List<LogisticsStateBean> logistics_state) {
            this.logistics_state = logistics_state;
        }

        public static class LogisticsStateBean {
            /**
             * These fields start with a capital letter while the setter parameters start in
             * lowercase, so the setters assign without this. Renaming a parameter to match its
             * field would turn the assignment into a self-assignment and leave the field null.
             */
            private String AcceptTime;
            private String AcceptStation;
            private String Remark;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                AcceptTime = acceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                AcceptStation = acceptStation;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }
        }
    }
}
