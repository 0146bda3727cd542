/*
 * Holds one page of rows with the same page fields and ListBean shape as DaiShenheBean, except
 * that the rows carry no orderStatus. Each row is a flat record of strings plus three client-side
 * booleans. The class never computes or validates anything, and the getters hand back the stored
 * references unchanged, so changing a returned list changes the bean. Fields left unset read as
 * null, 0 or false.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * repData of crm/self/getStayApplyList with status "W" (waiting for pickup): one page of self-
 * pickup orders.
 */
public class DaiTicheBean extends BaseBean {

    /**
     * A primitive int, so an absent total reads as 0.
     */
    private int total;
    /**
     * Defaults to false, so an unset flag reads as more pages to come.
     */
    private boolean isLastPage;
    /**
     * Null until set, and an empty page is not turned into an empty list here.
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
     * select, showInfo and showDeclare are only kept on the client.
     */
    public static class ListBean {

        /**
         * A String here, as in DaiShenheBean, but an int in DaiShenQingBean.
         */
        private String id;
        private String vin;
        private String warehouseName;
        private String warehouseLinkName;
        private String warehouseLinkTel;
        /**
         * Plain text with no format checked here, so any comparison of times needs a parse first.
         */
        private String applyEffectiveTime;
        /**
         * Each liftCar field is set on its own and may be null independently of the others.
         */
        private String liftCarName;
        private String liftCarIdcard;
        private String liftCarTel;
        /**
         * Defaults to false for every new row.
         */
        private boolean select;
        private boolean showInfo;
        private boolean showDeclare;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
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

        public String getApplyEffectiveTime() {
            return applyEffectiveTime;
        }

        public void setApplyEffectiveTime(String applyEffectiveTime) {
            this.applyEffectiveTime = applyEffectiveTime;
        }

        public String getLiftCarName() {
            return liftCarName;
        }

        public void setLiftCarName(String liftCarName) {
            this.liftCarName = liftCarName;
        }

        public String getLiftCarIdcard() {
            return liftCarIdcard;
        }

        public void setLiftCarIdcard(String liftCarIdcard) {
            this.liftCarIdcard = liftCarIdcard;
        }

        public String getLiftCarTel() {
            return liftCarTel;
        }

        public void setLiftCarTel(String liftCarTel) {
            this.liftCarTel = liftCarTel;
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

        public boolean isShowDeclare() {
            return showDeclare;
        }

        public void setShowDeclare(boolean showDeclare) {
            this.showDeclare = showDeclare;
        }
    }
}
