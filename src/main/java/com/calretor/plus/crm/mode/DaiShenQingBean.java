/*
 * Carries one page of rows as plain mutable state: a total, a last-page flag and an ArrayList of
 * ListBean entries. Each entry is a flat record of order and warehouse fields, audit fields and
 * two client-side flags. The page fields sit directly on the outer class rather than in a nested
 * page object as in DaiQianShouLSVBean, so code reading both shapes cannot use one accessor path.
 * The accessors only store and return the given values, with no copying or checks.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * repData of crm/self/getStayApplyList with status "P" (to apply for): one page of self-pickup
 * orders.
 */
public class DaiShenQingBean extends BaseBean {

    /**
     * A primitive int, so an absent total reads as 0.
     */
    private int total;
    /**
     * Defaults to false when unset. The getter name isIsLastPage comes from the is prefix plus the
     * field name, and the property it reads and writes is isLastPage.
     */
    private boolean isLastPage;
    /**
     * Null until setList runs, and never replaced by an empty list here.
     */
    private ArrayList<ListBean> list;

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

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * auditStatus 2 means refused, with the reason in auditRemark. select and showInfo are only
     * kept on the client.
     */
    public static class ListBean {

        /**
         * An int here, while DaiShenheBean and DaiTicheBean hold id as a String, so code moving
         * ids between these row types must convert them.
         */
        private int id;
        private String vin;
        private String orderStatus;
        private String warehouseName;
        private String warehouseLinkName;
        private String warehouseLinkTel;
        /**
         * Primitive int defaulting to 0, so an unset status never reads as the refused value 2.
         */
        private int auditStatus;
        /**
         * May be null even when auditStatus is 2, since nothing in this class ties the two fields
         * together.
         */
        private String auditRemark;
        /**
         * Defaults to false on each new row, so a loaded page starts with nothing selected.
         */
        private boolean select;
        /**
         * Defaults to false, so details start collapsed for every new row.
         */
        private boolean showInfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getWarehouseLinkName() {
            return warehouseLinkName;
        }

        public void setWarehouseLinkName(String warehouseLinkName) {
            this.warehouseLinkName = warehouseLinkName;
        }

        public String getWarehouseLinkTel() {
            return warehouseLinkTel;
        }

        public void setWarehouseLinkTel(String warehouseLinkTel) {
            this.warehouseLinkTel = warehouseLinkTel;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowInfo() {
            return showInfo;
        }

        public void setShowInfo(boolean showInfo) {
            this.showInfo = showInfo;
        }
    }
}
