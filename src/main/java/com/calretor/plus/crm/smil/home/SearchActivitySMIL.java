/*
 * Handles a VIN search screen. The typed text is mirrored into inputText, and each search trigger
 * calls getSearchVIN: the keyboard search action, the search icon, a history tap and pull to
 * refresh. getSearchVIN posts the text with pageIndex and 20 rows per page and fills the VIN list,
 * appending when loading more. Tapping a VIN calls getSearchResult, which posts that VIN for the
 * first 10 orders, shows them in the result list and saves the VIN to a history of at most 10
 * entries kept in SharedPreferences under HISTORYDATASMIL. The success callbacks switch between
 * the history panel, the VIN panel and the result list by visibility.
 */
package com.calretor.plus.crm.smil.home;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mode.SearchByVinSMILBean;
import com.calretor.plus.crm.mode.SearchResultSMILBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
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

public class SearchActivitySMIL extends MyBaseAct {
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_cleanHistory)
    TextView tvCleanHistory;
    @BindView(R.id.list_history)
    ListView listHistory;
    @BindView(R.id.rl_searchHistory)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.list_searchResult)
    ListView listSearchResult;
    @BindView(R.id.list_searchVIN)
    ListView list_searchVIN;
    @BindView(R.id.rl_searchVIN)
    RelativeLayout rl_searchVIN;
    @BindView(R.id.img_nodata)
    ImageView img_nodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SharedPreferencesUtil sharedPreferencesUtil;

    private HistoryDataAdapter historyDataAdapter;
    private SearchVINAdapterSMIL searchVINAdapter;
    private SearchResultAdapterSMIL searchResultAdapter;

    /**
     * Kept in step with etInput by the text watcher, and read by every search trigger instead of
     * the EditText itself.
     */
    private String inputText = "";
    /**
     * Null when nothing is stored, for example right after the history is cleared.
     */
    private HistoryDataBean historyDataBean;
    private List<SearchByVinSMILBean.ListBean> vinDatas = new ArrayList<>();
    /**
     * Result rows handed to the result adapter. The result item click reads from this list by
     * position, so it must hold the rows being shown.
     */
    private List<SearchResultSMILBean.RepDataBean> mDatas = new ArrayList<>();
    /**
     * Page sent by getSearchVIN. Load-more raises it before the request; a refresh or a new search
     * resets it to 1.
     */
    private int pageIndex = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        UIUtil.setImmerseLayout(this, llTitle, true);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);

        searchVINAdapter = new SearchVINAdapterSMIL(vinDatas, this);
        list_searchVIN.setAdapter(searchVINAdapter);

        searchResultAdapter = new SearchResultAdapterSMIL(this, mDatas);
        listSearchResult.setAdapter(searchResultAdapter);


        //edittext输入变化监听
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Concatenating with an empty string turns the Editable into a String.
                inputText = editable + "";
                if (StringUtil.isEmpty(inputText)) {
                    imgClose.setVisibility(View.GONE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

        //搜索框回车监听
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // If triggered by an enter key, this is the event; otherwise, this is null.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search action starts a query. Returning false leaves the action
                    // unconsumed, so the editor still applies its default handling.
                    getSearchVIN(inputText, false);
                    return false;
                }
                return false;
            }
        });

        //下拉、上拉
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. endPendingLoad and the failure callback
                // lower it again when the request is rejected or fails.
                pageIndex++;
                getSearchVIN(inputText, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex=1;
                getSearchVIN(inputText, false);
            }
        });

        //查询结果item点击
        listSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SearchResultSMILBean.RepDataBean repDataBean=mDatas.get(i);
                ActivityManage.goToWuLiuDetailActivitySMIL(SearchActivitySMIL.this,
                        repDataBean.getVin(),repDataBean.getVessel(),repDataBean.getVoyage());
            }
        });

        //历史记录点击
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                inputText = historyDataBean.getHistoryData().get(i);
                // setText fires afterTextChanged, which also updates inputText and shows the close
                // icon.
                etInput.setText(inputText);
                getSearchVIN(inputText, false);
            }
        });

        //查询的VIN点击
        list_searchVIN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                getSearchResult(vinDatas.get(i).getVin());
            }
        });

        // Runs after the listeners are set, and builds the history list from storage.
        initHistoryData();

    }


    /**
     * Rebuilds the history adapter from what is stored. It may pass null when nothing has been
     * saved.
     */
    private void initHistoryData() {
        historyDataBean = getDataFromHistory();

        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }


    @OnClick({R.id.img_close, R.id.tv_cancle, R.id.tv_cleanHistory, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                getSearchVIN(inputText, false);
                break;
            case R.id.img_close:
                // Clearing the text goes through the text watcher, which empties inputText and
                // hides this icon.
                etInput.setText("");
                break;
            case R.id.tv_cancle:
                SearchActivitySMIL.this.finish();
                break;
            case R.id.tv_cleanHistory:
                // Stores null under the history key, then reloads, so the history list is rebuilt
                // from the cleared storage.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYDATASMIL", null);
                initHistoryData();
                break;
        }
    }

    //取运输单数据
    public void getSearchResult(final String vin) {
        // The previous results are removed before the request is sent, so they are gone even if
        // the request fails.
        if (mDatas != null && mDatas.size() != 0) {
            mDatas.clear();
        }

        PostData data = new PostData();
        data.push("vin", vin);
        data.push("pageNum", "1");
        data.push("pageRows", "10");
        data.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", data, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                rlSearchHistory.setVisibility(View.GONE);
                rl_searchVIN.setVisibility(View.GONE);
                listSearchResult.setVisibility(View.VISIBLE);
                SearchResultSMILBean searchResultSMILBean = new Gson().fromJson(response, SearchResultSMILBean.class);

                searchResultAdapter.loadMoreDatas(searchResultSMILBean.getRepData());

                //保存好历史记录
                saveHistoryDatas(vin);
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });

    }

    //根据输入框搜索vin列表
    //VIN车辆
    public void getSearchVIN(String text, final boolean isloadmore) {

        // An empty query ends any running refresh or load-more as failed, and undoes the page
        // increment that load-more made.
        if (StringUtil.isEmpty(text)) {
            showToastMessage(R.string.searchContentNoEmpty);
            endPendingLoad(isloadmore);
            return;
        }
        // Texts shorter than 6 characters are rejected the same way. For example, "ABC12" (5
        // characters) is rejected and "ABC123" is sent.
        if (text.length() < 6) {
            showToastMessage(R.string.pleaseInputRightVin);
            endPendingLoad(isloadmore);
            return;
        }

        // Any search that is not load-more starts again from page 1.
        if (!isloadmore) {
            pageIndex = 1;
        }
        PostData data = new PostData();
        data.push("vin", text);
        data.push("pageNum", pageIndex + "");
        data.push("pageRows", "20");
        data.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderListByRetailerCode", data, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String response, String msg) {

                SearchByVinSMILBean searchByVinSMILBean = new Gson().fromJson(response, SearchByVinSMILBean.class);
                // A null or empty response leaves the panels as they were. An empty list still
                // continues below: a refresh then clears the VIN list, and a load-more adds
                // nothing but keeps the raised pageIndex.
                if (searchByVinSMILBean == null || searchByVinSMILBean.getList().size() == 0) {
                    showToastMessage(R.string.noData);
                } else {
                    rl_searchVIN.setVisibility(View.VISIBLE);
                    rlSearchHistory.setVisibility(View.GONE);
                    listSearchResult.setVisibility(View.GONE);
                }
                // When the body cannot be parsed into a bean, both spinners are stopped and
                // nothing changes.
                if (searchByVinSMILBean == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    return;
                }

                if (isloadmore){
                    refreshLayout.finishLoadmore();
                    searchVINAdapter.loadMoreDatas(searchByVinSMILBean.getList());
                }else {
                    refreshLayout.finishRefresh();
                    // A refresh or new search replaces the VIN rows, while load-more only appends
                    // to them.
                    vinDatas.clear();

                    searchVINAdapter.loadMoreDatas(searchByVinSMILBean.getList());
                }

            }

            @Override
            public void MyOnFailure(String msg) {
                // Both spinners end as failed. A failed load-more gives back its page, so the next
                // load-more asks for the same page again.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                if (isloadmore) {
                    pageIndex--;
                }
                showToastMessage(msg);
            }
        });

    }


    //保存历史记录
    public void saveHistoryDatas(String vin) {
        // Reloads from storage so the new entry is added to the saved list. The bean held by the
        // history adapter is not touched.
        historyDataBean = getDataFromHistory();
        //包括历史记录，和新增加的记录
        if (historyDataBean == null) {
            ArrayList<String> datas = new ArrayList<>();
            datas.add(vin);
            historyDataBean = new HistoryDataBean(datas);
        } else {
            // The newest VIN goes first. A VIN already in the list is added again rather than
            // moved.
            historyDataBean.getHistoryData().add(0, vin);
        }

        //最多保持10条记录，超过10条，删除后面的记录
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }

        sharedPreferencesUtil.putObject("HISTORYDATASMIL", historyDataBean);
    }

    /**
     * The callers treat a null result as "no history saved".
     */
    public HistoryDataBean getDataFromHistory() {
        return sharedPreferencesUtil.getObject("HISTORYDATASMIL", HistoryDataBean.class);
    }

    /**
     * Finishes a request that was never sent in the same way as a failed one, but shows no
     * message. The callers show their own messages.
     */
    private void endPendingLoad(boolean isloadmore) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadmore(false);
        if (isloadmore) {
            pageIndex--;
        }
    }

}
