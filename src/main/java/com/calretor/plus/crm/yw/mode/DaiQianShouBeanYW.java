/*
 * Holds one page of pending or signed-for orders as parsed from a response: the row list, a total
 * count and a last-page flag. Each ListBean is one vehicle order row with its ids, status flags
 * and sign-off details, plus an isSelect flag that does not come from the response. ListBean is
 * Serializable, so a row can be put into an Intent or Bundle; the outer page class is not
 * Serializable.
 */
package com.calretor.plus.crm.yw.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 待签收/已签收订单（getPendingOrder 的 repData，分页）
 */
public class DaiQianShouBeanYW {
    private List<ListBean> list;
    /**
     * A primitive, so an absent value reads as 0.
     */
    private int total;//车辆总数
    /**
     * A primitive, so an absent flag reads as false, which means more pages are treated as
     * remaining.
     */
    private boolean isLastPage;//是否最后一页

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public static class ListBean implements Serializable {
        private String carName;//车牌
        private String vin;
        /**
         * The three id fields are primitives, so a missing id reads as 0 rather than null.
         */
        private int orderId;//订单ID
        private int receiveId;//接收单ID
        private int simplifyId;//业务主键ID
        /**
         * The int flags here and below use 0 for no and 1 for yes; an absent value reads as 0.
         */
        private int isLose;//是否质损 0 否 1 是
        private int isDeclare;//是否已申报车辆未到 0 否 1 是
        /**
         * Boxed Integer unlike the other flags, so it is null when the value is missing; unboxing
         * the result of getIsReceive() into an int then throws NullPointerException.
         */
        private Integer isReceive;//是否签收 0 未签收 1 已签收
        private String driverMobile;//司机的电话
        private String receiveTime;//签收时间
        private String receiveUser;//签收人
        /**
         * Starts false on every parsed row; it is not transient, so the selection is written along
         * with the row when the row is serialized.
         */
        private boolean isSelect;//是否选中（本地）

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }

        public int getSimplifyId() {
            return simplifyId;
        }

        public void setSimplifyId(int simplifyId) {
            this.simplifyId = simplifyId;
        }

        public int getIsLose() {
            return isLose;
        }

        public void setIsLose(int isLose) {
            this.isLose = isLose;
        }

        public int getIsDeclare() {
            return isDeclare;
        }

        public void setIsDeclare(int isDeclare) {
            this.isDeclare = isDeclare;
        }

        public Integer getIsReceive() {
            return isReceive;
        }

        public void setIsReceive(Integer isReceive) {
            this.isReceive = isReceive;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getReceiveUser() {
            return receiveUser;
        }

        public void setReceiveUser(String receiveUser) {
            this.receiveUser = receiveUser;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
