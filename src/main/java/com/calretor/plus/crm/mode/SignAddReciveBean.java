/*
 * Response holder whose repData is a single nested RepDataBean object, next to a code, a message
 * and a success flag declared in this class.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

public class SignAddReciveBean {

    private String repCode;
    /**
     * Null until set, so calling getRepData().getFlag() on an unfilled bean throws
     * NullPointerException.
     */
    private RepDataBean repData;
    private String repMsg;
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

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Groups a message, two int flags and a list of receive ids; flag and forceSign read 0 until
     * set.
     */
    public static class RepDataBean {

        private String msg;
        private int flag;
        private int forceSign;
        /**
         * Integer elements may be null, and unboxing one into an int throws NullPointerException;
         * SignId keeps a single int receiveId per record instead.
         */
        private List<Integer> receiveId;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getForceSign() {
            return forceSign;
        }

        public void setForceSign(int forceSign) {
            this.forceSign = forceSign;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<Integer> getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(List<Integer> receiveId) {
            this.receiveId = receiveId;
        }
    }
}
