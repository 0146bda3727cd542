/*
 * Carries one page of SMIL messages. The rows share msgId, type, isRead, content and time with
 * MessageBean rows, but carry templateCode and templateTitle instead of vehicle, order and dealer
 * fields. The two row types are separate nested classes, so code written for one cannot take the
 * other.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * SMIL message list: templateCode tells the notice kind ("COMM_NOTICE", "COMM_REMIND").
 */
public class MessageSMILBean extends BaseBean {

    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String msgId;
        private String type;
        /**
         * Compare with equals. Null or any other code matches neither named kind, so callers need
         * a fallback branch.
         */
        private String templateCode;
        private String templateTitle;
        /**
         * Same string convention as MessageBean rows. No boolean conversion happens here.
         */
        private String isRead;
        private String content;
        /**
         * Unparsed text. Any ordering by time is up to the caller.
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
