/*
 * Field-free event object whose arrival alone is the whole notification.
 */
package com.calretor.plus.crm.lsv.event;

/**
 * 消息跳转通知
 */
public class MyMessageSkipEventLSV {
    public MyMessageSkipEventLSV(){

    }
}
