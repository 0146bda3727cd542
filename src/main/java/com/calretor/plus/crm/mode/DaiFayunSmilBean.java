/*
 * Holds a list of per-vehicle shipping records in repData, on top of what BaseBean provides. Each
 * RepDataBean has text fields for vessel, voyage, source, destination and vehicle data, an int id,
 * a String isSubscribed and an untyped shipmentInfoList. Each accessor only reads or writes its
 * field.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

public class DaiFayunSmilBean extends BaseBean {
   /**
    * Null until set; the getter returns the stored list itself rather than a copy.
    */
   private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * Static nested, so instances need no enclosing DaiFayunSmilBean.
     */
    public static class RepDataBean {

        private String vessel;
        private String srcCityName;
        private String destinationCountryName;
        private String brandName;
        private String modelName;
        private String srcWhName;
        private String currentLocation;
        private String vin;
        private String destinationPortName;
        /**
         * id is a primitive int and reads 0 until set.
         */
        private int id;
        /**
         * A String here, while DaiFaYunBean's record holds isSubscribed as an int.
         */
        private String isSubscribed;
        private String voyage;
        private String cateName;
        private String subscribeId;
        /**
         * Declared as List<?>, so the element type is not fixed: reads give Object, and nothing
         * but null can be added through this reference.
         */
        private List<?> shipmentInfoList;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getCurrentLocation() {
            return currentLocation;
        }

        public void setCurrentLocation(String currentLocation) {
            this.currentLocation = currentLocation;
        }

        public String getDestinationCountryName() {
            return destinationCountryName;
        }

        public void setDestinationCountryName(String destinationCountryName) {
            this.destinationCountryName = destinationCountryName;
        }

        public String getDestinationPortName() {
            return destinationPortName;
        }

        public void setDestinationPortName(String destinationPortName) {
            this.destinationPortName = destinationPortName;
        }

        /**
         * Returns 0 when never set.
         */
        public int getId() {
            return id;
        }

        /**
         * Accepts any int; no range is enforced.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored text, or null if it was never set; it is not a boolean.
         */
        public String getIsSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(String isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSrcCityName() {
            return srcCityName;
        }

        public void setSrcCityName(String srcCityName) {
            this.srcCityName = srcCityName;
        }

        public String getSrcWhName() {
            return srcWhName;
        }

        public void setSrcWhName(String srcWhName) {
            this.srcWhName = srcWhName;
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

        /**
         * vin is held as text; its format is not checked here.
         */
        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVoyage() {
            return voyage;
        }

        public void setVoyage(String voyage) {
            this.voyage = voyage;
        }

        /**
         * Callers must cast each element before using it, since the wildcard type guarantees only
         * Object.
         */
        public List<?> getShipmentInfoList() {
            return shipmentInfoList;
        }

        /**
         * Accepts a list of any element type.
         */
        public void setShipmentInfoList(List<?> shipmentInfoList) {
            this.shipmentInfoList = shipmentInfoList;
        }
    }
}
