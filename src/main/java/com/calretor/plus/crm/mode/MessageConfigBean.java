/*
 * Lists the message categories as RepDataBean rows, each holding three strings: a type code, a
 * label and an image URL. The values are stored as received and the list reference is returned as
 * is. A reply with no categories leaves repData null.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of crm/message/getMessageConfig: the message categories (imageType is the msgType), each
 * with its tab label and icon URL.
 */
public class MessageConfigBean extends BaseBean {

    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        /**
         * Kept as a string code, so match it against other codes with equals rather than ==.
         */
        private String imageType;
        private String imageName;
        /**
         * Stored as a plain string and never checked or loaded here.
         */
        private String imagesUrl;

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getImagesUrl() {
            return imagesUrl;
        }

        public void setImagesUrl(String imagesUrl) {
            this.imagesUrl = imagesUrl;
        }
    }
}
