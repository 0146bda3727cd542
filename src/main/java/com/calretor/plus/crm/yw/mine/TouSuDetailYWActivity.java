/*
 * Shows one complaint or suggestion in detail. initView reads the type, id and chuliType intent
 * extras and sets the header texts. It then attaches a three-column image grid backed by mdatas
 * and calls loadDatas. loadDatas posts the id to crm/comment/getByKey, parses the reply with Gson,
 * and fills the text fields from it. Images arrive as one comma-separated imgUrl string and are
 * appended to mdatas through the adapter. The image browser is handed that same list, so a tapped
 * position always indexes the image that was shown.
 */
package com.calretor.plus.crm.yw.mine;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.mode.TouSuDetailBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TouSuDetailYWActivity extends MyBaseAct {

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
    private String id;
    private String type;
    /**
     * Only DAICHULI is ever compared against. Any other chuliType, including YICHULI or a missing
     * extra, takes the "completed" branch.
     */
    public static final String YICHULI="YICHULI";//已处理
    public static final String DAICHULI="DAICHULI";//待处理
    private String chuliType;
    /**
     * The adapter holds this same list by reference, and the click handler passes it to the image
     * browser. Both therefore see the appended URLs.
     */
    private ArrayList<String> mdatas = new ArrayList<>();
    private TouSuDetailYWAdapter touSuDetailAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_tou_su_detail_yw;
    }

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        chuliType = getIntent().getStringExtra("chuliType");

        // An exact match on "STATETUSU" selects the complaint label. Any other type value selects
        // the suggestion label.
        if (type.equals("STATETUSU")) {
            tvState.setText("投诉");
            if (DAICHULI.equals(chuliType)){
                tvContent.setText("感谢您的反馈，已提交");
            }else {
                tvContent.setText("感谢您的反馈，已处理完成");
            }

        } else {
            tvState.setText("建议");

            if (DAICHULI.equals(chuliType)){
                tvContent.setText("感谢您的反馈，已提交");
            }else {
                tvContent.setText("感谢您的反馈，已处理完成");
            }
        }
        // Three images per row. For example, five URLs lay out as one row of 3 and a second row of
        // 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycleviewTousu.setLayoutManager(layoutManager);
        touSuDetailAdapter = new TouSuDetailYWAdapter(mdatas, this);
        recycleviewTousu.setAdapter(touSuDetailAdapter);

        touSuDetailAdapter.setOnItemClickListener(new TouSuDetailYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view0) {
                // position is the adapter position, and it indexes mdatas directly.
                ImageBrowserUtils.goToImageBrowserActivity(TouSuDetailYWActivity.this, position, mdatas);
            }
        });

        loadDatas();
    }

    private void loadDatas() {
        PostData postData = new PostData();
        postData.push("id", id);
        postData.post();
        // On success the response body arrives as content. On failure, MyOnFailure receives an
        // error string.
        MyHttpUtil.myHttpPost("crm/comment/getByKey", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String content, String note) {
                TouSuDetailBeanYW beanYW = new Gson().fromJson(content, TouSuDetailBeanYW.class);

                tvVinCode.setText(beanYW.getVin());
                tvZhuTi.setText(beanYW.getTitle());
                // The dealer code is appended in parentheses only when it is non-empty. For
                // example, name "Shop" with code "12" shows "Shop(12)", while an empty code shows
                // just "Shop".
                if (StringUtil.isEmpty(beanYW.getDealerCode()))
                tvDealer.setText(beanYW.getDealerName());
                else {
                    tvDealer.setText(beanYW.getDealerName()+"("+beanYW.getDealerCode()+")");
                }
                tvLianXiName.setText(beanYW.getCustName());
                tvLianXi.setText(beanYW.getPhone());
                tvEmail.setText(beanYW.getEmail());
                // The grey label prefix is markup rendered by Html.fromHtml. Because the server
                // text is concatenated into the same string, it is rendered as HTML too.
                String xiangxi = "<font color='#666666'>详细内容：</font>" + beanYW.getContents();
                String fankui = "<font color='#666666'>客户反馈内容：</font>" + beanYW.getReply();
                tvKehufankui.setText(Html.fromHtml(fankui));
                tvXiangxidetail.setText(Html.fromHtml(xiangxi));

                //处理图片
                if (StringUtil.isEmpty(beanYW.getImgUrl())) {
                    recycleviewTousu.setVisibility(View.GONE);
                } else {
                    recycleviewTousu.setVisibility(View.VISIBLE);
                    // For example, "a.jpg,b.jpg" splits into two entries and fills two grid cells.
                    String[] split = beanYW.getImgUrl().split(",");
                    ArrayList<String> list=new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                  // loadMore appends and does not replace. Calling loadDatas a second time would
                  // add the URLs again.
                  touSuDetailAdapter.loadMore(list);
                }
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
            }
        });
    }
}
