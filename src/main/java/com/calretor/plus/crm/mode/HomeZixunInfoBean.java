/*
 * Wraps a reply whose repData is a List of RepDataBean entries. Each entry holds imageName, a
 * target skipUrl and an isLand flag kept as a String. The entries have the same shape as
 * HomeBannerBean.RepDataBean, with imageName in place of imagesUrl. The two are separate types,
 * though, so one cannot be passed where the other is expected.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of crm/appimages/findInformationList: the news lines scrolled on the home screen. isLand
 * "1" means the target page needs the user's token.
 */
public class HomeZixunInfoBean extends BaseBean {

    /**
     * Null until set, so a caller should check it before iterating the news lines.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String imageName;
        private String skipUrl;
        /**
         * Compared as text: only the exact string "1" asks for the token, and a null value counts
         * as not needing it.
         */
        private String isLand;

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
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
