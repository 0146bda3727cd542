package com.calretor.plus.crm.events;

/**
 * 刷新电子签约搜索结果
 */
public class MyElectSearchReflashEvent {
}
