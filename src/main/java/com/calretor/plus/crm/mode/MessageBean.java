/*
 * Carries one page of messages as a flat list of RepDataBean rows, each with eight string fields.
 * Every value, including orderId and time, stays a string with no parsing. Sorting by time or
 * comparing ids therefore needs a conversion by the caller. An absent repData stays null rather
 * than becoming an empty list.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * Reply of crm/message/getMessageList: the messages of one category, one page.
 */
public class MessageBean extends BaseBean {

    /**
     * The getter returns this same ArrayList, so removing or marking rows through it changes the
     * bean.
     */
    private ArrayList<RepDataBean> repData;

    public ArrayList<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(ArrayList<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * isRead "1" means read.
     */
    public static class RepDataBean {

        private String msgId;
        private String type;
        private String vin;
        private String orderId;
        private String dealerCode;
        /**
         * A String, not a boolean. Writing "1".equals(isRead) makes a null value read as unread
         * instead of throwing.
         */
        private String isRead;
        private String content;
        /**
         * Raw text exactly as received. Nothing here parses it into a date.
         */
        private String time;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
