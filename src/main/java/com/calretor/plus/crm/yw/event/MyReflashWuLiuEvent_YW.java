package com.calretor.plus.crm.yw.event;

/**
 * 刷新物流追踪信息
 */
public class MyReflashWuLiuEvent_YW {
}
