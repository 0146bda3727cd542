/*
 * Wraps a reply whose repData is a List of RepDataBean entries. Each entry holds an image address,
 * a target address and an isLand flag kept as a String. The class only stores and returns these
 * values, and it adds no ordering or defaults.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of crm/appimages/findTrendsImagesUrl: the home banner images. isLand "1" means the target
 * page needs the user's token.
 */
public class HomeBannerBean extends BaseBean {

    /**
     * Null until set, and handed back as the same list object rather than a copy.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String imagesUrl;
        private String skipUrl;
        /**
         * A String, not a boolean, so test it with "1".equals(isLand). Null or any other value
         * counts as not needing the token under the class rule.
         */
        private String isLand;

        public String getImagesUrl() {
            return imagesUrl;
        }

        public void setImagesUrl(String imagesUrl) {
            this.imagesUrl = imagesUrl;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getIsLand() {
            return isLand;
        }

        public void setIsLand(String isLand) {
            this.isLand = isLand;
        }
    }
}
