/*
 * Search screen with two panes: a history list stored in shared preferences, and a container
 * hosting an ElectSearchFragmentLSV for results. Text typed into etInput is mirrored into
 * inputText. A search started from the keyboard, the search icon, a history row or a "vins" intent
 * extra goes through getSearchResult. That method either falls back to the history pane on empty
 * text, or hands the text to the fragment's loadDatas and records it in history. History is kept
 * newest first under the key HISTORYELECTDATALSV and is reread from preferences whenever the list
 * is rebuilt.
 */
package com.calretor.plus.crm.lsv.electsign;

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

/**
 * 电子签搜索页面
 * **/
public class ElectSearchActivityLSV extends MyBaseAct {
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
     * Created once in initView and reused for every search. getSearchResult calls it directly, so
     * initView must run before any search.
     */
    private ElectSearchFragmentLSV electSearchFragment;

    /**
     * Tracks the current text of etInput as a String, kept in step by the TextWatcher; it starts
     * empty.
     */
    private String inputText="";
    /**
     * Last copy read from preferences. It may be null when nothing has been saved yet or after
     * clearing.
     */
    private HistoryDataBean historyDataBean;
    private HistoryDataAdapter historyDataAdapter;
    private SharedPreferencesUtil sharedPreferencesUtil;
    @Override
    public int getContentView() {  return R.layout.activity_electsearch;}

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
    }
    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // Starts on the history pane; the result container is shown only once a non-empty search
        // runs.
        rlSearchHistory.setVisibility(View.VISIBLE);
        myFragment.setVisibility(View.GONE);

        UIUtil.setImmerseLayout(this, llTitle, true);

        //创建一个Fragment
        electSearchFragment= ElectSearchFragmentLSV.newInstance(inputText);
        //添加到容器中
        getSupportFragmentManager().beginTransaction().add(R.id.myFragment, electSearchFragment).commit();

        sharedPreferencesUtil= SharedPreferencesUtil.getInstance(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenating with an empty string turns the Editable into a String. The clear
                // icon is shown only while there is text.
                inputText=s+"";
                if(StringUtil.isEmpty(inputText)){
                    imgClose.setVisibility(View.GONE);
                }else{
                    imgClose.setVisibility(View.VISIBLE);
                }

            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        getSearchResult(inputText);
                        break;

                    default:
                        break;
                }
                // Returning false lets the system still apply its default handling for the action.
                return false;
            }
        });
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list read by the last initHistoryData. setText also
                // fires the watcher, which sets inputText to the same value.
                inputText= (String) historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);
                getSearchResult(inputText);
            }
        });
        initHistoryData();
    }

    /**
     * Rebuilds the adapter from a fresh read of preferences each time, so the list reflects saves
     * made by saveHistoryDatas.
     */
    private void initHistoryData() {
        historyDataBean= getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean,this);
        listHistory.setAdapter(historyDataAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getVins();
    }

    /**
     *  搜索 intent 传入的 vins，只搜索一次
     * **/
    private void getVins() {
        // Blanking the extra after use keeps later onResume calls, for example after returning
        // from another screen, from repeating the search.
        String vins = getIntent().getStringExtra("vins");
        if (!TextUtils.isEmpty(vins)) {
            getIntent().putExtra("vins", "");
            etInput.setText(vins);
            // Moves the cursor to the end of the inserted text. setText has already updated
            // inputText through the watcher.
            etInput.setSelection(vins.length());
            getSearchResult(vins);
        }
    }

    @OnClick({R.id.img_search, R.id.img_close, R.id.tv_cancle,R.id.tv_cleanHistory})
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
            case  R.id.tv_cleanHistory:
                // Stores null under the key, then rereads it so the adapter is rebuilt from the
                // cleared value.
                historyDataBean =null;
                sharedPreferencesUtil.putObject("HISTORYELECTDATALSV",null);
                initHistoryData();
                break;
        }
    }


    public void getSearchResult( String text) {
        // Empty text shows a toast, returns to the history pane and refreshes it; nothing is
        // saved.
        if(StringUtil.isEmpty(text)){
            showToastMessage(R.string.pleaseInputSearchContent);
            rlSearchHistory.setVisibility(View.VISIBLE);
            myFragment.setVisibility(View.GONE);
            initHistoryData();
            return;
        }
        rlSearchHistory.setVisibility(View.GONE);
        myFragment.setVisibility(View.VISIBLE);
        // The search text is passed straight to the fragment; the other two arguments are fixed at
        // false and 1 for every search from this screen.
        electSearchFragment.loadDatas(false,text,1);
        saveHistoryDatas(text);
    }
    public void saveHistoryDatas(String text) {
        // Rereads preferences rather than trusting the in-memory copy, so the stored value,
        // including a cleared one, is the base.
        historyDataBean= getDataFromHistory();
        if (historyDataBean == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(text);
            historyDataBean = new HistoryDataBean(list);
        } else {
            // The newest entry goes to the front, and a repeated search is inserted again rather
            // than deduplicated. Example: history [b, a] and a search for a gives [a, b, a].
            historyDataBean.getHistoryData().add(0, text);
        }
        if (historyDataBean.getHistoryData().size() > 10) {
            for (int i=0;i<  historyDataBean.getHistoryData().size();i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }
        // The whole bean is written back, replacing the previous stored value.
        sharedPreferencesUtil.putObject("HISTORYELECTDATALSV",historyDataBean);
    }

    public HistoryDataBean getDataFromHistory() {
        return  sharedPreferencesUtil.getObject("HISTORYELECTDATALSV",HistoryDataBean.class);
    }



}
