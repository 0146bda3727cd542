/*
 * Shows one TuSuJianyiBean.ListBean record in detail. initView builds a three-column image grid,
 * then either uses a bean passed in the intent as "listBean" or, if there is none, posts the
 * intent's "commentId" to crm/comment/getByKey and parses the reply into the same field. Both
 * paths end in setData, which fills the text views and passes the comma-separated image URLs to
 * the grid adapter. The adapter is built with mdatas, and the same list is handed to the image
 * browser when a thumbnail is tapped.
 */
package com.calretor.plus.crm.ui.mine;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.TuSuJianyiBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class TouSuDetailActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_vin_code)
    TextView tvVinCode;
    @BindView(R.id.tv_zhu_ti)
    TextView tvZhuTi;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.tv_lian_xi_name)
    TextView tvLianXiName;
    @BindView(R.id.tv_lian_xi)
    TextView tvLianXi;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_xiangxidetail)
    TextView tvXiangxidetail;
    @BindView(R.id.tv_kehufankui)
    TextView tvKehufankui;
    @BindView(R.id.recycleview_tousu)
    RecyclerView recycleviewTousu;
    /**
     * Given to both the grid adapter and the image browser; this class never writes to it
     * directly.
     */
    private ArrayList<String> mdatas = new ArrayList<>();
    private TouSuDetailAdapter touSuDetailAdapter;
    private UserUtils userUtils;
    /**
     * Set either from the intent or from the network reply. setData reads it without a null check,
     * so both callers ensure it is set first.
     */
    private TuSuJianyiBean.ListBean listBean;

    @Override
    public int getContentView() {
        return R.layout.activity_tou_su_detail;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        userUtils = new UserUtils(this);

        // getSerializableExtra returns null when the key is absent, and that selects the network
        // path below.
        listBean = (TuSuJianyiBean.ListBean) getIntent().getSerializableExtra("listBean");

        // Lays the images out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycleviewTousu.setLayoutManager(manager);
        touSuDetailAdapter = new TouSuDetailAdapter(mdatas, this);
        recycleviewTousu.setAdapter(touSuDetailAdapter);
        touSuDetailAdapter.setOnItemClickListener(new TouSuDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Any tapped thumbnail opens the browser over the whole list, starting at the
                // tapped image.
                ImageBrowserUtils.goToImageBrowserActivity(TouSuDetailActivity.this, position, mdatas);
            }
        });

        if (listBean != null) {
            setData();
        } else {

            // Defaults to 0 when no id was passed, and 0 is then sent to the server as the id.
            int commentId = getIntent().getIntExtra("commentId", 0);
            getData(commentId);

        }
    }

    private void getData(int commentId) {
        PostData postData = new PostData();
        // The request carries the record id and a fixed login channel value of "APP".
        postData.push("id", commentId);
        postData.push("loginWay", "APP");
        postData.post();
        MyHttpUtil.myHttpPost("crm/comment/getByKey", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String message) {
                // Gson returns null for a null or empty result, and the check below then returns
                // quietly, leaving the views as the layout set them.
                listBean = new Gson().fromJson(result, TuSuJianyiBean.ListBean.class);

                if (TouSuDetailActivity.this.listBean == null) {
                    return;
                }
                setData();

            }

            @Override
            public void MyOnFailure(String result) {
                // Shows the failure text as a toast; the views keep their layout defaults.
                showToastMessage(result);
            }
        });

    }

    private void setData() {

        // Type codes "0" to "3" each map to one label; any other value leaves tvState unchanged.
        String type = listBean.getType();
        if ("0".equals(type)) {
            tvState.setText("投诉");
        } else if ("1".equals(type)) {
            tvState.setText("建议");
        } else if ("2".equals(type)) {
            tvState.setText("其他");
        } else if ("3".equals(type)) {
            tvState.setText("留言");
        }


        //状态：已提交、已处理完成
        if ("0".equals(listBean.getIshandle())) {
            tvContent.setText("感谢您的反馈，已提交");
        } else {
            tvContent.setText("感谢您的反馈，已处理完成");
        }

        tvVinCode.setText(listBean.getVin());
        tvZhuTi.setText(listBean.getTitle());
        // For the SMC and LSG dim codes the sm name and code are shown; otherwise the dealer pair
        // is shown. The code is appended in parentheses only when present, so name "X" with code
        // "12" gives "X(12)".
        if (UserUtils.DimCode.SMC.equals(userUtils.getDimCode()) || UserUtils.DimCode.LSG.equals(userUtils.getDimCode())) {
            if (StringUtil.isEmpty(listBean.getSmCode())) {
                tvDealer.setText(listBean.getSmName());
            } else {
                tvDealer.setText(listBean.getSmName() + "(" + listBean.getSmCode() + ")");
            }
        } else {
            if (StringUtil.isEmpty(listBean.getDealerCode())) {
                tvDealer.setText(listBean.getDealerName());
            } else {
                tvDealer.setText(listBean.getDealerName() + "(" + listBean.getDealerCode() + ")");
            }
        }
        tvLianXiName.setText(listBean.getCustName());
        tvLianXi.setText(listBean.getPhone());
        tvEmail.setText(listBean.getEmail());


        // Both texts get a grey label prefix written as HTML font markup, and Html.fromHtml turns
        // each string into styled text for its view.
        String content = "<font color='#666666'>详细内容：</font>" + listBean.getContents();
        String customerReply = "<font color='#666666'>客服反馈内容：</font>" + listBean.getReply();
        Spanned kv = Html.fromHtml(customerReply);
        tvKehufankui.setText(kv);
        Spanned spanned = Html.fromHtml(content);
        tvXiangxidetail.setText(spanned);

        // An empty imgUrl hides the grid. Otherwise the string is split on commas, so
        // "a.jpg,b.jpg" gives two entries, which are appended through loadMore.
        if (StringUtil.isEmpty(listBean.getImgUrl())) {
            recycleviewTousu.setVisibility(View.GONE);
        } else {
            recycleviewTousu.setVisibility(View.VISIBLE);
            String[] imgsUrl = listBean.getImgUrl().split(",");
            ArrayList<String> imgUrlList = new ArrayList<>();
            Collections.addAll(imgUrlList, imgsUrl);
            touSuDetailAdapter.loadMore(imgUrlList);
        }
    }

}
