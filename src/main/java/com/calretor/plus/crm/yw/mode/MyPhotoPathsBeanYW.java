/*
 * Pairs a complaint photo's local file path with the address it receives after upload; both start
 * null and change only through their setters.
 */
package com.calretor.plus.crm.yw.mode;

/**
 * 投诉建议的图片：本地路径和上传后的地址
 */
public class MyPhotoPathsBeanYW {
    private String fileName;//本地图片路径
    private String uploadpath;//上传后的地址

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
