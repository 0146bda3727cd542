package com.calretor.plus.crm.events;

/**
 * 刷新订单列表
 */
public class MyReflashEventLSG {
}
