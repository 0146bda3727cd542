/*
 * Wraps a reply whose repData is a List of RepDataBean entries, each holding one foreignUrl
 * string, with plain accessors and no checks.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of the feedback image upload (.../zuul/api/upload/unlimitedFormat): foreignUrl of the
 * stored file.
 */
public class FeedBackImgUpLoadBean extends BaseBean {

    /**
     * Holds a list rather than a single object, so a caller wanting one URL reads it by index and
     * must handle a null or empty list.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String foreignUrl;

        public String getForeignUrl() {
            return foreignUrl;
        }

        public void setForeignUrl(String foreignUrl) {
            this.foreignUrl = foreignUrl;
        }
    }
}
