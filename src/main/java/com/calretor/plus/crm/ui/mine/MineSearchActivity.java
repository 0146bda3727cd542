/*
 * Search screen for a VIN: typed text is mirrored into inputText, and a search from the keyboard,
 * the search icon or a history entry first checks that the text is non-empty and at least six
 * characters long. A valid query is saved to a history list persisted in SharedPreferences, newest
 * first and at most ten entries, and then posted to the shipment list endpoint. A non-empty result
 * hides the history panel and shows the matches in a RecyclerView that opens the detail screen on
 * tap. An empty result or a failure shows the history again, plus the leave-word bar for dealers.
 * onResume reloads the history on every return, so historyDataBean and its adapter exist before
 * any search or history click can use them.
 */
package com.calretor.plus.crm.ui.mine;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.ui.home.HistoryDataAdapter;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 我的 - VIN 搜索页
 */
public class MineSearchActivity extends MyBaseAct {


    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;//状态栏
    @BindView(R.id.et_input)
    EditText etInput;//搜索内容
    @BindView(R.id.img_close)
    ImageView imgClose;//关闭搜索内容
    @BindView(R.id.img_search)
    ImageView imgSearch;//搜索
    @BindView(R.id.tv_cancel)
    TextView tvCancel;//取消
    @BindView(R.id.rl_searchHistory)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.tv_cleanHistory)
    TextView tvCleanHistory;
    @BindView(R.id.list_history)
    ListView listHistory;

    @BindView(R.id.ll_leave_word)
    View ll_leave_word;                 // 底部留言布局  dealer 权限可见
    @BindView(R.id.tv_leave_word)
    TextView tv_leave_word;             // 底部留言按钮
    @BindView(R.id.rv_vin_search)
    RecyclerView rvVinSearch;

    /**
     * Rebuilt on every onResume from the freshly loaded history bean.
     */
    private HistoryDataAdapter historyDataAdapter;
    /**
     * Holds the list that the history adapter shows, that history clicks index into and that is
     * written back to preferences.
     */
    private HistoryDataBean historyDataBean;
    /**
     * Current query text; kept in step with the input by the text watcher and also set when a
     * history entry is picked.
     */
    private String inputText = "";
    /**
     * Set once in initView and used to show the leave-word bar only to dealers when there is no
     * result.
     */
    private boolean isDealer = false;  // 判断权限   经销商 true。  其他 false
    private SharedPreferencesUtil sharedPreferencesUtil;  // 用于保存搜索历史记录
    /**
     * The same list instance is handed to the adapter, so later results replace its contents in
     * place instead of swapping lists.
     */
    private List<WuLiuDetailBean> vinSearchList;
    /**
     * Created lazily on the first non-empty result; null until then.
     */
    private VinSearchAdapter vinSearchAdapter;

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        UIUtil.setImmerseLayout(this, rvTitle, true);
        UserUtils userUtils = new UserUtils(this);
        // Compares the dealer constant against the stored customer type, so a null type simply
        // yields false.
        isDealer = (UserUtils.CustType.DEALER.equals(userUtils.getCustType()));

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Converts the Editable to a String and shows the clear icon only while there is text,
            // e.g. "A" shows it and "" hides it.
            @Override
            public void afterTextChanged(Editable s) {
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
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed for default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    goToWuLiuDetailActivity();
                }
                return false;
            }
        });

        //点击搜索历史
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Position i indexes the same list the adapter was built from; setting the text
                // also fires the watcher, which writes the same value into inputText.
                inputText = historyDataBean.getHistoryData().get(i);
                etInput.setText(inputText);
                goToWuLiuDetailActivity();
            }
        });

        tv_leave_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.goToAddTouSuActivity(MineSearchActivity.this, "3", null, null, true);
            }
        });

    }


    //校验输入后搜索
    private void goToWuLiuDetailActivity() {
        // Runs the checks, then saves history, then searches, e.g. "ABC12" (5 chars) is rejected
        // with a toast while "ABC123" passes; because history is saved before the request, a query
        // that later fails or returns nothing is still recorded.
        if (StringUtil.isEmpty(inputText)) {
            showToastMessage(R.string.searchContentNoEmpty);
            return;
        }

        //规则验证 至少6位
        if (inputText.length() < 6) {
            showToastMessage(R.string.pleaseInputRightVin);
            return;
        }

        //保存查询历史记录
        saveHistoryDatas();
        //查询数据
        searchData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHistoryData();
    }


    /**
     * desc : 搜索查询
     */
    public void searchData() {

        // The request carries the VIN, an empty dealerCode and operateFrom pushed as an array
        // holding 2.
        PostData postData = new PostData();
        postData.push("vin", inputText);
        postData.push("dealerCode", "");
        postData.pushArray("operateFrom", 2);
        postData.post();
        MyHttpUtil.myHttpPost("standard/crm/crmOrder/getMySendShipmentList", postData, new MyNetCallBack(MineSearchActivity.this) {
            @Override
            public void MyOnSuccess(String data, String errMsg) {
                // The TypeToken keeps the generic element type so Gson builds a list of
                // WuLiuDetailBean instead of untyped maps.
                Type listType = new TypeToken<List<WuLiuDetailBean>>() {
                }.getType();
                List<WuLiuDetailBean> vinSearchSynchList = new Gson().fromJson(data, listType);
                // A null or empty list is handled like no match: the history panel comes back, and
                // dealers also see the leave-word bar.
                if (vinSearchSynchList == null || vinSearchSynchList.isEmpty()) {
                    rlSearchHistory.setVisibility(View.VISIBLE);
                    rvVinSearch.setVisibility(View.GONE);
                    ll_leave_word.setVisibility(isDealer ? View.VISIBLE : View.GONE);
                    historyDataAdapter.notifyDataSetChanged();
                } else {
                    // 有结果时， 显示查询列表
                    ll_leave_word.setVisibility(View.GONE);
                    rlSearchHistory.setVisibility(View.GONE);
                    rvVinSearch.setVisibility(View.VISIBLE);
                    // First match: builds the list, layout manager and adapter once and registers
                    // the tap handler.
                    if (vinSearchAdapter == null) {
                        vinSearchList = new ArrayList<>();
                        vinSearchList.addAll(vinSearchSynchList);
                        LinearLayoutManager manager = new LinearLayoutManager(MineSearchActivity.this);
                        rvVinSearch.setLayoutManager(manager);
                        vinSearchAdapter = new VinSearchAdapter(MineSearchActivity.this,vinSearchList);
                        rvVinSearch.setAdapter(vinSearchAdapter);
                        vinSearchAdapter.setOnItemClickListener(new VinSearchAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) { //点击查看运输详情
                                // Position indexes vinSearchList, the same list the adapter
                                // renders; a null entry is ignored.
                                WuLiuDetailBean bean = vinSearchList.get(position);
                                if (bean == null) {
                                    return;
                                }
                                ActivityManage.goToWuLiuDetailActivity(MineSearchActivity.this, bean.getVin(), bean);
                            }
                        });
                    } else {
                        // Later matches refill the shared list and refresh the existing adapter,
                        // keeping the one tap handler.
                        vinSearchList.clear();
                        vinSearchList.addAll(vinSearchSynchList);
                        vinSearchAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void MyOnFailure(String errMsg) {
                // On failure the error text is shown and the screen returns to the same history
                // layout as an empty result.
                showToastMessage(errMsg);
                rlSearchHistory.setVisibility(View.VISIBLE);
                ll_leave_word.setVisibility(isDealer ? View.VISIBLE : View.GONE);
                rvVinSearch.setVisibility(View.GONE);
                historyDataAdapter.notifyDataSetChanged();
            }
        });
    }

    //搜索历史记录
    private void initHistoryData() {
        getDataFromHistory();
        // A new adapter is built over the reloaded bean each time, replacing the one set on the
        // list.
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_mine_search;
    }


    @OnClick({R.id.img_close, R.id.img_search, R.id.tv_cancel, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Clearing the text triggers the watcher, which empties inputText and hides this
                // icon.
                etInput.setText("");
                break;
            case R.id.img_search:
                goToWuLiuDetailActivity();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_cleanHistory:
                // Empties the in-memory list the adapter shows and overwrites the stored entry
                // with null; the next load falls back to an empty bean when nothing is read back.
                historyDataBean.getHistoryData().clear();
                sharedPreferencesUtil.putObject("HISTORY_DATA_MINE", null);
                historyDataAdapter.notifyDataSetChanged();
                break;
        }
    }

    // 最新记录放在最前，最多保留10条
    private void saveHistoryDatas() {
        // Newest entry goes first and duplicates are kept; with ten entries the add makes eleven,
        // and removing index 10 drops the oldest, so one add never leaves more than ten.
        historyDataBean.getHistoryData().add(0, inputText);
        if (historyDataBean.getHistoryData().size() > 10) {
            historyDataBean.getHistoryData().remove(10);
        }
        sharedPreferencesUtil.putObject("HISTORY_DATA_MINE", historyDataBean);
    }

    private void getDataFromHistory() {
        // The same preference key is used by save and clear, so all three operate on one stored
        // history.
        historyDataBean = sharedPreferencesUtil.getObject("HISTORY_DATA_MINE", HistoryDataBean.class); // 上一次保存的查询记录
        // Falls back to an empty bean so history clicks, saves and clears never see a null bean.
        if (historyDataBean == null) {
            ArrayList<String> historyDataList = new ArrayList<>();
            historyDataBean = new HistoryDataBean(historyDataList);
        }
    }
}
