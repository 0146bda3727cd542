/*
 * Search screen for complaint entries: a text box, a stored history of past queries and a
 * TuSuJianYiFragment that shows the results. Typing only toggles the clear icon and copies the
 * text into inputText. The search key, the search icon or a history tap passes that text to
 * getSearchResult, which either has the fragment load page one or, for empty text, shows the
 * history again. Each non-empty search is put at the front of the history stored in
 * SharedPreferences under "HISTORYTuSu", and initHistoryData rebuilds the list adapter from that
 * stored value.
 */
package com.calretor.plus.crm.ui.mine;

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
import com.calretor.plus.crm.mode.HistoryDataBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.ui.home.HistoryDataAdapter;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

import java.util.ArrayList;

public class TouSuSearchActivity extends MyBaseAct {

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
     * Latest text of etInput, kept in step by afterTextChanged and read by the search icon and the
     * IME search action.
     */
    private String inputText = "";
    /**
     * History behind listHistory. A history tap reads the entry at the tapped position from this
     * bean, and initHistoryData sets it together with the adapter.
     */
    private HistoryDataBean historyDataBean;
    private HistoryDataAdapter historyDataAdapter;
    TuSuJianYiFragment tuSuJianYiFragment;

    private SharedPreferencesUtil sharedPreferencesUtil;    //存储SharedPreferences的工具

    @Override
    public int getContentView() {
        return R.layout.activity_tou_su_search;
    }


    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);

        UIUtil.setImmerseLayout(this, llTitle, true);

        sharedPreferencesUtil=SharedPreferencesUtil.getInstance(this);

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
                if (StringUtil.isEmpty(inputText)) {
                    imgClose.setVisibility(View.GONE);

                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

        //搜索
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning false lets the editor still
                // apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getSearchResult(inputText);
                }
                return false;
            }
        });

        //历史记录点击
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped text is written back into the box, which also updates inputText
                // through the watcher, before the search runs.
                inputText = historyDataBean.getHistoryData().get(position);
                etInput.setText(inputText);
                getSearchResult(inputText);
            }
        });

        //初始化历史搜索记录
        initHistoryData();

        // Reuses a fragment that is already in the container, for example after the activity is
        // recreated, instead of adding a second one. It is created with an empty type, so the
        // fragment hides its switch and loads nothing until getSearchResult calls loadDatas.
        tuSuJianYiFragment = (TuSuJianYiFragment) getSupportFragmentManager().findFragmentById(R.id.myFragment);
        if (tuSuJianYiFragment == null) {
            tuSuJianYiFragment = TuSuJianYiFragment.newInstance("");
            getSupportFragmentManager().beginTransaction().add(R.id.myFragment, tuSuJianYiFragment).commit();
        }
    }

    /**
     * 初始化历史记录数据
     */
    private void initHistoryData() {
        historyDataBean = getDataFromHistory();
        historyDataAdapter = new HistoryDataAdapter(historyDataBean, this);
        listHistory.setAdapter(historyDataAdapter);
    }


    @OnClick({R.id.img_search, R.id.et_input, R.id.img_close, R.id.ll_search, R.id.tv_cancle, R.id.ll_title, R.id.tv_cleanHistory})
    public void onViewClicked(View view) {
        // ll_search, ll_title and et_input are also routed here but match no case, so their clicks
        // do nothing.
        switch (view.getId()) {
            case R.id.img_close:
                etInput.setText("");
                break;
            case R.id.tv_cleanHistory:
                // Stores null under the history key, then rebuilds the adapter from whatever
                // getDataFromHistory now returns.
                historyDataBean = null;
                sharedPreferencesUtil.putObject("HISTORYTuSu", null);
                initHistoryData();

                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.img_search:
                getSearchResult(inputText);
                break;
        }
    }

    /**
     * 执行搜索方法
     */
    public void getSearchResult(String text) {
        // Empty text shows a toast and brings the history panel back. Non-empty text always loads
        // page one with the isMine filter off, whatever the fragment's switch shows.
        if (StringUtil.isEmpty(text)) {
            showToastMessage("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
            rlSearchHistory.setVisibility(View.VISIBLE);
            initHistoryData();
        } else {

            //执行搜索后重新加载数据列表
            tuSuJianYiFragment.loadDatas(false, text,false);
            //隐藏历史记录，展示搜索结果
            rlSearchHistory.setVisibility(View.GONE);
            myFragment.setVisibility(View.VISIBLE);
            //本地存储一份搜索记录
            saveHistoryDatas(text);
        }
    }


    /**
     * 存储搜索历史记录
     */
    public void saveHistoryDatas(String text) {
        // Reads storage again instead of using the field, so the new entry is added to what was
        // last saved.
        historyDataBean = getDataFromHistory();
        if (null == historyDataBean) {
            ArrayList<String> data = new ArrayList<String>();
            data.add(text);
            historyDataBean = new HistoryDataBean(data); //创建历史对象
        } else {
            // New queries go to the front. A repeated query is added again rather than moved.
            historyDataBean.getHistoryData().add(0, text); //存在，则添加
        }

        // In the usual case, 10 stored plus 1 new gives size 11. The loop reaches i = 10 and
        // removes that last, oldest entry, and size 10 then ends the loop.
        if (historyDataBean.getHistoryData().size() > 10) {
            //查询历史记录超过10条后，删除后面的数据
            for (int i = 0; i < historyDataBean.getHistoryData().size(); i++) {
                if (i > 9) {
                    historyDataBean.getHistoryData().remove(i);
                }
            }
        }
        //保存到SharedPreferences
        sharedPreferencesUtil.putObject("HISTORYTuSu", historyDataBean);
    }

    /**
     * 从SharedPreferences取出历史搜索记录数据
     */
    public HistoryDataBean getDataFromHistory() {
        // saveHistoryDatas treats a null result here as no history yet.
        return sharedPreferencesUtil.getObject("HISTORYTuSu", HistoryDataBean.class);
    }
}
