package com.calretor.plus.crm.mode;

import java.io.Serializable;

/**
 * One tab of the message screen, built from MessageConfigBean. Serializable: the list is passed in
 * a Bundle.
 */
public class MessageType implements Serializable {

    private String imageType;
    private String imageName;
    private String drawableTopUrl;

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

    public String getDrawableTopUrl() {
        return drawableTopUrl;
    }

    public void setDrawableTopUrl(String drawableTopUrl) {
        this.drawableTopUrl = drawableTopUrl;
    }
}
