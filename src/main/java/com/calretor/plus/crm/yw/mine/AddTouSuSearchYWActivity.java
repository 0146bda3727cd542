/*
 * Search screen that looks up records by VIN. Typed text is mirrored into inputText, and a
 * keyboard search, the search icon, a tapped history entry, pull-to-refresh or load-more all pass
 * it to getSearchVIN. getSearchVIN posts vin, pageNum and pageRows to
 * crm/comment/queryCommentByVin, with pageIndex tracking the page across calls. It fills
 * list_searchVIN from the parsed response and swaps the history panel for the result panel.
 * Tapping a result saves its VIN to the history stored in SharedPreferences under
 * HISTORYADDTouSuYW, posts it on the default EventBus and closes the screen, while initHistoryData
 * rebuilds the history list from that stored entry.
 */
package com.calretor.plus.crm.yw.mine;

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
import com.calretor.plus.crm.mode.AddTouSuSearchByVinBean;
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.ui.home.HistoryDataAdapter;
import com.calretor.plus.crm.ui.mine.AddTouSuSearchVINAdapter;
import com.calretor.plus.crm.yw.event.MyAddTouSuSearchVinEvent_YW;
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

public class AddTouSuSearchYWActivity extends MyBaseAct {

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

    @Override
    public int getContentView() {
        return R.layout.activity_search_yw;
    }

    private AddTouSuSearchVINAdapter addTouSuSearchVINAdapter;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Current search text, updated on every edit; it starts empty, and getSearchVIN rejects empty
     * text with a toast.
     */
    private String inputText = "";
    /**
     * Result rows; this same list instance is handed to addTouSuSearchVINAdapter, cleared on a
     * first-page search and read by position when a row is tapped.
     */
    private List<AddTouSuSearchByVinBean.ListBean> vinDatas = new ArrayList<>();
    /**
     * Page number sent as pageNum, starting at 1; reset for a new search or refresh, incremented
     * for load-more and decremented again if that load-more fails.
     */
    private int pageIndex = 1;
    private HistoryDataAdapter historyDataAdapter;
    /**
     * History last read from or written to preferences; it may be null when nothing is stored, and
     * the history item click reads entries from it by position.
     */
    private HistoryDataBean historyDataBean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        super.initView();
        UIUtil.setImmerseLayout(this, llTitle, true);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        // The alternate result list stays hidden; results appear in list_searchVIN inside
        // rl_searchVIN.
        listSearchResult.setVisibility(View.GONE);
        addTouSuSearchVINAdapter = new AddTouSuSearchVINAdapter(vinDatas, this);

        list_searchVIN.setAdapter(addTouSuSearchVINAdapter);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Concatenating with "" turns the Editable into a String snapshot, and the clear
                // icon is shown only while that text is non-empty.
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
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchVIN(inputText, false);
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the search starts.
                return false;
            }
        });
        // Pull-to-refresh restarts at page 1 with the same text, while load-more asks for the next
        // page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getSearchVIN(inputText, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getSearchVIN(inputText, false);

            }
        });
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Putting the entry into the box also updates inputText through the watcher, then
                // a fresh first-page search runs.
                inputText = historyDataBean.getHistoryData().get(i);
                etInput.setText(inputText);
                getSearchVIN(inputText, false);
            }
        });
        list_searchVIN.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The VIN is saved to history before it is posted and the screen closes, so the
                // next visit lists it.
                saveHistoryDatas(vinDatas.get(i).getVin());
                EventBus.getDefault().post(new MyAddTouSuSearchVinEvent_YW(vinDatas.get(i).getVin()));
                finish();
            }
        });
        initHistoryData();
    }

    private void initHistoryData() {
        //绑定搜索历史数据
        historyDataBean = getDataFromHistory();
        // The adapter gets the bean exactly as read, which may be null when nothing is stored.
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @OnClick({R.id.img_search, R.id.img_close, R.id.tv_cancle, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                getSearchVIN(inputText, false);

                break;
            case R.id.img_close:
                // Clearing the text also hides this icon through the text watcher.
                etInput.setText("");
                break;

            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_cleanHistory:
                // Writing null under the same key wipes the stored history; initHistoryData then
                // rebuilds the list adapter from what is read back.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYADDTouSuYW", null);
                initHistoryData();

                break;
        }
    }

    public void getSearchVIN(String vinNo, boolean isloadmore) {
        // Empty text never reaches the network, and pageIndex is left unchanged.
        if (StringUtil.isEmpty(vinNo)) {
            showToastMessage("搜索内容不能为空");
            return;
        }
        // Example: after page 2 has loaded, load-more sends pageNum 3, while a refresh or a new
        // search sends 1.
        if (isloadmore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        PostData postData = new PostData();
        postData.push("vin", vinNo);
        postData.push("pageNum", pageIndex + "");
        // Each page asks for ten rows.
        postData.push("pageRows", "10");
        postData.post();
        MyHttpUtil.myHttpPost("crm/comment/queryCommentByVin",  postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String successMsg) {
                AddTouSuSearchByVinBean bean = new Gson().fromJson(result, AddTouSuSearchByVinBean.class);
                List<AddTouSuSearchByVinBean.ListBean> data = (ArrayList<AddTouSuSearchByVinBean.ListBean>) bean.getList();
                // A missing list is treated as an empty page, so the size checks below never see
                // null.
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Any successful response, even an empty one, switches from the history panel to
                // the result panel.
                rl_searchVIN.setVisibility(View.VISIBLE);
                rlSearchHistory.setVisibility(View.GONE);
                if (isloadmore) {
                    if (data != null && data.size() > 0) {
                        addTouSuSearchVINAdapter.loadMoreDatas(data);
                    }
                    // The loading indicator is ended even when the page brought no rows.
                    refreshLayout.finishLoadmore();
                } else {
                    // For a first-page result, the old rows in vinDatas are cleared before the new
                    // page is handed to the adapter; an empty page also shows a toast.
                    vinDatas.clear();
                    addTouSuSearchVINAdapter.loadMoreDatas(data);
                    refreshLayout.finishRefresh();
                    if(data.size()==0){
                        showToastMessage("没有数据");
                    }
                }

            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (isloadmore) {
                    // Rolls back the increment made for this load-more, so a retry requests the
                    // same page; a failed first-page search shows the no-data state instead.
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
     * 保存搜索关键词到历史记录，最多保留10条
     */
    public void saveHistoryDatas(String historyStr) {
        // Re-reads the stored history instead of using the field, so the list written back starts
        // from what preferences hold.
        historyDataBean = getDataFromHistory();

        if (historyDataBean == null) {
            ArrayList<String> historyData = new ArrayList<>();
            historyData.add(historyStr);
            historyDataBean = new HistoryDataBean(historyData);
        } else {
            // A VIN already present returns early, so the list is neither reordered nor saved
            // again.
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (historyStr.equals(historyDataBean.getHistoryData().get(i))) {
                    return;
                }
            }
            // New entries go to index 0, keeping the newest first.
            historyDataBean.getHistoryData().add(0, historyStr);
        }
        // Example: with 10 stored entries, a new one makes 11, and the entry at index 10, the
        // oldest, is removed before saving.
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }

        sharedPreferencesUtil.putObject("HISTORYADDTouSuYW", historyDataBean);
    }

    /**
     * 读取保存的搜索历史记录
     */
    public HistoryDataBean getDataFromHistory() {
        HistoryDataBean historyDataBean = sharedPreferencesUtil.getObject("HISTORYADDTouSuYW", HistoryDataBean.class);
        return historyDataBean;
    }


}
