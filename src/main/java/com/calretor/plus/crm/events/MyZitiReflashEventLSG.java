package com.calretor.plus.crm.events;

/**
 * 刷新自提列表
 */
public class MyZitiReflashEventLSG {
}
