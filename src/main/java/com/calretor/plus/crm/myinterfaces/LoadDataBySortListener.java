/*
 * Declares a callback that loads data for a chosen sort or filter option.
 */
package com.calretor.plus.crm.myinterfaces;

public interface LoadDataBySortListener {

    // 根据筛选项去加载数据
    void loadDataBySort(int sort);
}
