/*
 * This bean is itself the repData payload: it extends BaseBean and holds list directly instead of
 * a repData field. Each ListBean row carries five strings: vin, cateName, aviabledTime, dealerCode
 * and simplifyId. None of them are parsed. A reply with no matches may leave list null rather than
 * empty.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * repData of crm/crmOrder/getOrderListByRetailerCode: the dealer's orders whose VIN matches the
 * typed text.
 */
public class SearchByVinBean extends BaseBean {

    /**
     * The getter returns this reference, so callers that filter it change the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String vin;
        private String cateName;
        /**
         * Spelled as in the reply and kept as unparsed text.
         */
        private String aviabledTime;
        private String dealerCode;
        /**
         * A String id. Compare it with equals, not ==.
         */
        private String simplifyId;

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getAviabledTime() {
            return aviabledTime;
        }

        public void setAviabledTime(String aviabledTime) {
            this.aviabledTime = aviabledTime;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getSimplifyId() {
            return simplifyId;
        }

        public void setSimplifyId(String simplifyId) {
            this.simplifyId = simplifyId;
        }
    }
}
