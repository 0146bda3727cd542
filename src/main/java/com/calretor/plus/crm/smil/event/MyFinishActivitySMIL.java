/*
 * Empty event type with no data; only its class identifies it.
 */
package com.calretor.plus.crm.smil.event;

/**
 * @description: 关闭页面
 **/
public class MyFinishActivitySMIL {
    public MyFinishActivitySMIL() {
    }
}
