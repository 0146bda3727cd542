/*
 * Holds a message payload as plain mutable data: two string targets, a nested GotoPageBean target
 * and a NotificationBean with a title and content. Nothing here validates fields or chooses
 * between targets, and each getter returns exactly what was last set, or null for an unset object
 * field. The nested classes are static, so each can be built and filled on its own, then attached
 * through setGotoPage or setNotification.
 */
package com.calretor.plus.crm.mode;

public class GeTuiMessageBean {


    private String gotoLogistics;
    private String gotoH5;
    /**
     * Unlike the two string targets, this one is a structured object; null here means the page
     * object was never set, not that its fields are empty.
     */
    private GotoPageBean gotoPage;
    private NotificationBean notification;

    public String getGotoLogistics() {
        return gotoLogistics;
    }

    public void setGotoLogistics(String gotoLogistics) {
        this.gotoLogistics = gotoLogistics;
    }

    public String getGotoH5() {
        return gotoH5;
    }

    public void setGotoH5(String gotoH5) {
        this.gotoH5 = gotoH5;
    }

    public GotoPageBean getGotoPage() {
        return gotoPage;
    }

    public void setGotoPage(GotoPageBean gotoPage) {
        this.gotoPage = gotoPage;
    }

    public NotificationBean getNotification() {
        return notification;
    }

    public void setNotification(NotificationBean notification) {
        this.notification = notification;
    }

    /**
     * Each field holds one value of the page target, and all of them are strings except commentId.
     */
    public static class GotoPageBean {

        private String page;
        private String dimCode;
        private String smCode;
        private String dealerCode;
        private String vins;
        /**
         * Primitive int, so an unset value reads as 0 rather than null, and callers cannot tell an
         * absent value from an explicit 0.
         */
        private int commentId;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getDimCode() {
            return dimCode;
        }

        public void setDimCode(String dimCode) {
            this.dimCode = dimCode;
        }

        public String getSmCode() {
            return smCode;
        }

        public void setSmCode(String smCode) {
            this.smCode = smCode;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getVins() {
            return vins;
        }

        public void setVins(String vins) {
            this.vins = vins;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }
    }

    /**
     * Carries only display text, and both fields stay null until set.
     */
    public static class NotificationBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
