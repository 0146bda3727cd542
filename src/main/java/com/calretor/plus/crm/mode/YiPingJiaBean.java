/*
 * Wraps one page of rated orders one level deeper than the other list replies: repData holds
 * selectRemarkOrderPageInfo, which holds isLastPage and the list of ListBean rows. Each row
 * carries the order's VIN, car name, comment id, rating level, feedback text and dictValues, a
 * list of strings. showFeedback is a flag a screen can set on each row.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * repData of crm/sign/queryReceiveOrderRemark with comment "1": the orders already rated.
 */
public class YiPingJiaBean extends BaseBean {

    /**
     * Null until set, so reading the page goes through two getters, and either one can return
     * null.
     */
    private SelectRemarkOrderPageInfoBean selectRemarkOrderPageInfo;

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
         * False if never set, so a reply without the key reads as having more pages to come.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One rated order. showFeedback is only kept on the client.
         */
        public static class ListBean {

            private String vin;
            private String carName;
            /**
             * An int, so it reads 0 when the reply sets no commentId.
             */
            private int commentId;
            /**
             * "1" good, "0" bad.
             */
            private String level;
            private String feedback;
            /**
             * Holds the strings as sent, and is null until setDictValues runs.
             */
            private List<String> dictValues;
            /**
             * Starts false on every row and stays false until setShowFeedback(true) is called.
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

            public boolean isShowFeedback() {
                return showFeedback;
            }

            public void setShowFeedback(boolean showFeedback) {
                this.showFeedback = showFeedback;
            }
        }
    }
}
