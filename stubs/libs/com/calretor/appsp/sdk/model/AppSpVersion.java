// Stand-in for the maker's AppSp update SDK (com.calretor.appsp.sdk, private, not published): the latest version
// record the server returns, plus showUpdate/mustUpdate which the SDK sets after comparing it with the installed
// version. Written from the app's callers; called members only.
package com.calretor.appsp.sdk.model;

import java.io.Serializable;

public class AppSpVersion implements Serializable {

    /** 服务端最新版本名，例如 "2.0.1" */
    private String versionName;
    /** 服务端最新版本号，<=0 时按版本名比较 */
    private long versionCode;
    /** 安装包下载地址 */
    private String downloadUrl;
    /** 更新说明 */
    private String updateLog;
    /** 比已安装版本新时为 true（由 SDK 比较得出） */
    public boolean showUpdate;
    /** 有新版本且服务端要求强制更新时为 true */
    public boolean mustUpdate;

    public String getVersionName() {
        return versionName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
