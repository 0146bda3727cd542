/*
 * Drives a search screen that switches between a list of past queries and a fragment showing
 * results. Queries come from the keyboard search action, the search icon, a tapped history row or
 * a "vins" intent extra. Each of these goes through getSearchResult, which passes the text to the
 * fragment and records it in the history. The history is one HistoryDataBean stored through
 * SharedPreferencesUtil under a fixed key and re-read before each save. The fragment is attached
 * once in initView, before any search can reach it.
 */
package com.calretor.plus.crm.lsg.electsign;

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
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.ui.home.HistoryDataAdapter;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

import java.util.ArrayList;

public class ElectSearchLSGActivity extends MyBaseAct {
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
     * Kept in step with the EditText by the TextWatcher; the search icon and the keyboard action
     * read this field, not the widget.
     */
    private String inputText = "";
    private ElectSearchLSGFragment electSearchLSGFragment;
    private HistoryDataAdapter historyDataAdapter;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Key under which the whole history bean is stored; the clear-history action writes null to
     * it.
     */
    private static final String HISTORYDATA = "HISTORYELECTDATALSG";
    /**
     * Last loaded history; the list click listener indexes into it, so it has to hold the same
     * data the adapter was built from.
     */
    private HistoryDataBean historyDataBean;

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
        // The screen starts with history shown and results hidden; getSearchResult toggles these
        // two views.
        rlSearchHistory.setVisibility(View.VISIBLE);
        myFragment.setVisibility(View.GONE);
        UIUtil.setImmerseLayout(this, llTitle,true);
        // The fragment is built with the still-empty text and added to the hidden container, so
        // later searches only need to call loadDatas on it.
        electSearchLSGFragment = ElectSearchLSGFragment.newInstance(inputText);
        getSupportFragmentManager().beginTransaction().add(R.id.myFragment, electSearchLSGFragment).commit();
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Concatenating with "" turns the Editable into a String.
                inputText = editable + "";
                // The clear icon is shown only while there is text to clear.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchResult(inputText);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into the history list because the adapter was
                // built from this same bean.
                inputText = historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);
                getSearchResult(inputText);
            }
        });
        initHistoryData();
    }

    private void initHistoryData() {
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a "vins" extra triggers a search even when it arrives before
        // the activity is shown again.
        getVins();
    }

    private void getVins() {
        String vin = getIntent().getStringExtra("vins");
        if (!TextUtils.isEmpty(vin)) {
            // Blanking the extra stops the same search from running again on each later onResume.
            getIntent().putExtra("vins", "");
            etInput.setText(vin);
            // Puts the cursor after the inserted text.
            etInput.setSelection(vin.length());
            getSearchResult(vin);
        }
    }

    @OnClick({R.id.img_close, R.id.img_search, R.id.tv_cancle, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                etInput.setText("");
                break;
            case R.id.img_search:
                getSearchResult(inputText);
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_cleanHistory:
                // Clears both the field and the stored copy, then reloads so the list reflects the
                // emptied storage.
                historyDataBean = null;
                sharedPreferencesUtil.putObject(HISTORYDATA, null);
                initHistoryData();
                break;
        }
    }

    //获取搜索结果
    public void getSearchResult(String stringSearch) {
        // An empty query shows a prompt and falls back to the history view, reloading it so
        // recently saved entries appear.
        if (StringUtil.isEmpty(stringSearch)) {
            showToastMessage(R.string.pleaseInputSearchContent);
            rlSearchHistory.setVisibility(View.VISIBLE);
            myFragment.setVisibility(View.GONE);
            initHistoryData();
        } else {
            // A non-empty query hides the history, hands the text to the fragment, then records
            // it.
            rlSearchHistory.setVisibility(View.GONE);
            myFragment.setVisibility(View.VISIBLE);
            electSearchLSGFragment.loadDatas(false, stringSearch);
            saveHistoryDatas(stringSearch);
        }

    }

    public void saveHistoryDatas(String inputString) {
        // Re-reads from storage rather than trusting the field, so the list being extended is the
        // persisted one.
        historyDataBean = getDataFromHistory();
        if (historyDataBean == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(inputString);
            historyDataBean = new HistoryDataBean(list);
        } else {
            // The newest query goes to the front; there is no duplicate check, so repeating a
            // query adds another copy.
            historyDataBean.getHistoryData().add(0, inputString);
        }

        // Example: with 10 stored entries plus the new one, the size is 11; only i = 10 passes the
        // test, that entry is removed, the size drops to 10 and the loop ends, keeping the 10
        // newest.
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }
        sharedPreferencesUtil.putObject(HISTORYDATA, historyDataBean);
    }

    public HistoryDataBean getDataFromHistory() {
        // The stored object is read back as HistoryDataBean and cast for callers.
        return (HistoryDataBean) sharedPreferencesUtil.getObject(HISTORYDATA, HistoryDataBean.class);
    }

}
