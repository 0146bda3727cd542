/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.calretor.plus.crm.yw.event;

public class MyReflashEvent_YW {
}
