/*
 * Runs the complaint-and-suggestion search screen, where a query comes from the keyboard search
 * key, the search icon or a tapped history row. Every path goes through getSearchResult, which
 * passes the text to the embedded TuSuJianYiYWFragment, swaps the history panel for the results
 * container and then records the query. The search history is kept in SharedPreferencesUtil under
 * the key "HISTORYTUSUYW", newest entry first and capped at ten. The historyDataBean field holds
 * the in-memory copy that initHistoryData hands to the list adapter. Views are bound before
 * initView runs, and initView wires the listeners, loads the history and attaches the fragment.
 */
package com.calretor.plus.crm.yw.mine;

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
import com.calretor.plus.crm.yw.mode.HistoryDataBeanYW;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

import java.util.ArrayList;

/**
 * 投诉建议搜索页面
 */
public class TouSuSearchYWActivity extends MyBaseAct {


    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_cleanHistory)
    TextView tvCleanHistory;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.list_history)
    ListView listHistory;
    @BindView(R.id.rl_searchHistory)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.myFragment)
    FrameLayout myFragment;

    /**
     * Found again by container id after the activity is recreated, so only one copy is ever
     * attached; getSearchResult calls it directly.
     */
    TuSuJianYiYWFragment tuSuJianYiFragment;//投诉建议合集fragment

    /**
     * Kept in step with the input field by the TextWatcher, so the search icon and the keyboard
     * action read the current text without querying the view.
     */
    private String inputText = "";//用户输入的字符串

    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * The same object is given to the history adapter by initHistoryData, and the row-click
     * listener indexes into it.
     */
    private HistoryDataBeanYW historyDataBean;
    private HistoryDataYWAdapter historyDataAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_tou_su_search_yw;
    }

    @Override
    public void initView() {
        super.initView();
        //设置沉浸式标题栏
        UIUtil.setImmerseLayout(this, llTitle, true);

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);


        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including the setText calls made by the clear button and by
            // history taps. The clear icon is visible only while there is text; appending ""
            // converts the Editable to a plain String.
            @Override
            public void afterTextChanged(Editable editable) {
                inputText = editable + "";
                if (StringUtil.isEmpty(inputText)) {
                    imgClose.setVisibility(View.GONE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

        //设置点击搜索键事件
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query. Returning false leaves the event
                // unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchResult(inputText);
                }
                return false;
            }
        });

        //历史记录点击事件
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the tapped entry into the field, which fires the TextWatcher and updates
                // inputText, and then searches for it right away.
                inputText = historyDataBean.getHistoryData().get(i);
                etInput.setText(inputText);
                getSearchResult(inputText);
            }
        });

        initHistoryData();

        // On a fresh start no fragment exists yet, so one is created and added; after recreation
        // the restored instance is reused instead of stacking a second one.
        tuSuJianYiFragment = (TuSuJianYiYWFragment) getSupportFragmentManager().findFragmentById(R.id.myFragment);
        if (tuSuJianYiFragment == null) {
            tuSuJianYiFragment = TuSuJianYiYWFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(R.id.myFragment, tuSuJianYiFragment).commit();
        }

    }

    /**
     * Reads the history from storage and builds a new adapter each time, so the list shows
     * whatever was saved or cleared since the last load.
     */
    private void initHistoryData() {
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataYWAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }


    @OnClick({R.id.img_search, R.id.et_input, R.id.img_close, R.id.ll_search, R.id.tv_cancle, R.id.ll_title,
            R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search://点击搜索图标
                getSearchResult(inputText);
                break;
            case R.id.img_close://清空输入框
                etInput.setText("");
                break;
            case R.id.ll_search:
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_cleanHistory://清空记录
                // Drops the in-memory copy and overwrites the stored entry with null, then
                // rebuilds the adapter from what storage now holds.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYTUSUYW", null);
                initHistoryData();
                break;
        }
    }


    /**
     * 获取搜索结果，展示结果，并记录该条搜索信息
     */
    public void getSearchResult(String text) {

        // An empty query does not search. It shows a toast, brings the history panel back and
        // reloads it, so that queries saved earlier are listed.
        if (StringUtil.isEmpty(text)) {
            showToastMessage("请输入搜索内容");
            rlSearchHistory.setVisibility(View.VISIBLE);
            initHistoryData();
            return;
        }

        // The fragment is loaded before the history panel is hidden; saving the query happens
        // last, so a failed save cannot stop the results from showing.
        tuSuJianYiFragment.loadDatas(false,text);

        rlSearchHistory.setVisibility(View.GONE);
        myFragment.setVisibility(View.VISIBLE);

        saveHistoryDatas(text);

    }

    /**
     * 保存搜索记录
     */
    public void saveHistoryDatas(String text) {

        // Re-reads storage instead of trusting the field, so the new entry is merged with the
        // latest saved list.
        historyDataBean = getDataFromHistory();

        if (historyDataBean == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(text);
            historyDataBean = new HistoryDataBeanYW(list);
        } else {

            // A query that is already in the history ends the method early, so a repeated search
            // keeps its old position and nothing is written back.
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (text.equals(historyDataBean.getHistoryData().get(i))) {
                    return;
                }
            }

            historyDataBean.getHistoryData().add(0, text);//每次插入的时候插入进第一位作为最新的历史记录

        }

        //控制历史记录最多十条，多了就删除
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }

        // Saves under the same key that getDataFromHistory reads and the clear action overwrites.
        sharedPreferencesUtil.putObject("HISTORYTUSUYW", historyDataBean);

    }


    /**
     * 获取搜索记录
     */
    public HistoryDataBeanYW getDataFromHistory() {

        HistoryDataBeanYW historyDataBean;

        historyDataBean = sharedPreferencesUtil.getObject("HISTORYTUSUYW", HistoryDataBeanYW.class);

        return historyDataBean;
    }

}
