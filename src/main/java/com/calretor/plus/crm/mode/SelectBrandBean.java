/*
 * Holds the brand list of the reply in repData, with one RepDataBean per brand carrying an int id,
 * a display name and a logo URL. Each getter hands back the stored value itself, with no copy or
 * default.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * Reply of crm/crmOrder/getBrandList: the brands a car maker can filter by.
 */
public class SelectBrandBean extends BaseBean {

    /**
     * Null until setRepData runs, so getRepData can return null.
     */
    private ArrayList<RepDataBean> repData;

    public ArrayList<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(ArrayList<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private int id;
        private String brandName;
        /**
         * Kept as the raw string of the reply, and nothing here checks that it is a URL.
         */
        private String logoUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
