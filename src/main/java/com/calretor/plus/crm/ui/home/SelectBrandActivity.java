/*
 * Lets the user pick a vehicle brand from a list that starts with a local "all" entry and is then
 * filled from the brand list endpoint. The chosen brand's id and name are posted on the EventBus
 * along with the type from the intent, and the screen closes. The intent's brand_id, or -1 when
 * absent, is passed to the adapter as the current selection.
 */
package com.calretor.plus.crm.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.mode.SelectBrandBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectBrandActivity extends MyBaseAct {


    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private SelectBrandAdapter selectBrandAdapter;

    /**
     * Holds the local "all" item with id -1 as its first entry, added before any data is loaded.
     */
    private ArrayList<SelectBrandBean.RepDataBean> mdatas = new ArrayList<>();

    private String type;
    /**
     * -1 is both the fallback when the intent has no brand_id and the id given to the "all" entry.
     */
    private int brand_id = -1;

    @Override
    public int getContentView() {
        return R.layout.activity_selectbrand;
    }


    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);

        type = getIntent().getStringExtra("type");
        brand_id = getIntent().getIntExtra("brand_id", -1);

        SelectBrandBean.RepDataBean bean = new SelectBrandBean.RepDataBean();
        bean.setId(-1);
        bean.setBrandName(getResources().getString(R.string.all));
        mdatas.add(bean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        selectBrandAdapter = new SelectBrandAdapter(this, mdatas, brand_id);
        recycleview.setAdapter(selectBrandAdapter);
        selectBrandAdapter.setOnItemClickListener(new SelectBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int brandId, View view) {
                // The callback's first argument is used as an index into mdatas; picking the "all"
                // row sends id -1 as the string "-1", along with the intent's type.
                int id = mdatas.get(brandId).getId();
                String brandName = mdatas.get(brandId).getBrandName();
                selectBrandAdapter.setSelectId(id);
                EventBus.getDefault().post(new MySelectBrandEvent(type, id + "", brandName));

                // The screen closes right after posting, so the result reaches subscribers only
                // through the event.
                finish();
            }
        });
        // Loading starts only after the adapter exists, because the success callback hands its
        // data to that adapter.
        loadData();
    }

    private void loadData() {
        PostData postData = new PostData();
        postData.post();
        // The request carries no fields; a null bean or null repData leaves the adapter untouched,
        // and errors are shown as a toast.
        MyHttpUtil.myHttpPost("crm/crmOrder/getBrandList", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                SelectBrandBean bean = new Gson().fromJson(json, SelectBrandBean.class);
                if (bean != null) {
                    if (bean.getRepData() != null) {
                        selectBrandAdapter.loadMore((ArrayList<SelectBrandBean.RepDataBean>) bean.getRepData());
                    }
                }

            }

            @Override
            public void MyOnFailure(String errorInfo) {
                showToastMessage(errorInfo);
            }
        });
    }

}
