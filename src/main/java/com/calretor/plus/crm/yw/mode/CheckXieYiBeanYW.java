/*
 * Holds a response of code, message, success flag and a nested object with two int flags for
 * signing state, in plain fields.
 */
package com.calretor.plus.crm.yw.mode;

public class CheckXieYiBeanYW {

    private String repCode;
    private RepDataBean repData;
    /**
     * The key is repmsg in lower case, unlike repMsg in HomeMessageNumBeanYW. Gson matches names
     * exactly, so a repMsg key would leave this null.
     */
    private String repmsg;
    private boolean success;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public String getRepmsg() {
        return repmsg;
    }

    public void setRepmsg(String repmsg) {
        this.repmsg = repmsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RepDataBean {
        /**
         * isAccept : 是否签署过
         * isForced : 监察用户是否强制签署
         */

        private int isAccept;
        /**
         * Both flags are ints, so a key absent from the JSON reads as 0, the same as an explicit
         * 0.
         */
        private int isForced;

        public int getIsAccept() {
            return isAccept;
        }

        public void setIsAccept(int isAccept) {
            this.isAccept = isAccept;
        }

        public int getIsForced() {
            return isForced;
        }

        public void setIsForced(int isForced) {
            this.isForced = isForced;
        }
    }
}
