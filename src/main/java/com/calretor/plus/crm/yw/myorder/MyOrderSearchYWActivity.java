/*
 * Search screen for orders that switches between a search-history list and an embedded
 * MyOrderSearchYWFragment showing results. A search from the keyboard, the search icon or a
 * history row runs getSearchResult, which either returns to history on empty input or shows the
 * results fragment, loads results and records the term. History is stored in SharedPreferences
 * under "HISTORYMYORDERSEARCH" and is reread from there on every save and every history reload, so
 * the stored object rather than an in-memory copy is the source of truth.
 */
package com.calretor.plus.crm.yw.myorder;

import android.text.Editable;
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
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.yw.mine.HistoryDataYWAdapter;
import com.calretor.plus.crm.yw.mode.HistoryDataBeanYW;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

import java.util.ArrayList;

public class MyOrderSearchYWActivity extends MyBaseAct {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.myFragment)
    FrameLayout myFragment;
    @BindView(R.id.tv_cleanHistory)
    TextView tvCleanHistory;
    @BindView(R.id.list_history)
    ListView listHistory;
    @BindView(R.id.rl_searchHistory)
    RelativeLayout rlSearchHistory;
    private MyOrderSearchYWFragment myOrderSearchFragment;
    /**
     * Mirrors the edit box text through afterTextChanged; searches read this field rather than the
     * EditText.
     */
    private String inputText = "";
    private HistoryDataYWAdapter historyDataAdapter;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private HistoryDataBeanYW historyDataBean;

    @Override
    public int getContentView() {
        return R.layout.activity_myordersearch;
    }

    @Override
    public void initView() {
        super.initView();
        rlSearchHistory.setVisibility(View.VISIBLE);
        myFragment.setVisibility(View.GONE);

        UIUtil.setImmerseLayout(this, llTitle, true);

        // Reuses a fragment already attached to the container, for example after the activity is
        // recreated, so a second copy is not added on top.
        myOrderSearchFragment = (MyOrderSearchYWFragment) getSupportFragmentManager().findFragmentById(R.id.myFragment);
        if (myOrderSearchFragment == null) {
            // Created with the empty initial text; the actual query is passed later through
            // loadDatas.
            myOrderSearchFragment = MyOrderSearchYWFragment.newInstance(inputText);
            getSupportFragmentManager().beginTransaction().add(R.id.myFragment, myOrderSearchFragment).commit();
        }
        //初始化历史搜索
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);//添加历史搜索
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputText = s + "";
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
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchResult(inputText);
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs after the search starts.
                return false;
            }
        });

        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text also fires afterTextChanged, which reassigns inputText to the
                // same value.
                inputText = (String) historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);
                getSearchResult(inputText);
            }
        });
        initHistoryData();//初始化历史数据
    }

    private void initHistoryData() {
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataYWAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @OnClick({R.id.img_search, R.id.img_close, R.id.tv_cancle, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                getSearchResult(inputText);
                break;
            case R.id.img_close:
                etInput.setText("");
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_cleanHistory:
                historyDataBean = null;//必须置空，否则下一行中再调用的时候 不会覆盖
                // Stores null under the history key, then rebuilds the list adapter from whatever
                // is stored now.
                sharedPreferencesUtil.putObject("HISTORYMYORDERSEARCH", null);
                initHistoryData();
                break;
        }
    }

    public void getSearchResult(String inputText) {
        // Empty input shows a prompt, returns to the history view and reloads history so any newly
        // saved terms appear.
        if (StringUtil.isEmpty(inputText)) {
            showToastMessage(R.string.pleaseInputSearchContent);
            rlSearchHistory.setVisibility(View.VISIBLE);
            myFragment.setVisibility(View.GONE);
            initHistoryData();
            return;
        } else {
            rlSearchHistory.setVisibility(View.GONE);
            myFragment.setVisibility(View.VISIBLE);
        }
        // Loads the first page of results for the term (false means not load-more), then records
        // the term in history.
        myOrderSearchFragment.loadDatas(false, inputText);
        saveHistoryDatas(inputText);
    }

    public void saveHistoryDatas(String inputTxt) {
        // Reread from storage so the save builds on the persisted list, not on the copy shown in
        // the adapter.
        historyDataBean = getDataFromHistory();
        if (historyDataBean == null) {
            ArrayList<String> datas = new ArrayList<>();
            datas.add(inputTxt);
            historyDataBean = new HistoryDataBeanYW(datas);
        } else {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                // A repeated term returns early: it is not moved to the front and nothing is
                // written. Example: history [a, b], searching "b" leaves [a, b] unchanged.
                if (inputTxt.equals(historyDataBean.getHistoryData().get(i))) {
                    //到这说明有相同的搜索 直接返回
                    return;
                }
            }
            // New terms go to the front so the most recent search is listed first.
            historyDataBean.getHistoryData().add(0, inputTxt);
        }
        // Since at most one term is added per save, a list that was at 10 reaches 11 here and the
        // element at index 10 is removed.
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }
        sharedPreferencesUtil.putObject("HISTORYMYORDERSEARCH", historyDataBean);
    }

    /**
     * saveHistoryDatas treats a null result as no stored history and starts a new list.
     */
    public HistoryDataBeanYW getDataFromHistory() {
        HistoryDataBeanYW data = sharedPreferencesUtil.getObject("HISTORYMYORDERSEARCH", HistoryDataBeanYW.class);
        return data;
    }
}
