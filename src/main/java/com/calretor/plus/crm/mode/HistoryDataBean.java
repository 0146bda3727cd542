package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * The search history (most recent first) kept in SharedPreferences.
 */
public class HistoryDataBean {

    private List<String> historyData;

    public HistoryDataBean(List<String> historyData) {
        this.historyData = historyData;
    }

    public List<String> getHistoryData() {
        return historyData;
    }

    public void setHistoryData(List<String> historyData) {
        this.historyData = historyData;
    }
}
