/*
 * Shows a paged list of sign orders matching a VIN search and lets the user act on one row at a
 * time. initView reads the stored customer from SharedPreferences and wires up the adapter and the
 * refresh layout. loadDatas fills mDatas with pages of ten rows from crm/sign/getLsgSignOrder.
 * Tapping a row's image selects it and shows the bottom button; that button, or a row's own
 * confirm button, fills signIds from the chosen row. Then either the agreement check, or a confirm
 * dialog followed by a location permission step and a location lookup, ends in a submit; after a
 * successful submit, EventBus events go to the sign pages and page one reloads.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeSignPageLsgEvent;
import com.calretor.plus.crm.events.MyElectSearchReflashEvent;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.mode.ElectSearchLSGBean;
import com.calretor.plus.crm.mode.PingJiaBaseBean;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtilsLSG;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-电子签收搜索结果
 *
 */
public class ElectSearchLSGFragment extends MyBaseFra {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * VIN query sent with every page request; initView sets it from the fragment argument and each
     * loadDatas call replaces it.
     */
    private String searchVins = "";
    /**
     * 1-based number of the last requested page; load more raises it before the request and a
     * failed load more lowers it again.
     */
    private int pageNum = 1;
    private ElectSearchLSGAdapter electSearchLSGAdapter;
    private ArrayList<ElectSearchLSGBean.PageBean.ListBean> mDatas;
    /**
     * Set from the server's isLastPage flag after each successful response; while it is true,
     * load-more results are not appended.
     */
    private boolean isLastpage = false;
    /**
     * Index into mDatas of the row last tapped through the image listener; the bottom button and
     * checkXieYi act on the row at this index.
     */
    private int selectPosition;
    /**
     * Passed to the adapter; true only for custType "3" together with canReceive "1".
     */
    private boolean canSign = false;
    /**
     * Sent as smCode with each page request; empty when no customer object is stored.
     */
    private String smCode;

    /**
     * SignId entries for the next submission; each action rebuilds it with the single row being
     * acted on.
     */
    private ArrayList<SignId> signIds = new ArrayList<>();

    /**
     * Stores the search text under "vins" so initView can read it back from the arguments.
     */
    public static ElectSearchLSGFragment newInstance(String vins) {
        Bundle bundle = new Bundle();
        bundle.putString("vins", vins);
        ElectSearchLSGFragment fragment = new ElectSearchLSGFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_electsearch_lsg;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Without a stored PrimaryKeyBean, custType and smCode both stay empty and canSign ends up
        // false.
        PrimaryKeyBean bean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        String custType = "";
        if (bean != null) {
            custType = bean.getCustType();
        }

        if (bean != null) {
            smCode = bean.getSmCode();
        } else {
            smCode = "";
        }


        // The custType comparison runs first, so when bean is null custType is empty, the check
        // fails and getCanReceive is never called on null.
        if ("3".equals(custType) && "1".equals(bean.getCanReceive())) {
            canSign = true;
        } else {
            canSign = false;
        }
        searchVins = getArguments().getString("vins");

        mDatas = new ArrayList<>();
        electSearchLSGAdapter = new ElectSearchLSGAdapter(getActivity(), mDatas,canSign);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(electSearchLSGAdapter);

        electSearchLSGAdapter.setOnImgClickListener(new ElectSearchLSGAdapter.OnImgClickListener() {
            @Override
            public void onImgClick(int pos) {

                // Single-selection toggle: tapping the selected row clears it and hides the bottom
                // bar, while tapping any other row clears every flag, selects that row and shows
                // the bar. For example, with row 2 selected, tapping row 5 leaves only row 5
                // selected.
                selectPosition = pos;
                if (mDatas.get(pos).isSelect()) {
                    mDatas.get(pos).setSelect(false);
                    rlBottom.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setSelect(false);
                    }
                    mDatas.get(pos).setSelect(true);
                    rlBottom.setVisibility(View.VISIBLE);

                    // The button label follows the row's dataType: arrivedConfirm for 0,
                    // zhisunConfirm for 1, and any other value keeps the previous label.
                    if (mDatas.get(pos).getDataType() == 0) {
                        tvCommit.setText(getString(R.string.arrivedConfirm));
                    } else if (mDatas.get(pos).getDataType() == 1) {
                        tvCommit.setText(getString(R.string.zhisunConfirm));
                    }
                }
                electSearchLSGAdapter.notifyDataSetChanged();
            }
        });


        electSearchLSGAdapter.setOnSureClickListener(new ElectSearchLSGAdapter.OnSureClickListener() {
            @Override
            public void onSureClick(int pos) {
                // Uses the position reported by the adapter rather than selectPosition, so this
                // path works without selecting the row first.
                signIds.clear();

                SignId id = new SignId();
                id.setIsLose(mDatas.get(pos).getIsLose());
                id.setOrderId(mDatas.get(pos).getOrderId());
                id.setReceiveId(mDatas.get(pos).getReceiveId());
                id.setVin(mDatas.get(pos).getVin());
                signIds.add(id);
                // The submission continues only if the user answers yes in this dialog.
                showUnZhiSunSure(getString(R.string.isSureChuli));
            }
        });


        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances to the next page before the request; loadDatas undoes this if the
                // request fails.
                pageNum++;
                loadDatas(true, searchVins);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                // Hides the bottom bar because the refresh reloads the rows the selection belonged
                // to.
                rlBottom.setVisibility(View.GONE);
                loadDatas(false, searchVins);
            }
        });


        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before any row has loaded, when mDatas.get would throw.
                if (mDatas == null || mDatas.size() == 0) {
                    return;
                }

                //0 签收,签收要先看协议
                //1 无问题确认
                if (mDatas.get(selectPosition).getDataType() == 0) {
                    // checkXieYi builds a new signIds list and also copies isReceive, which the
                    // dataType 1 branch below leaves out.
                    checkXieYi();
                } else if (mDatas.get(selectPosition).getDataType() == 1) {
                    signIds.clear();

                    SignId id = new SignId();
                    id.setIsLose(mDatas.get(selectPosition).getIsLose());
                    id.setOrderId(mDatas.get(selectPosition).getOrderId());
                    id.setReceiveId(mDatas.get(selectPosition).getReceiveId());
                    id.setVin(mDatas.get(selectPosition).getVin());
                    signIds.add(id);
                    showUnZhiSunSure("是否无问题确认");

                }
            }
        });
    }

    /**
     * Public so the event handler and the submit callbacks can reload. A refresh (isLoadMore
     * false) always requests page 1, while load more uses the pageNum the refresh layout already
     * raised. For example, after two load-mores the request carries pageNum "3" and pageSize "10",
     * asking for rows 21 to 30.
     */
    public void loadDatas(boolean isLoadMore, String searchVins) {
        this.searchVins = searchVins;
        if (!isLoadMore) {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", "10");
        postData.push("smCode", smCode);
        postData.push("vin", this.searchVins);
        postData.post();


        MyHttpUtil.myHttpPost("crm/sign/getLsgSignOrder", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                ElectSearchLSGBean myReceiveSureBean = new Gson().fromJson(result, ElectSearchLSGBean.class);
                ArrayList<ElectSearchLSGBean.PageBean.ListBean> newDatas;
                // A missing body or page is treated as an empty page; on refresh this leads to the
                // no-data view.
                if (myReceiveSureBean != null && myReceiveSureBean.getPage() != null) {
                    newDatas = (ArrayList<ElectSearchLSGBean.PageBean.ListBean>) myReceiveSureBean.getPage().getList();
                } else {
                    newDatas = new ArrayList<>();
                }
                // Load more appends only while the previous response did not mark the last page,
                // and always ends the load-more animation.
                if (isLoadMore) {
                    if (!isLastpage) {
                        electSearchLSGAdapter.loadMoreDatas(newDatas);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh clears the current rows and resets isLastpage before adding page
                    // one, so old rows never mix with the new results.
                    mDatas.clear();
                    isLastpage = false;
                    electSearchLSGAdapter.loadMoreDatas(newDatas);
                    refreshLayout.finishRefresh();
                    if (newDatas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                        // Evaluation dictionary items are requested only when the refresh returned
                        // rows.
                        getPingjiaDictItems();
                    }
                }
                // isLastpage is updated only after the rows are handled, so the check above uses
                // the flag from the previous page.
                if (myReceiveSureBean != null && myReceiveSureBean.getPage() != null) {
                    isLastpage = myReceiveSureBean.getPage().isIsLastPage();
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (isLoadMore) {
                    // Rolls pageNum back so the next load more asks for the same page again; for
                    // example, a failed request for page 3 leaves pageNum at 2.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh ends the refresh animation as unsuccessful and shows the
                    // no-data view.
                    showNoData();
                }
            }
        });
    }


    /**
     * Fetches the dictionary entries for codes Praise and NegativeComment and hands them to the
     * adapter; a null item list leaves the adapter's items as they were, and a failure only shows
     * a toast.
     */
    private void getPingjiaDictItems() {
        PostData postData = new PostData();
        List<String> codeList = new ArrayList<>();
        codeList.add("Praise");
        codeList.add("NegativeComment");
        postData.pushArray("codes", codeList);
        postData.post();

        MyHttpUtil.myHttpPost("common/crm/dict/listByCode", postData, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                PingJiaBaseBean baseBean = new Gson().fromJson(result, PingJiaBaseBean.class);
                List<PingJiaDictItemsBean> items = baseBean.getRepData();
                if (items != null) {
                    electSearchLSGAdapter.setPingJiaItems(items);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }


    /**
     * Shows msg with no/yes buttons, and only yes continues. If fine location is already granted,
     * the code uses the coordinates cached in MainActivityLSG or fetches new ones. Otherwise it
     * first explains the request and then asks for the permission. A grant leads to the same
     * cached-or-fetch choice, a denial submits with empty latitude and longitude, and cancelling
     * the explanation submits nothing.
     */
    private void showUnZhiSunSure(String msg) {
        CustomerDialog selectDialog = new CustomerDialog();
        selectDialog.showSelectDialog(getContext(), msg, getString(R.string.no), getString(R.string.yes));
        selectDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // 对应的 android 权限名称。
                String permissionStr = Manifest.permission.ACCESS_FINE_LOCATION;
                // 判断是否拥有定位权限。
                if (!PermissionX.isGranted(requireContext(), permissionStr)) {
                    // 提示用户申请定位权限获取经纬度
                    CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog(
                            "申请定位权限用于获取定位信息，提供服务",
                            "确认","取消");
                    customerNotificationSetDialog.showSelectDialog(getContext());
                    customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() {
                            //申请定位权限
                            PermissionX.init(ElectSearchLSGFragment.this)
                                    .permissions(permissionStr)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            //如果默认没有地址,就要去获取地址
                                            if (TextUtils.isEmpty(MainActivityLSG.mLatitudeLSG)) {


                                                getLatAndLon();
                                            } else {

                                                // Only the latitude is checked for a cached value;
                                                // the longitude from MainActivityLSG is sent as it
                                                // stands.
                                                unZhiSunSure(MainActivityLSG.mLatitudeLSG, MainActivityLSG.mLongitudeLSG);
                                            }

                                        } else {
                                            // 用户拒绝了定位权限
                                            unZhiSunSure("", "");

                                        }
                                    });
                        }

                        @Override
                        public void myCancel() {

                        }
                    });

                } else {
                    //有权限就直接进行位置获取
                    try {
                        // The same cached-or-fetch choice as after a granted request; an exception
                        // here is only logged and nothing is submitted.
                        if (TextUtils.isEmpty(MainActivityLSG.mLatitudeLSG)) {
                            getLatAndLon();
                        } else {
                             unZhiSunSure(MainActivityLSG.mLatitudeLSG, MainActivityLSG.mLongitudeLSG);
                        }
                    } catch (Exception ex) {

                       LogUtil.i("ACCESS_FINE_LOCATION","Please turn on location permission");

                    }
                }
            }

            @Override
            public void mycancle() {

            }
        });

    }


    /**
     * Starts a one-shot location lookup: the first result stops updates and submits signIds with
     * that latitude and longitude, and the address string is not used.
     */
    private void getLatAndLon() {
        MyLocationUtils myLocationUtils = new MyLocationUtils(getContext());
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String mLatitude, String mLongitude, String addressStr) {
                myLocationUtils.stopLocation();
                unZhiSunSure(mLatitude,mLongitude);
                Log.i("x_log", "mLatitude=" + mLatitude + "mLongitude=" + mLongitude);
            }
        });
    }


    /**
     * Submits the current signIds with signFrom "2". On success, the pending list is refreshed and
     * the pager switches to page index 2. Failures show the message.
     */
    public void unZhiSunSure(String mLatitudeGroup,String mLongitudeGroup) {
        // Sends whatever signIds holds at call time, so the caller fills it first; the first
        // parameter goes out as orderLatitude and the second as orderLongitude.
        PostData postData = new PostData();
        postData.pushArray("signIds", signIds);
        postData.push("orderLongitude", mLongitudeGroup);
        postData.push("orderLatitude", mLatitudeGroup);
        postData.push("signFrom", "2");
        postData.post();

        MyHttpUtil.myHttpPost("crm/sign/affirmMassLoss", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                //刷新待签收列表
                EventBus.getDefault().post(new MyReflashEventLSG());
                //切换页面
                EventBus.getDefault().post(new MyChangeSignPageLsgEvent(2));

                // Reloads page one of the same search and hides the bottom bar, since the
                // selection no longer applies.
                loadDatas(false, searchVins);
                rlBottom.setVisibility(View.GONE);
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * Signing path for dataType 0 rows: it builds a fresh signIds with the selected row, including
     * isReceive, and hands it to the SignXieYiUtilsLSG singleton, which runs the agreement check.
     * Only that check's signSuccess callback continues here, and its page switch event carries 1
     * instead of the 2 that unZhiSunSure sends.
     */
    public void checkXieYi() {
        SignXieYiUtilsLSG signXieYiUtils = SignXieYiUtilsLSG.getInstance();
        signIds = new ArrayList<>();
        SignId id = new SignId();
        id.setIsLose(mDatas.get(selectPosition).getIsLose());
        id.setOrderId(mDatas.get(selectPosition).getOrderId());
        id.setReceiveId(mDatas.get(selectPosition).getReceiveId());
        id.setVin(mDatas.get(selectPosition).getVin());
        id.setIsReceive(mDatas.get(selectPosition).getIsReceive());
        signIds.add(id);

        signXieYiUtils.checkSign(getActivity(), signIds);
        signXieYiUtils.setSignXieYiListener(new SignXieYiUtilsLSG.SignXieYiListener() {
            @Override
            public void signSuccess() {
                //刷新待签收列表
                EventBus.getDefault().post(new MyReflashEventLSG());
                EventBus.getDefault().post(new MyChangeSignPageLsgEvent(1));

                loadDatas(false, searchVins);
                rlBottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * On the main thread, a MyElectSearchReflashEvent reloads page one of the current search and
     * hides the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThread(MyElectSearchReflashEvent event) {
        loadDatas(false, searchVins);
        rlBottom.setVisibility(View.GONE);
    }

}
