/*
 * Single-method callback that hands an int sort value to its implementer.
 */
package com.calretor.plus.crm.yw.myinterfaces;

public interface LoadDataBySortListener_YW {
    void loadDataBySort(int sort);
}
