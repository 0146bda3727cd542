/*
 * Wraps a list of search-history strings; the constructor and setter store the caller's list
 * itself, so later changes to that list show through getHistoryData.
 */
package com.calretor.plus.crm.yw.mode;

import java.util.ArrayList;

/**
 * 搜索历史记录，最新的在第一位
 */
public class HistoryDataBeanYW {
    private ArrayList<String> historyData;

    public HistoryDataBeanYW(ArrayList<String> historyData) {
        this.historyData = historyData;
    }

    public ArrayList<String> getHistoryData() {
        return historyData;
    }

    public void setHistoryData(ArrayList<String> historyData) {
        this.historyData = historyData;
    }
}
