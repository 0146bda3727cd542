/*
 * Holds one vehicle's tracking details (brand, model, source city and warehouse, vessel, voyage,
 * destination port and country, current location) as plain fields with a getter and a setter each,
 * plus a list of timestamped status entries in the nested ShipmentInfoListBean. Getters return
 * exactly what setters stored, nothing is validated or derived, and references that were never set
 * read null.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

public class WuLiuDetailBeanSMIL extends BaseBean {

    private String brandName;
    private String cateName;
    private String currentLocation;
    private String destinationCountryName;
    private String destinationPortName;
    /**
     * id is a primitive int, so a bean whose setId was never called reports 0.
     */
    private int id;
    /**
     * isSubscribed and subscribeId are typed Object, so a value of any type fits; callers must
     * test the runtime type with instanceof before casting, because a wrong cast throws
     * ClassCastException.
     */
    private Object isSubscribed;
    private String modelName;
    private String srcCityName;
    private String srcWhName;
    private Object subscribeId;
    private String vessel;
    private String vin;
    private String voyage;
    /**
     * Null until set; getShipmentInfoList returns this same reference, so changes made through it
     * alter the bean's own list.
     */
    private List<ShipmentInfoListBean> shipmentInfoList;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(Object isSubscribed) {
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

    public Object getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(Object subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getVessel() {
        return vessel;
    }

    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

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

    public List<ShipmentInfoListBean> getShipmentInfoList() {
        return shipmentInfoList;
    }

    public void setShipmentInfoList(List<ShipmentInfoListBean> shipmentInfoList) {
        this.shipmentInfoList = shipmentInfoList;
    }

    /**
     * A different type from WuLiuDetailBean.ShipmentInfoListBean despite the shared simple name.
     * It keeps only address, shipmentStatus and time, and it does not implement Serializable. A
     * List of one type cannot be assigned to a List of the other.
     */
    public static class ShipmentInfoListBean {

        private String address;
        private String shipmentStatus;
        /**
         * time is kept as a String, so sorting entries by it depends on the text format, which
         * this class does not check.
         */
        private String time;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getShipmentStatus() {
            return shipmentStatus;
        }

        public void setShipmentStatus(String shipmentStatus) {
            this.shipmentStatus = shipmentStatus;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
