/*
 * Pairs two lists of FilterBeanLSG under one object so both can be passed around together.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

public class HistoryFilterDataBean {
    private ArrayList<FilterBeanLSG> historyAreasData;
    private ArrayList<FilterBeanLSG> historyDealerData;

    /**
     * This is the only constructor, so there is no no-argument way to create the class; both lists
     * are stored as given, not copied, and null is not rejected.
     */
    public HistoryFilterDataBean(ArrayList<FilterBeanLSG> historyAreasData, ArrayList<FilterBeanLSG> historyDealerData) {
        this.historyAreasData = historyAreasData;
        this.historyDealerData = historyDealerData;
    }

    public ArrayList<FilterBeanLSG> getHistoryAreasData() {
        return historyAreasData;
    }

    public void setHistoryAreasData(ArrayList<FilterBeanLSG> historyAreasData) {
        this.historyAreasData = historyAreasData;
    }

    public ArrayList<FilterBeanLSG> getHistoryDealerData() {
        return historyDealerData;
    }

    public void setHistoryDealerData(ArrayList<FilterBeanLSG> historyDealerData) {
        this.historyDealerData = historyDealerData;
    }
}
