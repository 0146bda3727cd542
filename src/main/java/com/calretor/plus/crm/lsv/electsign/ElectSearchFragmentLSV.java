/*
 * Shows a paged, refreshable list of orders from the crm/sign/getCustomerSignOrder endpoint,
 * filtered by the VIN search string passed in as an argument, and lets the user select one order
 * and start a sign or tuiku action on it. initView builds the adapter over the shared mDatas list
 * and wires refresh and load-more to loadDatas. The success callback of loadDatas refills mDatas,
 * records the last-page flag and calls isShowBottom to decide which bottom buttons appear. Row
 * taps toggle isSelect on the list items, and setZanhuanSignBtn then enables or dims tv_tuiku. The
 * bottom buttons turn the selected item into SignId objects for SignXieYiUtilsLSV, and a later
 * GOSIGN event from FROMSEARCH calls its goToSign.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mode.DaiQianShouLSVBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtilsLSV;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectSearchFragmentLSV extends MyBaseFra {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.img_allSelect)
    ImageView imgAllSelect;
    @BindView(R.id.tv_allSelect)
    TextView tvAllSelect;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_tuiku)
    TextView tvTuiku;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_agreeXieyi)
    LinearLayout llAgreeXieyi;
    @BindView(R.id.img_agreeXieyi)
    ImageView imgAgreeXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Backing list shared with the adapter. loadDatas clears and refills it, and the selection
     * state lives in the isSelect flag of its items.
     */
    private ArrayList<DaiQianShouLSVBean.PageBean.ListBean> mDatas;
    private ElectSearchAdapterLSV electSearchAdapter;

    /**
     * Last VIN filter sent to the server. loadDatas overwrites it, so refresh, load-more and the
     * REFLASH event all reuse the latest search.
     */
    private String searchVins="";
    /**
     * Page number starting at 1. onLoadmore increments it before loading, and MyOnFailure rolls it
     * back when a load-more fails.
     */
    private int pageNum=1;
    /**
     * Copied from the server's isLastPage after each successful response. While it is true,
     * load-more results are not appended.
     */
    private boolean isLastpage=false;
    /**
     * Sent as the sort parameter. Nothing in this class changes it from 1.
     */
    private int sortTag=1;  //排序方式

    private boolean isHavePermissions;//签收电子签名权限
    /**
     * Empty when the user has no primary key bean. isShowBottom and the tv_tuiku click compare it
     * against "1" and "4".
     */
    private String canReceive;
    /**
     * Built with the FROMSEARCH tag, which is the same sender name handleEvent requires before a
     * GOSIGN event calls goToSign.
     */
    private SignXieYiUtilsLSV signXieYiUtils;
    /**
     * Toggled by img_agreeXieyi. tv_sure and tv_tuiku refuse to proceed while it is false, except
     * tv_tuiku when canReceive is "4".
     */
    private boolean agreeXieyi=true;//默认同意
    /**
     * Rebuilt from the selected rows on each handleClick.
     */
    private ArrayList<SignId> signIds;

    /**
     * Stores the search string under "vins", which initView reads back through getArguments, so
     * the fragment has to be created through this factory.
     */
    public static ElectSearchFragmentLSV newInstance(String vins) {
        Bundle bundle=new Bundle();
        bundle.putString("vins",vins);
        ElectSearchFragmentLSV fragmentEventSign = new ElectSearchFragmentLSV();
        fragmentEventSign.setArguments(bundle);
        return fragmentEventSign;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        final UserUtils userUtils = new UserUtils(getContext());
        signXieYiUtils = new SignXieYiUtilsLSV("FROMSEARCH");
        isHavePermissions =userUtils.canSignLSV();
        canReceive =userUtils.getPrimaryKeyBean()==null?"":userUtils.getPrimaryKeyBean().getCanReceive();

        // The bottom bar stays hidden until isShowBottom has checked the loaded list and
        // permissions.
        rlBottom.setVisibility(View.GONE);
        // The all-select and selection count controls are never shown on this screen; nothing here
        // makes them visible again.
        imgAllSelect.setVisibility(View.GONE);
        tvAllSelect.setVisibility(View.GONE);
        tvSelected.setVisibility(View.GONE);
        tvSelectedNum.setVisibility(View.GONE);
        tvTotal.setVisibility(View.GONE);
        searchVins=getArguments().getString("vins");
        mDatas=new ArrayList<>();
        // The adapter receives the same mDatas instance, so clearing or changing mDatas here
        // changes what it displays.
        electSearchAdapter=new ElectSearchAdapterLSV(getActivity(),mDatas,isHavePermissions);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(electSearchAdapter);
        electSearchAdapter.setOnImgClickListener(new ElectSearchAdapterLSV.OnImgClickListener() {
            @Override
            public void onImgClick(int positon) {
                // Single-selection rule: tapping the selected row clears it, and tapping another
                // row while one is already selected only shows a toast. Example: row 2 is selected
                // and the user taps row 5, so the toast appears and row 5 stays unselected.
                if(mDatas.get(positon).isSelect()){
                    mDatas.get(positon).setSelect(false);
                }else {
                    if(hasSelected()){
                        showToastMessage(R.string.onlySelectOneDingdan);
                        return;
                    }else {
                        mDatas.get(positon).setSelect(true);
                    }
                }
                // All rows are redrawn first, and then the tuiku button state is recomputed from
                // the tapped row.
                electSearchAdapter.notifyDataSetChanged();
                setZanhuanSignBtn(positon);
            }
        });

        //点击车辆查看物流详情
        electSearchAdapter.setOnItemClickListener(new ElectSearchAdapterLSV.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ActivityManage.goToWuLiuDetailActivityLSV(getContext(), mDatas.get(position).getVin(), userUtils.getDealerCode());
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is incremented before loading. loadDatas keeps pageNum when
                // isLoadmore is true, and the failure path decrements it again.
                pageNum++;
                loadDatas(true,searchVins,sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // pageNum is reset here, although loadDatas also resets it on any call that is not
                // a load-more.
                pageNum = 1;
                loadDatas(false,searchVins,sortTag);
            }
        });
    }

    /**
     * Page size is fixed at 10. Load-more expects pageNum to be incremented already; any other
     * load (a new search, a refresh) starts again at page 1.
     */
    public void loadDatas(boolean isLoadmore,String searchVins,int sortTag){
        if(!isLoadmore){
            pageNum=1;
        }
        // The filter is stored so that later refresh, load-more and REFLASH calls reuse it.
        this.searchVins=searchVins;
        PostData postData=new PostData();
        postData.push("pageNum",pageNum+"");
        postData.push("pageSize","10");
        postData.push("sort",sortTag);
        postData.push("vin", this.searchVins);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/getCustomerSignOrder", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String datas, String message) {
                Gson gson = new Gson();
                // Gson returns null for an empty body. A null bean or a null page is treated as an
                // empty list, so the code below always has a list to work with.
                DaiQianShouLSVBean daiQianShouLSVBean=gson.fromJson(datas,DaiQianShouLSVBean.class);
                ArrayList<DaiQianShouLSVBean.PageBean.ListBean> listBeans;
                if(daiQianShouLSVBean!=null&&daiQianShouLSVBean.getPage()!=null){
                    listBeans=(ArrayList<DaiQianShouLSVBean.PageBean.ListBean>) daiQianShouLSVBean.getPage().getList();
                }else {
                    listBeans=new ArrayList<>();
                }
                // Load-more appends only when the previous response was not the last page.
                // Otherwise it just stops the loading indicator.
                if(isLoadmore){
                    if(!isLastpage){
                        electSearchAdapter.loadMoreDatas(listBeans);
                    }
                    refreshLayout.finishLoadmore();
                }else {
                    // For a refresh or a new search, the shared list is cleared and isLastpage is
                    // reset before the new page is handed to the adapter. An empty page then shows
                    // the no-data state.
                    mDatas.clear();
                    isLastpage=false;
                    electSearchAdapter.loadMoreDatas(listBeans);
                    refreshLayout.finishRefresh();
                    if(listBeans.size()==0){
                        showNoData();
                    }else {
                        showContent();
                    }
                }

                // The flag is read after the rows are added, so this response's isLastPage
                // controls the next load-more, not the current one.
                if(daiQianShouLSVBean!=null&&daiQianShouLSVBean.getPage()!=null){
                    isLastpage=daiQianShouLSVBean.getPage().isIsLastPage();
                }
                // The bottom bar is re-evaluated against the updated list after every successful
                // load.
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // The increment from onLoadmore is undone so that the next attempt asks for the
                // same page. The false argument stops the indicator with a failed result.
                if(isLoadmore){
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                }else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    /**
     * Only these four views are routed here, by the view binding.
     */
    @OnClick({R.id.tv_tuiku, R.id.tv_sure, R.id.img_agreeXieyi,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tuiku:
                if("4".equals(canReceive)){ // 4 退库无需同意协议
                    if(hasSelected()){
                        handleClick(true);
                    }else {
                        showToastMessage(R.string.pleaseSelectOnedingdan);
                    }
                    return;
                }

                // For any canReceive value other than "4", agreement is checked before selection.
                // An unchecked agreement therefore shows its toast even when no row is selected.
                if(agreeXieyi){
                    if(hasSelected()){
                        handleClick(true);
                    }else {
                        showToastMessage(R.string.pleaseSelectOnedingdan);
                    }
                }else {
                    showToastMessage("请阅读并同意电子签收服务开通协议书");
                }
                break;
            // tv_sure always needs agreement and passes false to handleClick, which selects the
            // sign path rather than tuiku.
            case R.id.tv_sure:
                if(agreeXieyi){
                    if(hasSelected()){
                        handleClick(false);
                    }else {
                        showToastMessage(R.string.pleaseSelectOnedingdan);
                    }
                }else {
                    showToastMessage("请阅读并同意电子签收服务开通协议书");
                }

                break;
            case R.id.tv_xieyi:{
                ActivityManage.goToQianShouXieYiActivity(getContext());
            }
            break;
            case R.id.img_agreeXieyi:{
                // The icon is chosen from the old state before the flag flips. For example, when
                // the flag is true, the unclick icon is shown and the flag becomes false.
                imgAgreeXieyi.setImageResource(agreeXieyi?R.mipmap.icon_unclick:R.mipmap.icon_click);
                agreeXieyi=!agreeXieyi;
            }
            break;
            default:
                break;
        }
    }

    /**
     * Shows the bottom bar only when the user has sign permission and at least one loaded row has
     * isReceive null or 0. With canReceive "1", the agreement row and both buttons are visible.
     * With "4", the agreement row keeps its space but is invisible, and only tv_tuiku shows. For
     * any other value the bar appears and the buttons keep whatever visibility they had.
     */
    public void isShowBottom(){
        boolean isHaveMember=false;
        if(isHavePermissions&&mDatas.size()>0){
            isHaveMember=false;
            for(int i=0;i<mDatas.size();i++){
                if(mDatas.get(i).getIsReceive()==Integer.valueOf("0")||mDatas.get(i).getIsReceive()==null){
                    isHaveMember=true;
                }
            }
        }else {
            isHaveMember=false;
        }
        if(isHaveMember){
            rlBottom.setVisibility(View.VISIBLE);
            if("1".equals(canReceive)){//1 有签收和退库
                llAgreeXieyi.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                tvTuiku.setVisibility(View.VISIBLE);
            }else if("4".equals(canReceive)){//4 只能退库
                llAgreeXieyi.setVisibility(View.INVISIBLE);
                tvSure.setVisibility(View.GONE);
                tvTuiku.setVisibility(View.VISIBLE);
            }

        }else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    // 是否包含退库的订单
    public boolean hasTuikuDingdan(){
        for(int i=0;i<mDatas.size();i++){
            if(mDatas.get(i).isSelect()&&"1".equals(mDatas.get(i).getRetStorage())){
                return true;
            }
        }
        return false;
    }

    /**
     * Used both to enforce single selection on tap and to block the buttons when nothing is
     * selected.
     */
    public boolean hasSelected(){
        for(int i=0;i<mDatas.size();i++){
            if(mDatas.get(i).isSelect()){
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after a tap has toggled a row. If the row was just deselected, tv_tuiku is restored.
     * Otherwise tv_tuiku is dimmed to 0.5 alpha and made unclickable when the selected row has
     * retStorage "1", the tapped row has signOrderStatus "2" or "3", or the selected row's
     * receiveButton flag is false.
     */
    private void setZanhuanSignBtn(int position){
        if(!mDatas.get(position).isSelect()){//点击的是取消选中，恢复退库按钮
            tvTuiku.setAlpha(1f);
            tvTuiku.setClickable(true);
            return;
        }
        //先判断选中的列表有没有不可退库的，有，即不可点击，无，可点
        if(hasTuikuDingdan()||"2".equals(mDatas.get(position).getSignOrderStatus())||"3".equals(mDatas.get(position).getSignOrderStatus())
                ||!isReceiveButton()){
            tvTuiku.setClickable(false);
            tvTuiku.setAlpha(0.5f);
        }else {
            tvTuiku.setAlpha(1f);
            tvTuiku.setClickable(true);
        }
    }

    /**
     * 选中订单的签收确认按钮标志，未选中时为true
     * @return
     */
    private boolean isReceiveButton(){
        // Returns the flag of the first selected row; with single selection, this is the only
        // selected row.
        for (DaiQianShouLSVBean.PageBean.ListBean listBean:mDatas){
            if(listBean.isSelect()){
                return listBean.isReceiveButton();
            }
        }
        return true;
    }

    /**
     * Copies the fields of each selected row into a SignId and passes the list to checkXieyi.
     * showTuiku is true when tv_tuiku started the action and false for tv_sure.
     */
    public void handleClick(boolean showTuiku){
        signIds=new ArrayList<>();
        for(int i=0;i<mDatas.size();i++){
            if(mDatas.get(i).isSelect()){
                SignId signId=new SignId();
                signId.setIsLose(mDatas.get(i).getIsLose());
                signId.setOrderId(mDatas.get(i).getOrderId());
                signId.setReceiveId(mDatas.get(i).getReceiveId());
                signId.setVin(mDatas.get(i).getVin());
                signId.setIsReceive(mDatas.get(i).getIsReceive());
                signId.setForceSign(mDatas.get(i).getForceSign());
                signIds.add(signId);
            }
        }

        signXieYiUtils.checkXieyi(getActivity(),signIds,showTuiku);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MySignEventLSV signEvent) {
        // "REFLASH" from any sender reloads the first page.
        if("REFLASH".equals(signEvent.getEventType())){
            loadDatas(false,searchVins,sortTag);
        }
        // A GOSIGN event acts here only when its sender is FROMSEARCH, the tag given to
        // signXieYiUtils in initView.
        if("GOSIGN".equals(signEvent.getEventType())&&"FROMSEARCH".equals(signEvent.getSendFrom())){
            signXieYiUtils.goToSign();
        }
    }
    @Override
    public int getContentView() {
        return R.layout.fragment_signsearch_lsv;
    }
}
