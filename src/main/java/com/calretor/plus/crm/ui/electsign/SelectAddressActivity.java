/*
 * Shows a single-choice list of addresses and reports the pick through EventBus. initView reads
 * the caller's type, current address id and currentPosition from the intent. It seeds the list
 * with an "all" row whose id is -1 and attaches SelectAddressAdapter to that same list. loadData
 * then fetches the remaining rows from the server and appends them. Tapping a row posts a
 * MySelectAddressEvent only when the row's id differs from the one passed in, and the activity
 * closes either way.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MySelectAddressEvent;
import com.calretor.plus.crm.mode.SelectAddressBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressActivity extends MyBaseAct {

    private SelectAddressAdapter selectAddressAdapter;
    /**
     * Shared by reference with the adapter, so the rows the click handler reads by position are
     * the rows the adapter shows.
     */
    private ArrayList<SelectAddressBean.RepDataBean> mdatas = new ArrayList<>();
    /**
     * Id of the address the caller already chose. It is -1 when the intent carries none, which
     * matches the "all" row.
     */
    private int address_id = -1;

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private UserUtils userUtils;
    private int currentPosition = 0;
    private String type;

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        myTitlebar.getTextMid().setText("选择地址");
        userUtils = new UserUtils(SelectAddressActivity.this);
        type = getIntent().getStringExtra("type");
        address_id = getIntent().getIntExtra("address_id", -1);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);

        // The "all" row goes first and exists before the request returns, so the list still has
        // one row if loading fails.
        SelectAddressBean.RepDataBean repDataBean = new SelectAddressBean.RepDataBean();
        repDataBean.setId(-1);
        repDataBean.setSapName(getResources().getString(R.string.all));
        mdatas.add(repDataBean);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectAddressActivity.this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        selectAddressAdapter = new SelectAddressAdapter(SelectAddressActivity.this, mdatas, address_id);
        recycleview.setAdapter(selectAddressAdapter);

        selectAddressAdapter.setOnItemClickListener(new SelectAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                int selectId = mdatas.get(position).getId();
                String sapCode = mdatas.get(position).getSapCode();
                selectAddressAdapter.setSelectId(selectId);
                // Picking the row that was already selected sends no event. For example, with
                // address_id 7, a tap on id 7 just closes. With no id passed in (-1), tapping
                // "all" also just closes.
                if (address_id != selectId) {
                    EventBus.getDefault().post(new MySelectAddressEvent(type, selectId, sapCode, currentPosition, mdatas.get(position).getSapName()));
                }
                finish();
            }
        });

        loadData();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_selectbrand;
    }


    private void loadData() {
        PostData postData = new PostData();
        postData.push("smCode", userUtils.getSMCode());
        // currentPosition is sent as isReceive, so the server list depends on the value the caller
        // passed, or on 0 when none was given.
        postData.push("isReceive", currentPosition);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/getSignSapList", postData, new MyArrayNetCallBack(SelectAddressActivity.this) {
            @Override
            public void MyOnSuccess(String result, String token) {
                SelectAddressBean selectBrandBean = new Gson().fromJson(result, SelectAddressBean.class);
                if (null != selectBrandBean && null != selectBrandBean.getRepData()) {
                    // Appends after the "all" row; a null body or null repData leaves only that
                    // row.
                    selectAddressAdapter.loadMore((ArrayList<SelectAddressBean.RepDataBean>) selectBrandBean.getRepData());
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }
}
