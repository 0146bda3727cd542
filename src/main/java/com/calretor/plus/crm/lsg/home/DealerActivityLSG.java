/*
 * Lets the user pick a dealer from a paged, searchable list and returns the choice to the calling
 * activity. initView reads the stored login info, connects the list to a DealerAdapterLSG that
 * shares the mDatas list, and sets up pull-to-refresh, load-more, search and empty-view reload
 * before making the first request. loadDatas posts the page number, a page size of 15, the search
 * text and the brand id. On success it appends the page through the adapter, with pageNum and
 * isNextPage carrying state across calls. Tapping a row sets RESULT_OK with dealerName and
 * dealerCode extras and finishes.
 */
package com.calretor.plus.crm.lsg.home;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DealerBeanLSG;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class DealerActivityLSG extends MyBaseAct {
    /**
     * 标题栏
     */
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.Rl_search)
    RelativeLayout RlSearch;
    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private DealerAdapterLSG dealerAdapterLSG;
    /**
     * This is the same list instance the adapter holds, so clearing it here and appending through
     * the adapter keep the row positions used on tap in step.
     */
    private ArrayList<DealerBeanLSG.RepDataBean.SmEntityDTOSBean> mDatas = new ArrayList<>();

    private int pageNum = 1;
    /**
     * Decides whether a fetched page gets appended. It is set to true on each successful refresh
     * and then overwritten by the server's isNext flag when the response carries one.
     */
    private boolean isNextPage = false;
    private UserBean userBean;//登录信息
    private SharedPreferencesUtil sharedPreferencesUtil;


    @Override
    public int getContentView() {
        return R.layout.activity_dealer_lsg;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        //获取用户信息
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        // This may be null if nothing is stored under USERINFO, and loadDatas then sends an empty
        // brand id.
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);

        dealerAdapterLSG = new DealerAdapterLSG(mDatas, this);
        lvContent.setAdapter(dealerAdapterLSG);

        //刷新控件
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request, and a failed load more steps it back again
                // in MyOnFailure.
                pageNum++;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadDatas(false);
            }
        });

        //搜索框有文字监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s + "")) {
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });

        //软键盘搜索键监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the search key on the soft keyboard.
                // Returning false leaves the default editor action handling in place.
                if (actionId == 3) {
                    loadDatas(false);
                }
                return false;
            }
        });

        //页面无数据时
        loading.setEmptyText(getString(R.string.noDataClickReload));
        // The empty view may have no image, so it is null-checked before being made a reload
        // button.
        ImageView igImg = loading.getEmptyImg();
        if (igImg != null) {
            igImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刷新
                    loadDatas(false);
                }
            });
        }

        // The first load runs after the listeners and the empty view are set up, so a failure can
        // already show the empty view.
        loadDatas(false);

        //点击哪个经销商
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDatas directly, since the adapter shows that same list in
                // order.
                String smName = mDatas.get(position).getSmName();
                String smCode = mDatas.get(position).getSmCode();
                Intent intent = new Intent();
                intent.putExtra("dealerName", smName);
                intent.putExtra("dealerCode", smCode);
                DealerActivityLSG.this.setResult(Activity.RESULT_OK, intent);
                DealerActivityLSG.this.finish();
            }
        });

    }

    /**
     * 加载数据
     * loadMore true 表示加载更多  false 表示刷新
     */
    private void loadDatas(boolean loadMore) {
        //刷新时从第一页开始
        if (!loadMore) {
            // A refresh or search always restarts at page 1, so callers can pass false without
            // resetting pageNum themselves.
            pageNum = 1;
        }
        String brandId = "";
        if (userBean != null && userBean.getCustomer() != null) {
            // The dim id is sent as text, and a missing user or customer leaves the brand id
            // empty.
            brandId = userBean.getCustomer().getDimId() + "";
        }

        PostData data = new PostData();
        data.push("pageNum", pageNum + "");
        data.push("pageRows", "15");
        data.push("name", etSearch.getText().toString().trim());
        data.push("brandId", brandId);
        data.post();

        MyHttpUtil.myHttpPost("crm/newCustomer/selectMSDealer", data, new MyArrayNetCallBack(this) {

            @Override
            public void MyOnSuccess(String result, String message) {
                DealerBeanLSG dealerBeanLSG = new Gson().fromJson(result, DealerBeanLSG.class);


                // Starts as an empty list, so a missing repData or entity list behaves like an
                // empty page rather than null.
                ArrayList<DealerBeanLSG.RepDataBean.SmEntityDTOSBean> datas = new ArrayList<>();
                if (dealerBeanLSG != null && dealerBeanLSG.getRepData() != null
                        && dealerBeanLSG.getRepData().getSmEntityDTOS() != null) {
                    // The cast assumes the parsed list is an ArrayList.
                    datas = (ArrayList<DealerBeanLSG.RepDataBean.SmEntityDTOSBean>) dealerBeanLSG.getRepData().getSmEntityDTOS();
                }

                // Example: a refresh returns 15 rows with isNext true, so mDatas is cleared,
                // filled with 15 rows, and isNextPage stays true. A load more for page 2 that
                // returns 7 rows with isNext false appends them, making 22, and sets isNextPage to
                // false. After that, further load-more pages are fetched but not appended until
                // the next refresh.
                if (loadMore) {
                    //加载更多
                    refreshLayout.finishLoadmore();
                } else {
                    //刷新
                    mDatas.clear();
                    isNextPage = true;
                    // The empty view or the content view is chosen only on refresh, and a load
                    // more keeps the current view.
                    if (datas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                    refreshLayout.finishRefresh();
                }
                if (isNextPage) {
                    dealerAdapterLSG.loadMore(datas);
                }

                if (dealerBeanLSG != null
                        && dealerBeanLSG.getRepData() != null
                        && dealerBeanLSG.getRepData().getPageUtil() != null) {
                    // Read after appending, so the flag governs the next page rather than this
                    // one.
                    isNextPage = dealerBeanLSG.getRepData().getPageUtil().isIsNext();
                }
            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
                // A failed load more steps the page back and stops the footer. A failed refresh also switches to the
                // empty view.
                if (loadMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    /**
     * Clearing the text fires afterTextChanged, which hides the close icon, but it does not reload
     * the list.
     */
    @OnClick({R.id.iv_search, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                loadDatas(false);
                break;
            case R.id.iv_close:
                etSearch.setText("");
                break;
        }
    }
}
