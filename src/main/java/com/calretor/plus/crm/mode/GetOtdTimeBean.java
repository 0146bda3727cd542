/*
 * Wraps a list of per-order RepDataBean records around whatever BaseBean declares. The list is
 * stored and returned by reference, so changes made through getRepData show up in this bean.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;
import java.util.List;

public class GetOtdTimeBean extends BaseBean {
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * Implements Serializable, so single records can go through Java serialization without the
     * outer wrapper.
     */
    public static class RepDataBean implements Serializable {
        private boolean flush;
        private String otdTime;
        private String otdType;
        private String vin;
        /**
         * An int here, while SearchResultBean.RepDataBean and PostTimeBean keep orderId as a
         * String, so moving values between them needs a conversion.
         */
        private int orderId;

        public boolean isFlush() {
            return flush;
        }

        public void setFlush(boolean flush) {
            this.flush = flush;
        }

        public String getOtdTime() {
            return otdTime;
        }

        public void setOtdTime(String otdTime) {
            this.otdTime = otdTime;
        }

        public String getOtdType() {
            return otdType;
        }

        public void setOtdType(String otdType) {
            this.otdType = otdType;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }
}
