/*
 * Runs a search screen with two panes sharing one area: a list of past queries and a results
 * fragment, only one of them visible at a time. Queries come from the keyboard's search key, the
 * search icon, a tapped history row, or a "vins" intent extra read on each resume. All of them go
 * through getSearchResult, which either returns to the history pane for empty input or shows the
 * results pane, asks the fragment to load and records the query. History is kept as a
 * HistoryDataBean in shared preferences under one key, newest first, and the screen closes itself
 * when a MyFinishSearchSignEvent is posted on the default EventBus.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyFinishSearchSignEvent;
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.ui.home.HistoryDataAdapter;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectSearchActivity extends MyBaseAct {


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
    @BindView(R.id.myFragment)
    FrameLayout myFragment;
    /**
     * Created once in initView and added to the myFragment container, which stays hidden until the
     * first non-empty search.
     */
    private ElectSearchFragment electSearchFragment;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private HistoryDataBean historyDataBean;         //  历史数据
    private HistoryDataAdapter historyDataAdapter;
    /**
     * Mirrors the text field through the text watcher; it starts empty, so the fragment is created
     * with an empty query.
     */
    private String inputText = "";


    @Override
    public int getContentView() {
        return R.layout.activity_electsearch;
    }

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // Paired with unregister in onDestroy; without it finshSearchSign would never receive
        // events.
        EventBus.getDefault().register(this);

        // Start on the history pane; getSearchResult swaps these two visibilities.
        rlSearchHistory.setVisibility(View.VISIBLE);
        myFragment.setVisibility(View.GONE);

        UIUtil.setImmerseLayout(this, llTitle, true);

        electSearchFragment = ElectSearchFragment.newInstance(inputText);
        getSupportFragmentManager().beginTransaction().add(R.id.myFragment, electSearchFragment).commit();


        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText calls made by this class, so the search
                // icon and keyboard search always use the current text.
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
                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchResult(inputText);
                }
                return false;
            }
        });
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Setting the text also updates inputText through the watcher, then the tapped
                // query is searched directly.
                inputText = historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);
                getSearchResult(inputText);
            }
        });
        initHistoryData();
    }

    /**
     * Rereads history from preferences and gives the list a new adapter, so it shows what is
     * stored at that moment.
     */
    private void initHistoryData() {
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only the first.
        getVins();
    }

    /**
     * 获取 VIN条件
     */
    private void getVins() {
        String vins = getIntent().getStringExtra("vins");
        if (!TextUtils.isEmpty(vins)) {
            // Blanking the extra makes the next onResume find it empty, so the same search is not
            // repeated when the user returns to this screen.
            getIntent().putExtra("vins", "");
            etInput.setText(vins);
            // Puts the cursor after the inserted text.
            etInput.setSelection(vins.length());
            getSearchResult(vins);
        }
    }

    @OnClick({R.id.img_search, R.id.img_close, R.id.tv_cancle, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                getSearchResult(inputText);
                break;
            case R.id.img_close:
                // The watcher then hides the close icon and resets inputText to empty.
                etInput.setText("");
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_cleanHistory:
                // Clears the stored key, then rebuilds the list from whatever preferences now
                // return.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYELECTDATA", null);
                initHistoryData();
                break;
        }
    }

    //  根据输入的内容搜索结果
    public void getSearchResult(final String myContent) {
        // Empty input shows a prompt, returns to the history pane and refreshes it; nothing is
        // loaded or saved.
        if (StringUtil.isEmpty(myContent)) {
            showToastMessage(R.string.pleaseInputSearchContent);
            rlSearchHistory.setVisibility(View.VISIBLE);
            myFragment.setVisibility(View.GONE);
            initHistoryData();
            return;
        }
        rlSearchHistory.setVisibility(View.GONE);
        myFragment.setVisibility(View.VISIBLE);
        electSearchFragment.loadDatas(false, myContent, 1);
        // Recorded only for non-empty text, after the fragment has been asked to load.
        saveHistoryDatas(myContent);     //  保存搜索记录

    }

    //    保存历史数据
    public void saveHistoryDatas(final String inputText) {
        // Reads the stored list afresh instead of using the field, then inserts the query at index
        // 0, so stored ["a","b"] plus "c" becomes ["c","a","b"]; the same text searched twice
        // appears twice.
        historyDataBean = getDataFromHistory();
        // A null result is treated as no history and starts a one-item list.
        if (historyDataBean == null) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(inputText);
            historyDataBean = new HistoryDataBean(arrayList);
        } else {
            historyDataBean.getHistoryData().add(0, inputText);
        }
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }
        // Persists the whole bean under the key that getDataFromHistory reads.
        sharedPreferencesUtil.putObject("HISTORYELECTDATA", historyDataBean);
    }

    //    获取历史数据
    public HistoryDataBean getDataFromHistory() {
        HistoryDataBean historyDataBean = sharedPreferencesUtil.getObject("HISTORYELECTDATA", HistoryDataBean.class);
        return historyDataBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshSearchSign(MyFinishSearchSignEvent myFinishSearchSignEvent) {
        finish();
    }


}
