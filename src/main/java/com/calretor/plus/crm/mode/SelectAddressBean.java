/*
 * Holds the address list of the reply in repData, with one RepDataBean per receiving point
 * carrying an int id, a sapCode and a sapName. The getters return the stored references as they
 * are, so a caller that changes the list changes this bean.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * Reply of crm/sign/getSignSapList: the receiving addresses (SAP points) of the dealer.
 */
public class SelectAddressBean extends BaseBean {

    /**
     * Null until setRepData runs, and getRepData then returns null rather than an empty list.
     */
    private ArrayList<RepDataBean> repData;

    public ArrayList<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(ArrayList<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private int id;
        private String sapCode;
        private String sapName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSapCode() {
            return sapCode;
        }

        public void setSapCode(String sapCode) {
            this.sapCode = sapCode;
        }

        public String getSapName() {
            return sapName;
        }

        public void setSapName(String sapName) {
            this.sapName = sapName;
        }
    }
}
