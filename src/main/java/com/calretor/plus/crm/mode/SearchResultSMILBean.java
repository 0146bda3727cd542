/*
 * Lists the export orders found by a SMIL search as RepDataBean rows. Each row holds an int id, a
 * status code, vehicle names, origin (warehouse, city), destination (port, country), a current
 * location, subscription state and the vessel and voyage. Everything except id stays the raw
 * string received. Callers branch on orderStatus and isSubscribed. A reply with no orders may
 * leave repData null.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of crm/crmOrder/getOrderInfoByApp for the SMIL search: export orders with their vessel and
 * voyage.
 */
public class SearchResultSMILBean extends BaseBean {

    /**
     * The getter returns this reference. Edits such as flipping a subscription change the stored
     * row.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * orderStatus "W" waiting, "D" delivered, anything else under way; isSubscribed "1" when
     * subscribed.
     */
    public static class RepDataBean {

        /**
         * Reads 0 when never set, which looks the same as a real 0.
         */
        private int id;
        /**
         * By the rule above, null or an unknown value such as "X" counts as under way. A new
         * status code therefore shows as under way unless the caller adds a case.
         */
        private String orderStatus;
        private String vin;
        private String cateName;
        private String modelName;
        /**
         * srcWhName and srcCityName describe the origin as two separate strings. Nothing here
         * joins them.
         */
        private String srcWhName;
        private String srcCityName;
        /**
         * Port and country are kept apart, so a display that wants both has to combine them
         * itself.
         */
        private String destinationPortName;
        private String destinationCountryName;
        /**
         * Free text as received. It is not derived from the origin or destination fields.
         */
        private String currentLocation;
        /**
         * Use "1".equals(isSubscribed) so that null reads as not subscribed.
         */
        private String isSubscribed;
        /**
         * Stored separately from isSubscribed. Nothing here stops a row from holding a subscribeId
         * while isSubscribed is not "1".
         */
        private String subscribeId;
        /**
         * vessel and voyage are independent strings, each possibly null before the order ships.
         */
        private String vessel;
        private String voyage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSrcWhName() {
            return srcWhName;
        }

        public void setSrcWhName(String srcWhName) {
            this.srcWhName = srcWhName;
        }

        public String getSrcCityName() {
            return srcCityName;
        }

        public void setSrcCityName(String srcCityName) {
            this.srcCityName = srcCityName;
        }

        public String getDestinationPortName() {
            return destinationPortName;
        }

        public void setDestinationPortName(String destinationPortName) {
            this.destinationPortName = destinationPortName;
        }

        public String getDestinationCountryName() {
            return destinationCountryName;
        }

        public void setDestinationCountryName(String destinationCountryName) {
            this.destinationCountryName = destinationCountryName;
        }

        public String getCurrentLocation() {
            return currentLocation;
        }

        public void setCurrentLocation(String currentLocation) {
            this.currentLocation = currentLocation;
        }

        public String getIsSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(String isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getVessel() {
            return vessel;
        }

        public void setVessel(String vessel) {
            this.vessel = vessel;
        }

        public String getVoyage() {
            return voyage;
        }

        public void setVoyage(String voyage) {
            this.voyage = voyage;
        }
    }
}
