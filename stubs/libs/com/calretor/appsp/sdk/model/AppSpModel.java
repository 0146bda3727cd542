// Stand-in for the maker's AppSp update SDK (com.calretor.appsp.sdk, private, not published): the server's reply
// {repCode, repMsg, repData}. Written from the app's callers; called members only.
package com.calretor.appsp.sdk.model;

public class AppSpModel<T> {

    private String repCode;
    private String repMsg;
    private T repData;

    public String getRepCode() {
        return repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public T getRepData() {
        return repData;
    }
}
