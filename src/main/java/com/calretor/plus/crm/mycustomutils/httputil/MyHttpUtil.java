/*
 * Static helpers that build OkHttp requests and enqueue them on the shared SignOkHttpClient
 * instance, so each call returns at once and results arrive through the given callback. Each
 * request carries a customerCode header from the cached PRIMARYKEYBEAN. The POST overloads send
 * the map as a JSON body and resolve the address through urlString, which adds the module route
 * unless isCommonUrl marks the path as shared. GET and uploadFile prepend only
 * MyAppContent.BASEURL, and uploadFile_FeedBack uses the address as given.
 */
package com.calretor.plus.crm.mycustomutils.httputil;

import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * get/post 请求方式
 */

public class MyHttpUtil {
    /**
     * get请求
     */
    public static void myHttpGet(String url, MyNetCallBack callback) {
        // GET requests get neither the module route nor the Accept-Language header that the POST
        // overloads add.
        url = MyAppContent.BASEURL + url;
        Request request = new Request.Builder()
                .addHeader("customerCode", getCustomerCode())
                .url(url)
                .build();
        SignOkHttpClient.getInstance().newCall(request).enqueue(callback);
    }

    /**
     * post请求
     * @param url
     * @param map
     * @param callback
     */
    public static void myHttpPost(String url, Map<String, String> map, MyNetCallBack callback) {
        // The three POST overloads share one body; Java picks the one matching the callback's
        // declared type, so an argument declared as MyNetCallBack or MyArrayNetCallBack selects
        // its own overload rather than the plain Callback one.
        url = urlString(url);
        // Gson writes the map as a flat JSON object of string values, for example {"id":"7"}.
        String json = new Gson().toJson((Object)map);// 将map集合转成json
        // The module code is read only for this log line.
        LogUtil.i("MyNetCallBack","当前模块 "+new UserUtils(MyBaseApplication.getInstance()).getDimCode());
        LogUtil.i("MyNetCallBack","请求：MyNetCallBack url "+url);
        LogUtil.i("MyNetCallBack","请求：报文 "+json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // If building the request throws, for example on a malformed address, the error is only
        // logged and the callback is never invoked for that request.
        try {
            Request request = new Request.Builder()
                    .addHeader("Accept-Language", MyBaseAct.languageType)
                    .addHeader("customerCode", getCustomerCode())
                    .url(url)
                    .post(requestBody)
                    .build();
            SignOkHttpClient.getInstance().newCall(request).enqueue(callback);
        }catch (Exception e){
            LogUtil.i("MyHttpUtil",url+"连接地址错误");
            e.printStackTrace();
        }

    }
    /**
     * post请求
     * @param url
     * @param map
     * @param callback
     */
    public static void myHttpPost(String url, Map<String, String> map, MyArrayNetCallBack callback) {
        url = urlString(url);
        String json = new Gson().toJson((Object)map);// 将map集合转成json
        LogUtil.i("MyNetCallBack","当前模块 "+new UserUtils(MyBaseApplication.getInstance()).getDimCode());
        LogUtil.i("MyNetCallBack","请求：MyArrayNetCallBack url "+url);
        LogUtil.i("MyNetCallBack","请求：报文 "+json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        try {
            Request request = new Request.Builder()
                    .addHeader("Accept-Language", MyBaseAct.languageType)
                    .addHeader("customerCode", getCustomerCode())
                    .url(url)
                    .post(requestBody)
                    .build();
            SignOkHttpClient.getInstance().newCall(request).enqueue(callback);
        }catch (Exception e){
            LogUtil.i("MyHttpUtil",url+"连接地址错误");
            e.printStackTrace();
        }
    }
    /**
     * post请求
     * @param url
     * @param map
     * @param callback
     */
    public static void myHttpPost(String url, Map<String, String> map, Callback callback) {
        url = urlString(url);
        String json = new Gson().toJson((Object)map);// 将map集合转成json
        LogUtil.i("MyNetCallBack","当前模块 "+new UserUtils(MyBaseApplication.getInstance()).getDimCode());
        LogUtil.i("MyNetCallBack","请求：Callback url "+url);
        LogUtil.i("MyNetCallBack","请求：报文 "+json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        try {
            Request request = new Request.Builder()
                    .addHeader("Accept-Language", MyBaseAct.languageType)
                    .addHeader("customerCode", getCustomerCode())
                    .url(url)
                    .post(requestBody)
                    .build();
            SignOkHttpClient.getInstance().newCall(request).enqueue(callback);
        }catch (Exception e){
            LogUtil.i("MyHttpUtil",url+"连接地址错误");
            e.printStackTrace();
        }
    }


    /**
     * 文件上传
     */
    public static void uploadFile(String url, File file, String fileName, Map<String, String> params, MyPhotoUploadCallBack callback) {
        // Multipart form: each params entry becomes a text part, then the file is added as a part
        // named "file" with the given fileName and an octet-stream type.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (params != null) {
            for (String key : params.keySet()) {
                Object object = params.get(key);
                // Values are cast to String; a null params map leaves only the file part.
                builder.addFormDataPart(key, (String) object);
            }
        }

        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        MultipartBody requestBody = builder.build();

        // Unlike the POST overloads, the upload address gets BASEURL but no module route.
        url = MyAppContent.BASEURL + url;
        LogUtil.i("MyHttpUtil",url+"请求参数："+String.valueOf(params));
        Request request = new Request.Builder()
                .addHeader("customerCode", getCustomerCode())
                .url(url)
                .post(requestBody)
                .build();

        SignOkHttpClient.getInstance().newCall(request).enqueue(callback);
    }

    /**
     * 上传反馈文件
     * @param url
     * @param file
     * @param fileName
     * @param params
     * @param callback
     */
    public static void uploadFile_FeedBack(String url, File file, String fileName, Map<String, String> params, MyArrayNetCallBack callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (params != null) {
            for (String key : params.keySet()) {
                Object object = params.get(key);
                builder.addFormDataPart(key, (String) object);
            }
        }

        builder.addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        MultipartBody requestBody = builder.build();

        // The address is used exactly as passed, without BASEURL, so the caller supplies a full
        // URL; the reply goes to a MyArrayNetCallBack, which checks repCode like the JSON POST
        // calls.
        LogUtil.i("MyHttpUtil",url+"请求参数："+String.valueOf(params));
        Request request = new Request.Builder()
                .addHeader("customerCode", getCustomerCode())
                .url(url)
                .post(requestBody)
                .build();

        SignOkHttpClient.getInstance().newCall(request).enqueue(callback);
    }


    /**
     *
     * @param CommonUrl  要验证的url
     * @return true    则是公用的接口，不需要加模块，false  则是各个模块私有化的接口，需要加模块
     */
    private static boolean isCommonUrl(String CommonUrl) {
        // Cached user info may be missing; an empty UserBean and an empty list let the checks
        // below run without null tests.
        UserBean userBeans = SharedPreferencesUtil.getInstance(MyBaseApplication.getInstance()).getObject("USERINFO", UserBean.class);
        if (userBeans == null){
            userBeans = new UserBean();
        }
        List<UserBean.CommonUrlListBean> commonUrlList = userBeans.getCommonUrlList();
        if (commonUrlList == null){
            commonUrlList =new ArrayList<>();
        }
        //检索数组
        if(CommonUrl.contains("validateAppMessage"))
            return true;
        // These fixed checks are substring tests on the requested path, so any path containing a
        // fragment such as listByCode anywhere is treated as shared.
        if(CommonUrl.contains("intelligent/sendUserInfo"))
            return true;
        if(CommonUrl.contains("getByPrimaryKey"))
            return true;
        if(CommonUrl.contains("switchDefaultDealer"))
            return true;
        if(CommonUrl.contains("crm/message/getMessageConfig"))
            return true;
        if(CommonUrl.contains("common/crm/getCommonUrl"))
            return true;
        if(CommonUrl.contains("common/crm/updateCid"))
            return true;
        if(CommonUrl.contains("listByCode"))
            return true;
        if(CommonUrl.contains("common/crm/customerLoginRemind/"))
            return true;
        if(CommonUrl.contains("standard/crm/crmOrder/getMySendShipmentList"))
            return true;
        if(CommonUrl.contains("standard/crm/crmOrder/getMySendDimCode"))
            return true;

        //检索缓存
        for (int i = 0; i< commonUrlList.size(); i++){
            // The cached test runs the other way: a cached entry must contain the requested path,
            // so cached "common/crm/a/list" matches the request "common/crm/a" while
            // "common/crm/a/list/x" does not match it; empty entries are skipped.
            String commonUrl = commonUrlList.get(i).getCommonUrl(); // 拿到缓存的公共url
            if (StringUtil.isEmpty(commonUrl)){
                continue;
            }else {
                if (commonUrl.contains(CommonUrl)){
                    return true;
                }
            }
        }
        // false means the path belongs to a module and gets the dimCodeRoute prefix.
        return false;
    }
    private static String urlString(String url ){
        PrimaryKeyBean primaryKeyBean = SharedPreferencesUtil.getInstance(MyBaseApplication.getInstance()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        String dimCodeRoute = "";
        if (primaryKeyBean != null){
            dimCodeRoute = primaryKeyBean.getDimCodeRoute();
        }
        String substring = url;
        // isCommonUrl is consulted only when a module route is cached. Example: route "sales" and
        // an unshared path "crm/order/list" give BASEURL + "sales/crm/order/list"; with no route,
        // or a shared path, the result is BASEURL + "crm/order/list".
        if (!StringUtil.isEmpty(dimCodeRoute) && !isCommonUrl(substring)){//条件为：模块不为空，并且不是公共的接口，有模块前缀的URL
            //需要拼接模块前段
            url  = MyAppContent.BASEURL + dimCodeRoute+"/"+url;
        }else {
            //不需要拼接模块前段
            url  = MyAppContent.BASEURL + url;
        }
        return url;
    }
    //========================================公共帮助方法=========================================
    private static String getCustomerCode() {
        PrimaryKeyBean primaryKeyBean = SharedPreferencesUtil.getInstance(MyBaseApplication.getInstance()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        // With nothing cached the header is sent with an empty value.
        if (primaryKeyBean == null){
            return "";
        }else {
            return primaryKeyBean.getCustomerCode();
        }
    }

}
