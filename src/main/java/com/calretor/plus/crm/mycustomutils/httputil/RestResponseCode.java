/*
 * String status codes checked against interface responses: success, expired token, missing
 * permission and uncertified user.
 */
package com.calretor.plus.crm.mycustomutils.httputil;

/**
 * 此类用于接口返回自定义的状态码判断
 */

public class RestResponseCode {
    public static final String SUCCESS = "0000"; //  成功
    public static final String TOKEN_FAIL = "0104"; // 失效token
    public static final String UNAUTHORIZED = "1011";  // 无相关权限
    public static final String ACCOUNT_NOCERTIFIED = "200016"; // 用户未认证


}
