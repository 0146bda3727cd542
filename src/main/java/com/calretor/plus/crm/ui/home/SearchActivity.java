/*
 * Searches orders by VIN in two steps. A typed VIN of at least six characters fetches a paged list
 * of matching vehicles into the VIN list, and tapping one of those rows fetches its logistics
 * details into the result list, after which that VIN is saved as search history. The search icon,
 * the keyboard search action, pull-to-refresh and history rows all lead into getSearchVIN, and
 * load-more shares pageIndex with it, with the page rolled back when a request is refused or
 * fails. The history, VIN and result panels are switched by visibility inside the network
 * callbacks. The leave-word entry is shown only for dealer accounts, and only when a search finds
 * nothing or fails.
 */
package com.calretor.plus.crm.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.calretor.plus.crm.mode.SearchByVinBean;
import com.calretor.plus.crm.mode.SearchResultBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends MyBaseAct {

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

    @BindView(R.id.ll_leave_word)
    View ll_leave_word;
    @BindView(R.id.tv_leave_word)
    TextView tv_leave_word;

    private UserUtils userUtils;        //获取个人信息
    private SharedPreferencesUtil sharedPreferencesUtil;

    private HistoryDataAdapter historyDataAdapter;  //搜索历史适配器
    private SearchVINAdapter searchVINAdapter; //vin码适配器
    private SearchResultAdapter searchResultAdapter;    //搜索结果适配器

    private HistoryDataBean historyDataBean;        //历史数据

    /**
     * Kept in step with the edit field by afterTextChanged; every search path reads this value
     * rather than the EditText itself.
     */
    private String inputText = "";
    private List<SearchByVinBean.ListBean> vinDatas = new ArrayList<>();
    private List<SearchResultBean.RepDataBean> mDatas = new ArrayList<>();

    /**
     * One-based page for the VIN list. onLoadmore raises it before the request, and a refused or
     * failed load-more lowers it again, so pageIndex 2 becomes 3 and then goes back to 2.
     */
    private int pageIndex = 1;
    /**
     * Set together with simplifyId from the tapped VIN row and sent with the detail request, so
     * getSearchResult relies on a row having been tapped first.
     */
    private String DEALERCODE = "";
    private String simplifyId = "";

    /**
     * Read once in initView; it only decides whether the leave-word entry may appear.
     */
    private boolean isDealer = false;

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }


    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);

        userUtils = new UserUtils(this);
        isDealer = UserUtils.CustType.DEALER.equals(userUtils.getCustType());

        UIUtil.setImmerseLayout(SearchActivity.this, llTitle, true);

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(SearchActivity.this);

        searchVINAdapter = new SearchVINAdapter(vinDatas, SearchActivity.this);
        list_searchVIN.setAdapter(searchVINAdapter);

        searchResultAdapter = new SearchResultAdapter(SearchActivity.this, mDatas);
        listSearchResult.setAdapter(searchResultAdapter);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Appending an empty string turns the Editable into its current text, and this
                // also works when the Editable is empty.
                inputText = editable + "";
                if (StringUtil.isEmpty(inputText)) {
                    imgClose.setVisibility(View.GONE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The value 3 is EditorInfo.IME_ACTION_SEARCH. Returning false still lets the
                // editor carry out its default handling.
                if (i == 3) {
                    getSearchVIN(inputText, false);
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // The page is advanced before the request; getSearchVIN undoes this on refusal or
                // failure.
                pageIndex ++;
                getSearchVIN(inputText,true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageIndex = 1;
                getSearchVIN(inputText, false);
            }
        });

        listSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes mDatas, the same list that was handed to the result
                // adapter.
                SearchResultBean.RepDataBean bean = mDatas.get(i);
                ActivityManage.goToWuLiuDetailActivity(SearchActivity.this,bean.getVin(),bean.getOrderId(),bean.getCallOffRetailer());
            }
        });

        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Writing the tapped history entry into the field keeps inputText in step, so
                // later refresh and load-more calls repeat this same query.
                inputText = historyDataBean.getHistoryData().get(i);
                etInput.setText(inputText);

                getSearchVIN(inputText, false);
            }
        });

        list_searchVIN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // These are held in fields for the getSearchResult call that follows.
                DEALERCODE = vinDatas.get(i).getDealerCode();
                simplifyId = vinDatas.get(i).getSimplifyId();

                getSearchResult(vinDatas.get(i).getVin());
            }
        });

        //留言
        tv_leave_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToAddTouSuActivity(SearchActivity.this, "3",null,null, true);

            }
        });

        // History is loaded last, after the adapters and listeners are in place.
        initHistoryData();
    }

    private void initHistoryData() {
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, SearchActivity.this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @OnClick({R.id.img_search, R.id.img_close, R.id.tv_cancle,  R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                getSearchVIN(inputText, false);
                break;
            case R.id.img_close:
                etInput.setText("");
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_cleanHistory:
                historyDataBean = null;
                // Writes null under the same key that saveHistoryDatas uses, then rebuilds the
                // history adapter from whatever storage now returns.
                sharedPreferencesUtil.putObject("HISTORYDATA", historyDataBean);
                initHistoryData();
                break;
        }
    }


    /**
     * vin码搜索物流详情
     *
     * @param s VIN
     */
    public void getSearchResult(String s) {

        // Earlier details are dropped before the request, so a successful reply shows only this
        // VIN's rows.
        if (mDatas != null && mDatas.size() != 0) mDatas.clear();

        PostData postData = new PostData();
        postData.push("vin", s);
        postData.push("dealerCode", DEALERCODE);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByAppVin", postData, new MyArrayNetCallBack(SearchActivity.this) {
            @Override
            public void MyOnSuccess(String data, String msg) {

                rlSearchHistory.setVisibility(View.GONE);
                rl_searchVIN.setVisibility(View.GONE);
                listSearchResult.setVisibility(View.VISIBLE);

                Gson gson = new Gson();
                SearchResultBean searchResultBean = gson.fromJson(data, SearchResultBean.class);

                // The adapter appends the parsed rows. Together with the clear above, this leaves
                // one VIN's details on screen.
                searchResultAdapter.loadMoreDatas(searchResultBean.getRepData());

                // History is written only after a successful detail lookup, and it records the
                // tapped row's VIN rather than the typed text.
                saveHistoryDatas(s);
            }

            @Override
            public void MyOnFailure(String data) {
                showToastMessage(data);
            }
        });
    }


    /**
     * 搜索vin码
     */
    public void getSearchVIN(String vin, final boolean isloadmore) {

        // Each refusal closes both refresh indicators and returns a load-more's page, just as a
        // failed request does.
        if (StringUtil.isEmpty(vin)) {
            showToastMessage(R.string.searchContentNoEmpty);
            endPendingLoad(isloadmore);
            return;
        }

        // A five-character entry such as "ABC12" is refused here before any request is sent.
        if (vin.length() < 6) {
            showToastMessage(R.string.pleaseInputRightVin);
            endPendingLoad(isloadmore);
            return;
        }

        // A new search (not a load-more) starts again from the first page.
        if (!isloadmore) {
            pageIndex = 1;
        }
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("pageNum", pageIndex + "");
        postData.push("pageRows", "20");
        postData.push("status", "-1");
        postData.push("smCode", userUtils.getSMCode());

        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderListByRetailerCode", postData, new MyNetCallBack(SearchActivity.this) {
            @Override
            public void MyOnSuccess(String data, String msg) {

                Gson gson = new Gson();
                SearchByVinBean bean = gson.fromJson(data, SearchByVinBean.class);

                // An empty page shows the toast but leaves the panels as they were. On a load-more
                // this keeps the rows already loaded in view.
                if(bean == null || bean.getList().size() == 0) {
                    showToastMessage(R.string.noData);

                    ll_leave_word.setVisibility(isDealer ? View.VISIBLE : View.GONE);
                } else {
                    rl_searchVIN.setVisibility(View.VISIBLE);
                    rlSearchHistory.setVisibility(View.GONE);
                    listSearchResult.setVisibility(View.GONE);
                    ll_leave_word.setVisibility(View.GONE);
                }

                // A load-more appends to the current rows. A refresh or new search first clears
                // vinDatas and notifies the adapter, so the list restarts from page one.
                if(isloadmore){
                    refreshLayout.finishLoadmore();
                    if (bean != null) {
                        searchVINAdapter.loadMoreDatas(bean.getList());
                    }
                } else {
                    refreshLayout.finishRefresh();
                    vinDatas.clear();
                    searchVINAdapter.notifyDataSetChanged();
                    if (bean != null) {
                        searchVINAdapter.loadMoreDatas(bean.getList());
                    }
                }
            }

            @Override
            public void MyOnFailure(String msg) {

                // Both indicators are closed whichever kind of request failed. A failed load-more
                // gives back its page number so the next attempt asks for the same page.
                if (isloadmore) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);

                ll_leave_word.setVisibility(isDealer ? View.VISIBLE : View.GONE);

                showToastMessage(msg);
            }
        });
    }


    /**
     * Prepends the newest VIN to the stored list and keeps at most ten entries. For example, ten
     * stored entries A to J plus a new K give eleven, and removing index 10 drops J. Repeated VINs
     * are kept as separate entries.
     */
    public void saveHistoryDatas(String data) {
        historyDataBean = getDataFromHistory();
        if (historyDataBean == null) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(data);
            historyDataBean = new HistoryDataBean(strings);
        } else {
            historyDataBean.getHistoryData().add(0, data);
        }

        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }

        sharedPreferencesUtil.putObject("HISTORYDATA", historyDataBean);
    }


    public HistoryDataBean getDataFromHistory() {
        return sharedPreferencesUtil.getObject("HISTORYDATA", HistoryDataBean.class);
    }

    /**
     * Closes both indicators, since the caller may be either kind of request, and undoes the page
     * step that onLoadmore made.
     */
    private void endPendingLoad(boolean isloadmore) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadmore(false);
        if (isloadmore) {
            pageIndex--;
        }
    }
}
