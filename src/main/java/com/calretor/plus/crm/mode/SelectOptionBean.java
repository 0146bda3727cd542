/*
 * Groups three separate option lists, one for each filter: vehicle, sign status and sign way. Each
 * list has its own nested bean type, but all three types carry the same two String fields, key and
 * value, so code reading them differs only in the getter it calls. No list is filled by default,
 * and each stays null until its own setter runs.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * repData of crm/common/getSelectOptions: the key/value choices of the LSV sign-list filters.
 */
public class SelectOptionBean extends BaseBean {

    /**
     * Each of the three lists is null until its setter runs, whether or not the other two are set.
     */
    private List<VehicleBean> vehicle;
    private List<SignStatusBean> signStatus;
    private List<SignWayBean> signWay;

    public List<VehicleBean> getVehicle() {
        return vehicle;
    }

    public void setVehicle(List<VehicleBean> vehicle) {
        this.vehicle = vehicle;
    }

    public List<SignStatusBean> getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(List<SignStatusBean> signStatus) {
        this.signStatus = signStatus;
    }

    public List<SignWayBean> getSignWay() {
        return signWay;
    }

    public void setSignWay(List<SignWayBean> signWay) {
        this.signWay = signWay;
    }

    /**
     * Has the same shape as SignStatusBean and SignWayBean, but because the three are separate
     * classes, an instance of one cannot be put in another's list.
     */
    public static class VehicleBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class SignStatusBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class SignWayBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
