/*
 * Maps a message-list response: the fields of BaseBean plus repData, a list of message rows. Every
 * RepDataBean field, including type, isRead, msgId and orderId, is a String. Callers therefore
 * compare against string codes such as "3" or "1" rather than numbers, and a missing field is null
 * rather than 0.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

import java.util.List;

/**
 * 消息列表（getMessageList）
 */
public class MessageBeanYW extends BaseBean {
    /**
     * Unlike the outlet response, repData is the row list itself, with no paging wrapper; null
     * when absent.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * type : 消息类型（3 通知，其他为订阅物流消息）
     * templateCode : 模板编码 COMM_NOTICE 通知 / COMM_REMIND 提醒
     * templateTitle : 标题
     * content : 内容
     * time : 时间
     * isRead : 是否已读（1 已读）
     * msgId : 消息ID
     * vin : vin
     * orderId : 订单ID
     */
    public static class RepDataBean {
        /**
         * The code 3 arrives as the string "3", so a numeric comparison needs a parse first; null
         * when missing.
         */
        private String type;
        private String templateCode;
        private String templateTitle;
        private String content;
        private String time;
        /**
         * Read state is the string "1"; null or any other string is not "1".
         */
        private String isRead;
        /**
         * The ids stay as strings with no numeric conversion here, so their text passes through
         * unchanged.
         */
        private String msgId;
        private String vin;
        private String orderId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTemplateCode() {
            return templateCode;
        }

        public void setTemplateCode(String templateCode) {
            this.templateCode = templateCode;
        }

        public String getTemplateTitle() {
            return templateTitle;
        }

        public void setTemplateTitle(String templateTitle) {
            this.templateTitle = templateTitle;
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

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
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
    }
}
