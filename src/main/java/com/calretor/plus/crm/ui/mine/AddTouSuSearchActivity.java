/*
 * Lets the user look up vehicles by VIN, pick one, and hand it back through EventBus before the
 * screen closes. Text typed in the box is mirrored into inputText. Every search path feeds
 * getSearchVIN: the keyboard search key, the search icon, a history tap, pull-to-refresh and
 * load-more. getSearchVIN posts the VIN with a page number and fills vinDatas, which is the same
 * list the VIN adapter displays, so clearing or appending it changes the rows directly. Tapping a
 * result puts its VIN at the front of the saved history, which is kept in SharedPreferences under
 * the HISTORYADDTouSu key.
 */
package com.calretor.plus.crm.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyAddTouSuSearchVinEvent;
import com.calretor.plus.crm.mode.AddTouSuSearchByVinBean;
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.ui.home.HistoryDataAdapter;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索的界面
 */

public class AddTouSuSearchActivity extends MyBaseAct {

    @BindView(R.id.img_search)
    ImageView imgSearch;  //搜索按钮
    @BindView(R.id.et_input)
    EditText etInput;  //输入
    @BindView(R.id.img_close)
    ImageView imgClose;  //清除输入
    @BindView(R.id.tv_cancle)
    TextView tvCancle;  //取消按钮
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;  //搜索界面的标题部分
    @BindView(R.id.tv_cleanHistory)
    TextView tvCleanHistory;  //清除历史数据
    @BindView(R.id.list_history)
    ListView listHistory;  //搜索历史listview
    @BindView(R.id.rl_searchHistory)
    RelativeLayout rlSearchHistory;  //历史记录总界面
    @BindView(R.id.list_searchResult)
    ListView listSearchResult;  //搜索的结果列表
    @BindView(R.id.list_searchVIN)
    ListView list_searchVIN;
    /**
     * Once a search succeeds this container is shown and rlSearchHistory is hidden, switching the
     * screen from history to results.
     */
    @BindView(R.id.rl_searchVIN)
    RelativeLayout rl_searchVIN;
    @BindView(R.id.img_nodata)
    ImageView img_nodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HistoryDataAdapter historyDataAdapter;  //搜索历史的adapter
    /**
     * Kept in step with the edit box by the TextWatcher; every search reads this field rather than
     * etInput.
     */
    private String inputText = "";  //输入的文字
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * The history list's click handler indexes into this bean, so it must match what
     * historyDataAdapter was built from.
     */
    private HistoryDataBean historyDataBean;
    private AddTouSuSearchVINAdapter addTouSuSearchVINAdapter;
    /**
     * Handed to addTouSuSearchVINAdapter by reference, so clearing or appending here changes the
     * displayed rows and keeps positions aligned for the result click handler.
     */
    private List<AddTouSuSearchByVinBean.ListBean> vinDatas = new ArrayList<>();
    /**
     * Page number sent as pageNum; load-more raises it before the request and lowers it again when
     * the request is refused or fails, so the next attempt asks for the same page.
     */
    private int pageIndex = 1;  //刷新的页码

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        UIUtil.setImmerseLayout(this, llTitle, true);
        // Must be set before initHistoryData, which reads saved history through it.
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        // The generic result list stays hidden; VIN results go into list_searchVIN instead.
        listSearchResult.setVisibility(View.GONE);
        addTouSuSearchVINAdapter = new AddTouSuSearchVINAdapter(vinDatas, this);
        list_searchVIN.setAdapter(addTouSuSearchVINAdapter);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Appending to an empty string turns the Editable into a plain String. Clearing
                // the box through img_close also passes here, which leaves inputText empty and
                // hides the close icon.
                inputText = s + "";
                if (StringUtil.isEmpty(inputText)) {
                    imgClose.setVisibility(View.GONE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and it restarts at page 1
                // because isloadmore is false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //展示下拉刷新列表
                    getSearchVIN(inputText, false);
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // for it still runs.
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the call so the request asks for the next page; getSearchVIN
                // undoes this if the page cannot be fetched.
                pageIndex++;
                getSearchVIN(inputText, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getSearchVIN(inputText, false);
            }
        });
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked history entry becomes the new query and is written back into the
                // box, which runs the TextWatcher again with the same value.
                inputText = historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);
                getSearchVIN(inputText, false);
            }
        });
        list_searchVIN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean is read from vinDatas at the clicked position, which lines up with the
                // adapter rows because both use one list; history is saved and the event posted
                // before finish() closes the screen.
                saveHistoryDatas(vinDatas.get(position).getVin());
                EventBus.getDefault().post(new MyAddTouSuSearchVinEvent(vinDatas.get(position)));
                finish();
            }
        });
        initHistoryData();
    }


    private void initHistoryData() {
        //初始化历史记录
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @OnClick({R.id.img_close, R.id.img_search, R.id.tv_cancle, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:  //清楚输入的字
                etInput.setText("");
                break;
            case R.id.img_search:
                getSearchVIN(inputText, false);
                break;
            case R.id.tv_cancle:  //点击取消
                finish();
                break;
            case R.id.tv_cleanHistory:  //清除历史记录
                // Clearing drops both the in-memory bean and the stored value, then rebuilds the
                // history adapter from what preferences now return.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYADDTouSu", null);
                initHistoryData();
                break;
        }
    }

    /**
     * Fetches one page of VIN matches. A blank query is refused with a toast, and the refresh or
     * load-more animation is ended as failed. For load-more the page is also stepped back, so a
     * load-more at page 2 with an empty box returns pageIndex to 1. A fresh search restarts at
     * page 1 and replaces the results, while load-more appends.
     */
    public void getSearchVIN(String vin, boolean isloadmore) {
        if (StringUtil.isEmpty(vin)) {
            showToastMessage("搜索内容不能为空");
            if (isloadmore) {
                pageIndex--;
                refreshLayout.finishLoadmore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
            return;
        }
        if (!isloadmore) {
            pageIndex = 1;
        }
        PostData postData = new PostData();
        postData.push("vin", vin);
        // The page size is fixed at 10 rows, and pageNum comes from pageIndex: after a fresh
        // search, the third load-more sends 4.
        postData.push("pageNum", pageIndex + "");
        postData.push("pageRows", "10");
        postData.post();
        Log.e("wuyan", "url:crm/comment/queryCommentByVin");
        MyHttpUtil.myHttpPost("crm/comment/queryCommentByVin", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String res, String msg) {
                // The whole response body is parsed as AddTouSuSearchByVinBean and only its list
                // is kept, which may be null.
                List<AddTouSuSearchByVinBean.ListBean> list = new Gson().fromJson(res, AddTouSuSearchByVinBean.class).getList();
                // Any success swaps the history panel for the results panel, even when the list is
                // empty.
                rl_searchVIN.setVisibility(View.VISIBLE);
                rlSearchHistory.setVisibility(View.GONE);
                if (isloadmore) {
                    // A null or empty page on load-more adds nothing but still ends the load-more
                    // animation as successful.
                    if (list != null && list.size() > 0) {
                        addTouSuSearchVINAdapter.loadMoreDatas(list);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing empties the adapter's own list before the new page is appended, so
                    // a fresh search replaces the results rather than extending them; a null list
                    // is passed as an empty one.
                    vinDatas.clear();
                    addTouSuSearchVINAdapter.loadMoreDatas(list != null ? list : new ArrayList<AddTouSuSearchByVinBean.ListBean>());
                    refreshLayout.finishRefresh();
                    if (list == null || list.size() == 0)
                        showToastMessage("没有数据");
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // A failed load-more rewinds pageIndex so a retry requests the same page. A failed
                // refresh keeps the previous rows and calls showNoData.
                if (isloadmore) {
                    pageIndex--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    /**
     * Puts a VIN at the front of the saved history and writes the whole bean back. The list is
     * reloaded from preferences first rather than taken from the field, and a VIN already present
     * is added again instead of moved.
     */
    public void saveHistoryDatas(String historyData) {

        //...做一个筛选，最多保存十条
        historyDataBean = getDataFromHistory();
        if (historyDataBean == null) {
            List<String> historys = new ArrayList<>();
            historys.add(historyData);
            historyDataBean = new HistoryDataBean(historys);
        } else {
            historyDataBean.getHistoryData().add(0, historyData);
        }
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }
        // Stored as one object under the same key that getDataFromHistory and the clean-history
        // click use.
        sharedPreferencesUtil.putObject("HISTORYADDTouSu", historyDataBean);
    }

    public HistoryDataBean getDataFromHistory() {
        return sharedPreferencesUtil.getObject("HISTORYADDTouSu", HistoryDataBean.class);
    }
}
