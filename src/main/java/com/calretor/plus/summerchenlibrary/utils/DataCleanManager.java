/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory, keeping both directories themselves. getTotalCacheSize sums file
 * lengths recursively and formats the total in KB, MB or GB. clearAllCache deletes everything
 * under the same two roots.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理：计算和清除应用内部及外部缓存目录
 */
public class DataCleanManager {

    /**
     * 获取缓存总大小，如"0KB"、"1.25MB"
     */
    public String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only when storage is mounted. getExternalCacheDir can
        // still return null, which getFolderSize treats as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除内部和外部缓存
     */
    public void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的所有内容，目录本身保留
    private void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                // Failed deletes are ignored.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        // A plain file adds its length. Directory entries add nothing of their own; only the files
        // they contain count.
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    //格式化单位，不足1KB显示0KB
    private String getFormatSize(double size) {
        // Values round half up to two decimals. For example, 1,310,720 bytes is 1280 KB, or 1.25
        // MB, giving "1.25MB". 1000 bytes gives "0KB".
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
