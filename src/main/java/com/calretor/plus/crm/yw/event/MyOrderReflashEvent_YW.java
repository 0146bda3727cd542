package com.calretor.plus.crm.yw.event;

/**
 * 刷新订单列表
 */
public class MyOrderReflashEvent_YW {
}
