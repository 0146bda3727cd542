/*
 * Callback that asks an implementer to reload its data for the given sort point.
 */
package com.calretor.plus.crm.smil.myinterfaces;

public interface LoadDataBySortListener_SMIL {

    /**
     * 刷新数据
     */
    void loadDataBySort(int sortPoint);
}
