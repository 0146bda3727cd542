package com.calretor.plus.crm.yw.event;

/**
 * 重新获取权限
 */
public class MyReflashQuanXianEvent_YW {
}
