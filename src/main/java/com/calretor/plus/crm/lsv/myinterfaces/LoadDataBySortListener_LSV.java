/*
 * Callback that asks an implementer to load data using an int sort value.
 */
package com.calretor.plus.crm.lsv.myinterfaces;

public interface LoadDataBySortListener_LSV {
    void loadDataBySort(int sort);
}
