/*
 * Holds one page of vehicles for a VIN search reply. list stays null unless it is set or filled
 * from the reply. Each ListBean carries a VIN, an order id, a car name and a call-off time, all as
 * plain strings.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * repData of crm/comment/queryCommentByVin: the user's vehicles whose VIN matches, one page.
 */
public class AddTouSuSearchByVinBean extends BaseBean {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String vin;
        /**
         * Kept as a String here, unlike the int orderId of DaiQianShouBean's rows.
         */
        private String orderId;
        private String catName;
        private String callOffTime;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getCallOffTime() {
            return callOffTime;
        }

        public void setCallOffTime(String callOffTime) {
            this.callOffTime = callOffTime;
        }
    }
}
