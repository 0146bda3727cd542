/*
 * Signed request envelope: a sorted map holding time, token, form and the operate fields, with
 * business parameters kept apart through push and pushArray. post copies them into reqData and
 * adds sign, so call it after the last push and before toString serializes the object.
 */
package com.calretor.plus.crm.mycustomutils.httputil;

import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.summerchenlibrary.utils.MD5Util;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.TreeMap;

/**
 * 带时间、token和签名的请求报文
 */

public class PostData extends TreeMap {
    private TreeMap<String, Object> map = new TreeMap<>();

    public PostData() {
        put("time", String.valueOf(System.currentTimeMillis()));
        put("token", SharedPreferencesUtil.getInstance(MyBaseApplication.getInstance()).getValueByKeyString("token", ""));
        put("form", "2");
        put("operateCode", "");
        put("operateName", "");
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public void post() {
        put("reqData", new TreeMap(map));
        put("sign", getSign());
    }

    /**
     * 存储请求参数，值转为字符串
     *
     * @param paramName 参数名
     * @param value     参数值
     */
    public void push(Object paramName, Object value) {
        // Values are stored as text, so null becomes "null".
        map.put(paramName.toString(), String.valueOf(value));
    }

    public void pushArray(Object paramName, Object value) {
        map.put(paramName.toString(), value);
    }


    /**
     * 获取签名
     *
     * @return 密签
     */
    private String getSign() {
        Gson gson = new Gson();
        // The sign input is "reqData" + the parameters' JSON + "time" + time + "token" + token,
        // hashed by MD5Util; the inner map is a TreeMap, so its keys serialize in sorted order.
        return MD5Util.getMD5("reqData" + gson.toJson(map)
                + "time" + get("time")
                + "token" + get("token")
        );
    }


}
