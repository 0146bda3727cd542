/*
 * Searches orders by VIN in two steps: the search text fills a paged list of matching vehicles,
 * tapping a match fetches its order details into a result list, and tapping a result opens the
 * logistics detail screen. The history, VIN-match and result panels share the screen, and each
 * response switches between them by visibility. The input text, the page number, and the dealer
 * code and simplify id of the tapped match are kept in fields that the callbacks share. Each
 * successful detail lookup puts that VIN at the head of a search history kept in shared
 * preferences and trimmed to ten entries.
 */
package com.calretor.plus.crm.lsg.myorder;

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

public class SearchActivityLSG extends MyBaseAct {

    private SharedPreferencesUtil sharedPreferencesUtil;

    private SearchVINAdapter searchVINAdapter;
    private SearchResultAdapterLSG searchResultAdapter;
    private HistoryDataAdapter historyDataAdapter;
    private HistoryDataBean historyDataBean;/*存储历史搜索记录*/
    /**
     * Kept in step by the text watcher; every search trigger reads this field, not the EditText.
     */
    private String inputText = "";                 /*搜索框输入内容*/

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    @BindView(R.id.tv_cleanHistory)
    TextView tvCleanHistory;
    @BindView(R.id.list_history)
    ListView listHistory;
    @BindView(R.id.rl_searchHistory)
    RelativeLayout rlSearchHistory;

    @BindView(R.id.list_searchVIN)
    ListView list_searchVIN;
    @BindView(R.id.rl_searchVIN)
    RelativeLayout rl_searchVIN;
    @BindView(R.id.list_searchResult)
    ListView listSearchResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_nodata)
    ImageView img_nodata;
    @BindView(R.id.ll_leave_word)
    View ll_leave_word;
    @BindView(R.id.tv_leave_word)
    TextView tv_leave_word;
    private List<SearchByVinBean.ListBean> vinDatas = new ArrayList<>(); /*搜索数据显示*/
    private List<SearchResultBean.RepDataBean> mDatas = new ArrayList<>(); /*搜索数据显示*/
    /**
     * Page numbers start at 1. onLoadmore raises this before requesting, and endPendingLoad or a
     * failed request lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Both values are set from the tapped VIN row and sent with the order-detail request.
     */
    private String DEALERCODE = "";
    private String simplifyId = "";
    private boolean isDealer = false; //经销商

    @Override
    public int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        UIUtil.setImmerseLayout(SearchActivityLSG.this, llTitle, true);
        UserUtils userUtils = new UserUtils(this);
        // Dealers get the leave-word entry when a search finds nothing or fails.
        isDealer = UserUtils.CustType.DEALER.equals(userUtils.getCustType());

        /*初始化操作*/
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(SearchActivityLSG.this);    //获得存储实例

        //VIN列表适配器
        searchVINAdapter = new SearchVINAdapter(vinDatas, SearchActivityLSG.this);
        list_searchVIN.setAdapter(searchVINAdapter);

        //搜索结果适配器
        searchResultAdapter = new SearchResultAdapterLSG(SearchActivityLSG.this, mDatas);
        listSearchResult.setAdapter(searchResultAdapter);

        /*-------------搜索框获取输入内容-------------*/
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Adding "" turns the Editable into its text; the clear icon is shown only while
                // the text is non-empty.
                inputText = editable + "";
                if (StringUtil.isEmpty(inputText)) {
                    imgClose.setVisibility(View.GONE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });
        /*-------------软键盘搜索键设置操作-------------*/
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search runs only for the keyboard's search action; returning false still
                // lets the editor do its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    getSearchVIN(inputText, false);        /*搜索字符串在数据库中查找符合结果*/

                }
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // The page is raised before the call, and getSearchVIN keeps it because isLoadMore
                // is true.
                ++pageIndex;
                getSearchVIN(inputText, true);        /*搜索字符串在数据库中查找符合结果*/
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh starts again from the first page.
                pageIndex = 1;
                getSearchVIN(inputText, false);        /*搜索字符串在数据库中查找符合结果*/
            }
        });


        /*-------------搜索结果项点击操作-------------*/
        listSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchResultBean.RepDataBean repDataBean = mDatas.get(position);
                ActivityManage.goToWuLiuDetailActivityLSG(SearchActivityLSG.this, repDataBean.getVin(), repDataBean.getCallOffRetailer());
            }
        });

        /*-------------显示历史搜索记录项点击操作-------------*/
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the stored history list; setText also fires the text
                // watcher, which sets inputText to the same value.
                inputText = historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);

                getSearchVIN(inputText, false);        /*搜索字符串在数据库中查找符合结果*/
            }
        });

        list_searchVIN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the request so getSearchResult can send them.
                DEALERCODE = vinDatas.get(position).getDealerCode();
                simplifyId = vinDatas.get(position).getSimplifyId();
                getSearchResult(vinDatas.get(position).getVin());
            }
        });

        //点击留言按钮
        tv_leave_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToAddTouSuActivity(SearchActivityLSG.this, "3", null, null,true);
            }
        });

        /*显示历史搜索记录数据*/
        initHistoryData();
    }

    /*
    * 显示历史搜索记录数据
    * */
    private void initHistoryData() {
        // getDataFromHistory can return null when nothing is stored, and the adapter gets whatever
        // comes back.
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, SearchActivityLSG.this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @OnClick({R.id.tv_cancle, R.id.img_close, R.id.img_search, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.img_close:
                etInput.setText("");
                break;
            case R.id.img_search:
                getSearchVIN(inputText, false);        /*搜索字符串在数据库中查找符合结果*/
                break;
            case R.id.tv_cleanHistory:                 /*删除历史搜索记录数据*/
                // Stores null under the history key, then rebuilds the adapter from storage, so
                // the list shows what is now saved.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYDATALSG", null);     //清空历史记录
                initHistoryData();
                break;
        }
    }


    public void getSearchResult(String s) {
        // Old results are dropped before the request is sent, even if the request then fails.
        if (mDatas != null && mDatas.size() != 0) {
            mDatas.clear();
        }
        PostData params = new PostData();
        params.push("vin", s);
        params.push("dealerCode", DEALERCODE);
        params.push("simplifyId", simplifyId);
        // post() is called after every field is pushed and before the request is sent, in the same
        // order as in getSearchVIN.
        params.post();

        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByAppVin", params, new MyArrayNetCallBack(SearchActivityLSG.this) {
            @Override
            public void MyOnSuccess(String data, String nextCallBackStr) {

                // A match shows only the results panel, and only a successful lookup is added to
                // the history.
                rlSearchHistory.setVisibility(View.GONE);
                rl_searchVIN.setVisibility(View.GONE);
                listSearchResult.setVisibility(View.VISIBLE);

                SearchResultBean searchResultBean = new Gson().fromJson(data, SearchResultBean.class);
                searchResultAdapter.loadMoreDatas(searchResultBean.getRepData());

                saveHistoryDatas(s);
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });
    }

    /*搜索字符串在数据库中查找符合结果
     * str:输入的字符串参数
     *
     * isLoadMore:
     *     1.true,为加载更多
     *     2.false，不为加载更多
     * */
    public void getSearchVIN(String str, boolean isLoadMore) {
        // Empty input or fewer than six characters never reaches the server. For example, a
        // five-character entry only shows a toast and ends any pending load.
        if (StringUtil.isEmpty(str)) {      //查询内容不能为空
            showToastMessage(R.string.searchContentNoEmpty);
            endPendingLoad(isLoadMore);
            return;
        } else if (str.length() < 6) {  //输入不符合位数规定
            showToastMessage(R.string.pleaseInputRightVin);
            endPendingLoad(isLoadMore);
            return;
        }

        // A new search restarts at page 1, while a load-more keeps the page that onLoadmore set.
        if (!isLoadMore) {
            pageIndex = 1;
        }
        PostData params = new PostData();
        params.push("vin", str);
        params.push("pageNum", pageIndex + "");
        // Asks for 20 rows per page with status -1.
        params.push("pageRows", "20");
        params.push("status", "-1");

        params.post();

        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderListByRetailerCode", params, new MyNetCallBack(SearchActivityLSG.this) {
            @Override
            public void MyOnSuccess(String data, String nextCallBackStr) {
                SearchByVinBean searchByVinBean = new Gson().fromJson(data, SearchByVinBean.class);
                // After the no-match branch, a null bean or list stops here; an empty list still
                // reaches the list update below.
                if (searchByVinBean == null || searchByVinBean.getList() == null || searchByVinBean.getList().size() ==0) {
                    showToastMessage(R.string.noData);
                    ll_leave_word.setVisibility(isDealer?View.VISIBLE:View.GONE);
                } else {
                    rl_searchVIN.setVisibility(View.VISIBLE);
                    rlSearchHistory.setVisibility(View.GONE);
                    listSearchResult.setVisibility(View.GONE);
                    ll_leave_word.setVisibility(View.GONE);
                }
                // Either indicator may be running, so both are ended before returning.
                if (searchByVinBean == null || searchByVinBean.getList() == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    return;
                }


                // A load-more appends the new page. A refresh first empties vinDatas, the list the
                // adapter was built on, and then loads page one into it.
                if (isLoadMore) {
                    refreshLayout.finishLoadmore();
                    searchVINAdapter.loadMoreDatas(searchByVinBean.getList());
                } else {
                    refreshLayout.finishRefresh();
                    vinDatas.clear();
                    searchVINAdapter.loadMoreDatas(searchByVinBean.getList());
                }
            }

            @Override
            public void MyOnFailure(String message) {

                // The page increment is undone so the next load-more asks for the same page again;
                // for example, pageIndex 3 drops to 2 and the retry requests 3.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                if (isLoadMore) {
                    pageIndex--;
                }

                ll_leave_word.setVisibility(isDealer?View.VISIBLE:View.GONE);
                showToastMessage(message);
            }
        });
    }

    /*
    * 保存搜索历史记录数据
    * */
    public void saveHistoryDatas(String inputString) {

        // Re-reads storage rather than using the field, so the saved list is the base for the new
        // entry.
        historyDataBean = getDataFromHistory();    /*取出历史记录数据*/

        /*历史数据搜索记录存储*/
        if (null == historyDataBean) {
            ArrayList<String> historyDatas = new ArrayList<>();

            historyDatas.add(inputString);     /*添加搜索记录*/

            historyDataBean = new HistoryDataBean(historyDatas);
        } else {
            // The newest entry goes to index 0. Earlier copies of the same VIN are not removed, so
            // a repeated search appears twice.
            historyDataBean.getHistoryData().add(0, inputString);     /*添加搜索记录*/
        }
        /*限制最多保存十条历史搜索记录数据*/
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i=0;i<historyDataBean.getHistoryData().size();i++) {
                if(i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }

        }
        /*存储历史搜索记录*/
        sharedPreferencesUtil.putObject("HISTORYDATALSG", historyDataBean);
    }

    /*
    * 从历史记录中取出搜索的历史存储数据
    * */
    public HistoryDataBean getDataFromHistory() {
        // Returns the stored history bean, or null when nothing is saved under the key.
        return sharedPreferencesUtil.getObject("HISTORYDATALSG", HistoryDataBean.class);
    }

    /**
     * Ends both indicators as unsuccessful and undoes the page increment that onLoadmore made
     * before the call.
     */
    private void endPendingLoad(boolean isLoadMore) {
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadmore(false);
        if (isLoadMore) {
            pageIndex--;
        }
    }
}
