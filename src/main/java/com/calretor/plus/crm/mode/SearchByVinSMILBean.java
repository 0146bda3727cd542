/*
 * Same shape as SearchByVinBean, but its rows carry modelName and lack aviabledTime, dealerCode
 * and simplifyId. The two ListBean types are distinct classes, so rows from one search cannot be
 * passed where the other is expected.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * repData of crm/crmOrder/getOrderListByRetailerCode for SMIL: the orders whose VIN matches the
 * typed text.
 */
public class SearchByVinSMILBean extends BaseBean {

    /**
     * May be null when nothing matches. Check it before iterating.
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
         * Added next to cateName. The two names are separate fields, and neither is built from the
         * other.
         */
        private String modelName;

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

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }
}
