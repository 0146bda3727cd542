/*
 * Nests one page of received orders: the outer bean holds dealerCode and
 * selectRemarkOrderPageInfo, which pairs an isLastPage flag with an ArrayList of ListBean rows. A
 * caller pages with getSelectRemarkOrderPageInfo().isIsLastPage() and reads the rows through
 * getList(). Each row mixes values read from the reply (vin, carName, orderId, type, dealerCode,
 * isComment, commentId, level, feedback, dictValues) with fields the client fills itself. The
 * client fields start as null or false on every freshly built row. Getters return the stored
 * lists, so edits through them change the row.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * repData of crm/sign/queryReceiveOrderRemark and crm/sign/getReceiveOrders: the received orders to
 * rate (or rated), with the dealerCode sent back by crm/orderRemark/remark.
 */
public class PingJiaBean extends BaseBean {

    /**
     * Separate from each row's own dealerCode. Nothing here copies one into the other.
     */
    private String dealerCode;
    /**
     * Null when the reply has no page info. Check it before calling isIsLastPage or getList.
     */
    private SelectRemarkOrderPageInfoBean selectRemarkOrderPageInfo;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public SelectRemarkOrderPageInfoBean getSelectRemarkOrderPageInfo() {
        return selectRemarkOrderPageInfo;
    }

    public void setSelectRemarkOrderPageInfo(SelectRemarkOrderPageInfoBean selectRemarkOrderPageInfo) {
        this.selectRemarkOrderPageInfo = selectRemarkOrderPageInfo;
    }

    /**
     * One page. isIsLastPage() reads the JSON key "isLastPage".
     */
    public static class SelectRemarkOrderPageInfoBean {

        /**
         * Defaults to false. A page whose reply never sets it reads as not last, so a paging loop
         * that waits for true keeps asking.
         */
        private boolean isLastPage;
        /**
         * May be null or empty on a page with no orders. Appending to the returned list grows this
         * page in place.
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
         * One received order. chaPingDescribe, haopingItems, chapingItems and showFeedback are only
         * kept on the client. Also the repData of crm/sign/queryReceiveOrderRemarkInfo (only
         * dictValues is read there).
         */
        public static class ListBean {

            private String vin;
            private String carName;
            /**
             * An int while most other ids here are strings. A row whose orderId is never set reads
             * 0, which cannot be told apart from a real 0.
             */
            private int orderId;
            private String type;
            private String dealerCode;
            /**
             * "0" = not yet rated.
             */
            private String isComment;
            /**
             * Also an int that is 0 when never set. For an unrated row, a 0 here says nothing
             * about any stored rating.
             */
            private int commentId;
            /**
             * "1" good, "0" bad.
             */
            private String level;
            /**
             * Free text kept as received. No length or content check happens here.
             */
            private String feedback;
            /**
             * Plain strings, not PingjiaDictItem objects, so these values carry no id or dictKey.
             */
            private List<String> dictValues;
            /**
             * Null on a freshly built row until the client sets it.
             */
            private String chaPingDescribe;
            /**
             * Both tag lists are null until the client fills them. Code that loops over them must
             * check for null first.
             */
            private List<PingjiaDictItem> haopingItems;
            private List<PingjiaDictItem> chapingItems;
            /**
             * Starts false on each row and changes only through setShowFeedback.
             */
            private boolean showFeedback;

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

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public String getIsComment() {
                return isComment;
            }

            public void setIsComment(String isComment) {
                this.isComment = isComment;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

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

            public String getChaPingDescribe() {
                return chaPingDescribe;
            }

            public void setChaPingDescribe(String chaPingDescribe) {
                this.chaPingDescribe = chaPingDescribe;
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

            public boolean isShowFeedback() {
                return showFeedback;
            }

            public void setShowFeedback(boolean showFeedback) {
                this.showFeedback = showFeedback;
            }
        }
    }
}
