package com.calretor.plus.crm.events;

/**
 * 质损登记完成
 */
public class MyZhiSunRegistEvent {
}
