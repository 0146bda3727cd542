package com.calretor.plus.crm.mode;

/**
 * A picked photo: fileName is the local path, uploadpath the URL the server returned for it.
 */
public class MyPhotoPathsBean {

    private String fileName;
    private String uploadpath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUploadpath() {
        return uploadpath;
    }

    public void setUploadpath(String uploadpath) {
        this.uploadpath = uploadpath;
    }
}
