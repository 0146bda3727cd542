/*
 * Runs the search screen for vehicle orders. A query of at least six characters comes from the
 * keyboard search action, the search icon or a tapped history entry, and getSearchVIN fetches it
 * as pages of 20 rows into the VIN list. Pull-to-refresh restarts at page 1 and load-more advances
 * pageIndex. Tapping a VIN row saves that row's dealer code and simplifyId, and getSearchResult
 * then loads the details into the result list; tapping a result opens its detail screen. Each VIN
 * whose details load is saved as history in shared preferences under "HISTORYDATALSV". Dealers are
 * shown a leave-word link when a search finds nothing or fails.
 */
package com.calretor.plus.crm.lsv.home;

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
import com.calretor.plus.crm.mode.SearchByVinBean;
import com.calretor.plus.crm.mode.SearchResultBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.ui.home.HistoryDataAdapter;
import com.calretor.plus.crm.ui.home.SearchVINAdapter;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * LSV-搜索页面
 */
public class SearchActivityLSV extends MyBaseAct {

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

    /**
     * History last read from preferences; null when nothing is stored or after the user clears it.
     */
    private HistoryDataBean historyDataBean;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private HistoryDataAdapter historyDataAdapter;
    /**
     * Kept in step with the input box by afterTextChanged, so every search path reads this field
     * rather than the EditText.
     */
    private String inputText = "";
    private SearchVINAdapter searchVINAdapter;
    /**
     * The same list instance is handed to SearchVINAdapter; a fresh search clears it before adding
     * the new page, while load-more only adds.
     */
    private List<SearchByVinBean.ListBean> vinDatas = new ArrayList<>();
    private SearchResultAdapterLSV searchResultAdapter;
    /**
     * Shared with the result adapter and emptied at the start of every getSearchResult call.
     */
    private List<SearchResultBean.RepDataBean> mDatas = new ArrayList<>();
    /**
     * One-based page sent as pageNum; load-more raises it before the request and lowers it again
     * on rejection or failure, so it stays on the last page that loaded.
     */
    private int pageIndex = 1;
    /**
     * Filled only when a VIN row is tapped and sent with the detail request; both remain empty
     * strings until then.
     */
    private String DEALERCODE = "";
    private String simplifyId = "";
    private boolean isDealer = false;

    @Override
    public void initView() {
        super.initView();
        UIUtil.setImmerseLayout(this, llTitle, true);
        addWaterMarkView(true);
        UserUtils userUtils = new UserUtils(this);
        // Decides whether the leave-word link appears after an empty or failed search.
        isDealer = UserUtils.CustType.DEALER.equals(userUtils.getCustType());
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        searchVINAdapter = new SearchVINAdapter(vinDatas, this);
        list_searchVIN.setAdapter(searchVINAdapter);
        searchResultAdapter = new SearchResultAdapterLSV(this, mDatas);
        listSearchResult.setAdapter(searchResultAdapter);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenation turns the Editable into a String; the clear icon shows only while
                // there is text.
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
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        getSearchVIN(inputText, false);
                        break;
                }

                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs after the search starts.
                return false;
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: from page 2 this requests page 3; if the request is refused or fails,
                // pageIndex falls back to 2.
                pageIndex++;
                getSearchVIN(inputText, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getSearchVIN(inputText, false);
            }
        });

        listSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchResultBean.RepDataBean bean = mDatas.get(position);
                ActivityManage.goToWuLiuDetailActivityLSV(SearchActivityLSV.this, bean.getVin(), bean.getCallOffRetailer());
            }
        });
        /**
         * 搜索历史
         */
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the stored history list directly, so the adapter must show
                // entries in the same order.
                inputText = historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);
                getSearchVIN(inputText, false);
            }
        });

        list_searchVIN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // These two values come from the tapped row and are read later by getSearchResult,
                // so they must be set before the call.
                DEALERCODE = vinDatas.get(position).getDealerCode();
                simplifyId = vinDatas.get(position).getSimplifyId();
                getSearchResult(vinDatas.get(position).getVin());
            }
        });

        tv_leave_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityManage.goToAddTouSuActivity(SearchActivityLSV.this, "3",  null, null, true);
            }
        });

        // Runs after the listeners are set up and fills the history list from preferences.
        initHistoryData();

    }

    private void initHistoryData() {
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.img_search, R.id.tv_cancle, R.id.img_close, R.id.tv_cleanHistory})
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
                // Writes null under the history key, then reloads, so the history adapter is
                // rebuilt from the now-cleared store.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYDATALSV", historyDataBean);
                initHistoryData();
                break;
        }
    }

    /**
     * 根据VIN查询物流信息
     *
     * @param vin vin
     */
    public void getSearchResult(final String vin) {

        // Emptied before the request so the new details replace the old ones, because the
        // adapter's loadMoreDatas adds to what is already there.
        if (mDatas != null && mDatas.size() != 0) {
            mDatas.clear();
        }

        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("dealerCode", DEALERCODE);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByAppVin", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                // A successful detail load hides the history and VIN panels and leaves only the
                // result list visible.
                rlSearchHistory.setVisibility(View.GONE);
                rl_searchVIN.setVisibility(View.GONE);
                listSearchResult.setVisibility(View.VISIBLE);
                SearchResultBean searchResultBean = new Gson().fromJson(result, SearchResultBean.class);
                searchResultAdapter.loadMoreDatas(searchResultBean.getRepData());
                // History records only VINs whose details loaded; a list search by itself adds
                // nothing.
                saveHistoryDatas(vin);
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * 通过VIN查询车辆列表
     *
     * @param vin vin
     */
    public void getSearchVIN(String vin, final boolean isloadmore) {
        // Empty input or input shorter than six characters is refused; for example "ABC12" (5
        // characters) gets the wrong-VIN toast, and endPendingLoad stops the spinners and undoes
        // any load-more increment.
        if (StringUtil.isEmpty(vin)) {
            showToastMessage(R.string.searchContentNoEmpty);
            endPendingLoad(isloadmore);
            return;
        }
        if (vin.length() < 6) {
            showToastMessage(R.string.pleaseInputRightVin);
            endPendingLoad(isloadmore);
            return;
        }

        // Any search that is not a load-more, including a refresh or a new query, starts again
        // from page 1.
        if (!isloadmore) {
            pageIndex = 1;
        }
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("pageNum", pageIndex + "");
        postData.push("pageRows", "20");
        postData.push("status", "-1");
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderListByRetailerCode", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                SearchByVinBean bean = new Gson().fromJson(result, SearchByVinBean.class);
                // With no rows the panels keep their current visibility; the link appears only for
                // dealers, and a non-empty result hides it again.
                if (null == bean || bean.getList().size() == 0) {
                    showToastMessage(R.string.noData);
                    ll_leave_word.setVisibility(isDealer ? View.VISIBLE : View.GONE);
                } else {
                    rl_searchVIN.setVisibility(View.VISIBLE);
                    rlSearchHistory.setVisibility(View.GONE);
                    listSearchResult.setVisibility(View.GONE);
                    ll_leave_word.setVisibility(View.GONE);
                }
                // A fresh search clears vinDatas before adding, so the list shows only page 1;
                // load-more adds the new rows below the existing ones.
                if (isloadmore) {
                    refreshLayout.finishLoadmore();
                    if (bean != null) {
                        searchVINAdapter.loadMoreDatas(bean.getList());
                    }
                } else {
                    refreshLayout.finishRefresh();
                    vinDatas.clear();
                    if (bean != null) {
                        searchVINAdapter.loadMoreDatas(bean.getList());
                    }
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                // Both indicators are finished because either kind of request may be pending.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                if (isloadmore) {
                    pageIndex--;
                }
                ll_leave_word.setVisibility(isDealer ? View.VISIBLE : View.GONE);
                showToastMessage(msg);
            }
        });
    }

    /**
     * Reads the store again first and puts the new VIN at the front, so the newest entry comes
     * first; a VIN searched again is added again and not moved. When the list passes ten, later
     * entries are removed, for example eleven entries become ten, and the result is written back.
     */
    public void saveHistoryDatas(String bean) {
        historyDataBean = getDataFromHistory();
        if (historyDataBean == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(bean);
            historyDataBean = new HistoryDataBean(list);
        } else {
            historyDataBean.getHistoryData().add(0, bean);
        }
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }
        sharedPreferencesUtil.putObject("HISTORYDATALSV", historyDataBean);
    }

    /**
     * May return null, which saveHistoryDatas handles by starting a new list.
     */
    public HistoryDataBean getDataFromHistory() {
        HistoryDataBean search = sharedPreferencesUtil.getObject("HISTORYDATALSV", HistoryDataBean.class);
        return search;
    }

    /**
     * Used by the early returns in getSearchVIN so a refresh or load-more started by the user does
     * not keep spinning, and so pageIndex stays on the last loaded page.
     */
    private void endPendingLoad(boolean isloadmore) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadmore(false);
        if (isloadmore) {
            pageIndex--;
        }
    }
}
