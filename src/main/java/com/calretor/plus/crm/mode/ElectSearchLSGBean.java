/*
 * Wraps one page of order rows in a PageBean, which carries a last-page flag and an ArrayList of
 * ListBean. Each ListBean mixes server fields with two lists of PingjiaDictItem and three booleans
 * that are set on the client. The server fields cover stage, ids, flags, a rating level, feedback
 * text and chosen dictionary values. The class computes nothing, and the getters return stored
 * references unchanged, so editing a list taken from a row edits the row itself. Unlike
 * DaiQianShouLSVBean's page, this page has no total count.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * repData of crm/sign/getLsgSignOrder: LSG orders of all three stages whose VIN matches.
 */
public class ElectSearchLSGBean extends BaseBean {

    /**
     * Null until set, so getPage().getList() throws NullPointerException when the page is missing.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * One page. isIsLastPage() reads the JSON key "isLastPage".
     */
    public static class PageBean {

        /**
         * Defaults to false, so an unset flag reads as more pages to come.
         */
        private boolean isLastPage;
        /**
         * Null until set, and the bean never replaces null with an empty list.
         */
        private ArrayList<ListBean> list;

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
         * One LSG order. haopingItems, chapingItems, select, showDeclare and showInfo are only kept
         * on the client.
         */
        public static class ListBean {

            /**
             * 0 arrival to confirm, 1 damage check, 2 signed.
             */
            private int dataType;
            private String vin;
            private String carName;
            private String driverMobile;
            private String sapName;
            /**
             * Primitive int, so an unset value reads as 0. This class fixes no meaning for other
             * values.
             */
            private int isDeclare;
            private int isLose;
            /**
             * Primitive int, so an unset order id reads as 0.
             */
            private int orderId;
            /**
             * Primitive int, so an unset receive id reads as 0.
             */
            private int receiveId;
            /**
             * A boxed Integer that is null when unset. Assigning getIsReceive() to an int then
             * throws NullPointerException.
             */
            private Integer isReceive;
            /**
             * 0 = not yet rated.
             */
            private int isComment;
            /**
             * "1" good, anything else bad.
             */
            private String level;
            /**
             * Free text that is null when absent.
             */
            private String feedback;
            /**
             * Declared as List<String>, unlike the ArrayList used for the page list, so
             * setDictValues accepts any List implementation, including an unmodifiable one.
             */
            private List<String> dictValues;
            private String dealerCode;
            private String type;
            /**
             * The good and bad item lists are separate fields. This class never fills them or
             * keeps them in step with dictValues, so any link between them is kept by the caller.
             */
            private List<PingjiaDictItem> haopingItems;
            private List<PingjiaDictItem> chapingItems;
            /**
             * Defaults to false on each new row, so a loaded page starts with nothing selected.
             */
            private boolean select;
            /**
             * Defaults to false, so declare controls start hidden.
             */
            private boolean showDeclare;
            /**
             * Defaults to false, so details start collapsed.
             */
            private boolean showInfo;

            public int getDataType() {
                return dataType;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public void setDriverMobile(String driverMobile) {
                this.driverMobile = driverMobile;
            }

            public String getSapName() {
                return sapName;
            }

            public void setSapName(String sapName) {
                this.sapName = sapName;
            }

            public int getIsDeclare() {
                return isDeclare;
            }

            public void setIsDeclare(int isDeclare) {
                this.isDeclare = isDeclare;
            }

            public int getIsLose() {
                return isLose;
            }

            public void setIsLose(int isLose) {
                this.isLose = isLose;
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

            public Integer getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(Integer isReceive) {
                this.isReceive = isReceive;
            }

            /**
             * Also returns 0 when the value was never set, which the field comment treats as not
             * yet rated.
             */
            public int getIsComment() {
                return isComment;
            }

            public void setIsComment(int isComment) {
                this.isComment = isComment;
            }

            /**
             * Under the field comment's rule, null or any value other than "1" falls into the bad
             * case. Writing "1".equals(getLevel()) avoids a NullPointerException when level is
             * null.
             */
            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getFeedback() {
                return feedback;
            }

            public void setFeedback(String feedback) {
                this.feedback = feedback;
            }

            public List<String> getDictValues() {
                return dictValues;
            }

            public void setDictValues(List<String> dictValues) {
                this.dictValues = dictValues;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<PingjiaDictItem> getHaopingItems() {
                return haopingItems;
            }

            public void setHaopingItems(List<PingjiaDictItem> haopingItems) {
                this.haopingItems = haopingItems;
            }

            public List<PingjiaDictItem> getChapingItems() {
                return chapingItems;
            }

            public void setChapingItems(List<PingjiaDictItem> chapingItems) {
                this.chapingItems = chapingItems;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isShowDeclare() {
                return showDeclare;
            }

            public void setShowDeclare(boolean showDeclare) {
                this.showDeclare = showDeclare;
            }

            public boolean isShowInfo() {
                return showInfo;
            }

            public void setShowInfo(boolean showInfo) {
                this.showInfo = showInfo;
            }
        }
    }
}
