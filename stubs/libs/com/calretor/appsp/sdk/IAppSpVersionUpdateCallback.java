// Stand-in for the maker's AppSp update SDK (com.calretor.appsp.sdk, private, not published): the callback that
// receives the result of a version check. Written from the app's callers; called members only.
package com.calretor.appsp.sdk;

import com.calretor.appsp.sdk.model.AppSpModel;
import com.calretor.appsp.sdk.model.AppSpVersion;

public interface IAppSpVersionUpdateCallback {

    /**
     * 检查完成（主线程）。repData 为 null 表示服务端没有版本记录；repData.showUpdate 表示有新版本
     */
    void update(AppSpModel<AppSpVersion> appSpModel);

    /**
     * 检查失败（主线程）：网络错误、服务端返回非 0000 等
     */
    void error(String code, String description);
}
