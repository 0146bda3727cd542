/*
 * Fills a BannerLayout carousel from the server and sends taps on a slide to an in-app web page.
 * setConvenientBanner posts findTrendsImagesUrl and parses the reply into the homeBannerBean
 * field. It then builds the list of image URLs and passes it to initWebBannerAdapter, which
 * attaches the adapter, a click listener and auto-play. The click listener reads the same
 * homeBannerBean list by position, so the URL list and the bean list must stay the same length and
 * in the same order. If the request fails or returns no items, three local drawable URIs are shown
 * instead.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;

import com.calretor.plus.crm.mode.HomeBannerBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.yw.AppContent;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.ui.home.WebBannerAdapter;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BannerUtils {

    private Context context;  //上下文
    private BannerLayout recycler;  //banner控件
    private UserUtils userUtils; //用户数据工具类
    /**
     * Written by the success callback and read later by the click listener; it stays null if the
     * request fails, and then taps do nothing.
     */
    private HomeBannerBean homeBannerBean;//轮播图bean


    /**
     * UserUtils is built here from the same context; the click handler later uses it for the token
     * and the dim code.
     */
    public BannerUtils(Context c, BannerLayout m) {
        context = c;
        recycler = m;
        userUtils = new UserUtils(context);
    }


    /**
     * 设置图片轮播
     */
    public void setConvenientBanner() {
        PostData postData = new PostData();
        postData.post();

        MyHttpUtil.myHttpPost(AppContent.findTrendsImagesUrl, postData, new MyArrayNetCallBack(context) {
            @Override
            public void MyOnSuccess(String arry, String msg) {
                // Parses the whole reply string; the list under repData holds the image and skip
                // URLs.
                homeBannerBean = new Gson().fromJson(arry, HomeBannerBean.class);
                ArrayList<String> mDatas = new ArrayList<>();

                // Handles both a null list and an empty list by falling through to the local
                // placeholder images.
                if (homeBannerBean.getRepData() != null && homeBannerBean.getRepData().size() != 0) {

                    for (int i = 0; i < homeBannerBean.getRepData().size(); i++) {
                        mDatas.add(homeBannerBean.getRepData().get(i).getImagesUrl());
                    }

                    //不足三张时用第一张补齐
                    if (homeBannerBean.getRepData().size() < 2) {
                        // Pads with the first item in both mDatas and repData, so click positions
                        // still index the right bean. A list of 1 grows to 2 here and to 3 in the
                        // next block; a list of 2 grows to 3 only there; 3 or more is left as is.
                        mDatas.add(homeBannerBean.getRepData().get(0).getImagesUrl());
                        HomeBannerBean.RepDataBean repDataBean = homeBannerBean.getRepData().get(0);
                        homeBannerBean.getRepData().add(repDataBean);
                    }
                    if (homeBannerBean.getRepData().size() < 3) {
                        mDatas.add(homeBannerBean.getRepData().get(0).getImagesUrl());
                        HomeBannerBean.RepDataBean repDataBean = homeBannerBean.getRepData().get(0);
                        homeBannerBean.getRepData().add(repDataBean);
                    }

                } else {
                    // Placeholders are local resource URIs, so homeBannerBean has no items and the
                    // click handler skips them.
                    mDatas.add("android.resource://com.calretor.plus.crm/drawable/2131165273");
                    mDatas.add("android.resource://com.calretor.plus.crm/drawable/2131165274");
                    mDatas.add("android.resource://com.calretor.plus.crm/drawable/2131165275");
                }
                initWebBannerAdapter(mDatas);
            }

            @Override
            public void MyOnFailure(String code) {
                // On failure homeBannerBean is not touched, so the placeholders get no click
                // targets unless an earlier success set the field.
                ArrayList<String> mDatas = new ArrayList<>();
                mDatas.add("android.resource://com.calretor.plus.crm/drawable/2131165273");
                mDatas.add("android.resource://com.calretor.plus.crm/drawable/2131165274");
                mDatas.add("android.resource://com.calretor.plus.crm/drawable/2131165275");
                initWebBannerAdapter(mDatas);
            }
        });
    }

    /**
     * 初始化图片轮播
     */
    private void initWebBannerAdapter(ArrayList<String> mDatas) {
        WebBannerAdapter adapter = new WebBannerAdapter(context, mDatas);
        adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                /**
                 * 点击banner
                 */
                if (homeBannerBean != null && homeBannerBean.getRepData() != null && homeBannerBean.getRepData().size() != 0) {

                    // Relies on adapter positions matching repData indices, which the padding
                    // above keeps true.
                    HomeBannerBean.RepDataBean repDataBean = homeBannerBean.getRepData().get(position);

                    String skipUrl = repDataBean.getSkipUrl();

                    if (!StringUtil.isEmpty(skipUrl)) {

                        // Items flagged "1" get the user token appended, using "&" if the URL
                        // already has a query string and "?" otherwise.
                        if ("1".equals(repDataBean.getIsLand())) {  //是否落地
                            if (skipUrl.contains("?")) {
                                skipUrl = skipUrl + "&crmtoken=" + userUtils.getToken();
                            } else {
                                skipUrl = skipUrl + "?crmtoken=" + userUtils.getToken();
                            }
                        }

                        // For YW the page opens with the flag set to true and the method returns.
                        // For SMIL a language parameter is added and the case falls through to the
                        // shared call below. Any other code opens the URL unchanged.
                        switch (userUtils.getDimCode()) {
                            case YW:
                                //一网
                                ActivityManage.goToMyCommonWebViewActivity(context, skipUrl, true, false);
                                return;
                            case SMIL:
                                //斯迈尔  追加语言参数
                                if (skipUrl.contains("?")) {
                                    skipUrl = skipUrl + "&language=" + MyBaseAct.languageType;
                                } else {
                                    skipUrl = skipUrl + "?language=" + MyBaseAct.languageType;
                                }

                            // SMIL has no break, so it reaches this point and then the shared call
                            // below with its language-tagged URL.
                            default:
                                break;
                        }

                        ActivityManage.goToMyCommonWebViewActivity(context, skipUrl, false, false);
                    }
                }
            }
        });

        // The adapter, with its listener already set, is attached before auto-play starts.
        recycler.setAdapter(adapter);
        recycler.setAutoPlaying(true);
    }


}
