/*
 * Field-free event object whose arrival alone is the whole notification.
 */
package com.calretor.plus.crm.lsv.event;

/**
 * 消息列表变化通知
 */
public class MyChangeMessageEventLSV {
    public MyChangeMessageEventLSV() {

    }
}
