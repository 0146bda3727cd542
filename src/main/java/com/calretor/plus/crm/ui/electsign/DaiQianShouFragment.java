/*
 * Shows a paged, pull-to-refresh list of sign orders fetched from the server, lets a user with
 * sign permission tick rows, and hands the ticked rows to a confirmation dialog or to the next
 * screen. initView must run first, because it creates userUtils, the data lists and the adapter
 * that every later call uses. loadDatas posts the page number, sort, vin, dealer code and optional
 * isReceive filter, then either replaces or extends the rows through the adapter. Selection lives
 * in each row's select flag, with selectedNum and the all-select icon kept in step by the click
 * handlers. EventBus subscribers and the sort callback trigger a reload of the first page.
 */
package com.calretor.plus.crm.ui.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeElectEvent;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MySelectAddressEvent;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtils;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 带签收Fragment
 */

public class DaiQianShouFragment extends MyBaseFra implements LoadDataBySortListener{
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Count shown in tvSelectedNum; a row tap moves it by one, changeSelected recounts it, and a
     * refresh resets it to 0.
     */
    private int selectedNum=0;    //选中的订单数量
    /**
     * Rows passed to the adapter at construction; every selection check and the bottom-bar
     * visibility read this list.
     */
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mDatas;
    /**
     * Refilled with only the ticked rows just before the next screen opens, so earlier picks never
     * carry over.
     */
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mqianshouDatas;
    private ArrayList<SignId> signIds;
    private DaiQianShouAdapter daiQianShouAdapter;
    private String searchVins = "";
    private String electState="";
    /**
     * Starts at 1; load-more raises it, a refresh resets it, and a failed load-more lowers it
     * again.
     */
    private int pageNum=1;
    private boolean isLastpage=false;
    /**
     * Default sort sent to the server until loadDataBySort replaces it.
     */
    private int sortTag=1;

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
    @BindView(R.id.tv_constraint)
    TextView tvConstraint;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private  boolean  isHavePermissions;
    private UserUtils userUtils;
    /**
     * Sent as dealerCode; stays empty until an SMC address event sets it.
     */
    private String sapCode="";

    /**
     * The two strings are read back in initView, so the fragment should be built here; with no
     * arguments getArguments() returns null and initView would throw.
     */
    public static DaiQianShouFragment newInstance(String vins, String electState){
        Bundle bundle=new Bundle();
        bundle.putString("vins",vins);
        bundle.putString("electState",electState);
        DaiQianShouFragment daiQianShouFragment=new DaiQianShouFragment();
        daiQianShouFragment.setArguments(bundle);
        return daiQianShouFragment;
    }
    @Override
    public int getContentView() {
        return R.layout.fragment_daiqianshou;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        userUtils = new UserUtils(getContext());
        isHavePermissions = userUtils.canSign();
        rlBottom.setVisibility(View.GONE);
        tvConstraint.setVisibility(View.GONE);
        searchVins=getArguments().getString("vins");
        electState=getArguments().getString("electState");
        mDatas=new ArrayList<>();
        mqianshouDatas=new ArrayList<>();
        daiQianShouAdapter=new DaiQianShouAdapter(getContext(), mDatas,isHavePermissions);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(daiQianShouAdapter);
        daiQianShouAdapter.setOnImgClickListener(new DaiQianShouAdapter.OnImgClickListener() {
            // Flips the row's flag and moves the counter by one, e.g. two rows ticked and an
            // unticked row tapped gives 3; the icon then follows isAllSelected.
            @Override
            public void onImgClick(int position) {
                if(mDatas.get(position).isSelect()){
                    mDatas.get(position).setSelect(false);
                    selectedNum=selectedNum-1;
                }else{
                    mDatas.get(position).setSelect(true);
                    selectedNum=selectedNum+1;
                }
                daiQianShouAdapter.notifyDataSetChanged();
                if(isAllSelected()){
                    imgAllSelect.setImageResource(R.mipmap.icon_select);
                }else{
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                }
                tvSelectedNum.setText(selectedNum+"");
            }
        });
        daiQianShouAdapter.setOnItemClickListener(new DaiQianShouAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View childView) {

            }
        });
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true,searchVins,sortTag,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false,searchVins,sortTag,false);
            }
        });
        // Loading starts automatically only when a filter was given; otherwise the list waits for
        // a sort, event or empty-view tap.
        if(!StringUtil.isEmpty(electState)){
            refreshLayout.autoRefresh();
        }
        loading.setEmptyText(getString(R.string.noDataClickReload));
        // Tapping the empty-state image reloads the first page with a progress indicator.
        ImageView viewEmpty = loading.getEmptyImg();
        if(viewEmpty!=null) {
            viewEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false, searchVins, sortTag, true);
                }
            });
        }
    }


    /**
     * A refresh asks for page 1; each load-more asks for the next, e.g. two load-mores after a
     * refresh request page 3. The sortTag parameter, not the field, goes into the request, and vin
     * is stored so later refreshes reuse it.
     */
    public void loadDatas(final boolean isLoadMore, final String vin, int sortTag, final boolean showProgress ){
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        searchVins=vin;
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", "10");
        postData.push("weChatOrPc", "1");
        postData.push("isSearch", "0");
        postData.push("sort", sortTag);
        postData.push("vin", searchVins);
        postData.push("dealerCode",sapCode);
        postData.push("smCode", userUtils.getSMCode());
        // isReceive is omitted entirely when no filter was passed in.
        if(!StringUtil.isEmpty(electState)) {
            postData.push("isReceive", electState);
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/getCustomerSignOrder", postData, new MyNetCallBack(getContext(),showProgress) {
            @Override
            public void MyOnSuccess(String msg, String desc) {
                DaiQianShouBean daiQianShouBean =new Gson().fromJson(msg,DaiQianShouBean.class);
                ArrayList<DaiQianShouBean.PageBean.ListBean> list=(ArrayList<DaiQianShouBean.PageBean.ListBean>) daiQianShouBean.getPage().getList();
                tvTotal.setText(getString(R.string.liang_gong)+daiQianShouBean.getPage().getTotal()+getString(R.string.liang));
                // The isLastpage flag here still holds the previous response's value, because it
                // is only updated after this branch.
                if(isLoadMore){
                    if(!isLastpage){
                        daiQianShouAdapter.loadMoreDatas(list);
                    }
                    // Appending can only switch the icon to unticked, never to ticked.
                    if(!isAllSelected()){
                        imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    }
                    refreshLayout.finishLoadmore();
                }else{
                    // A refresh drops every selection: icon, counter and rows are reset before the
                    // new page is added.
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                    selectedNum=0;
                    tvSelectedNum.setText(selectedNum+"");
                    mDatas.clear();
                    isLastpage=false;
                    daiQianShouAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    if(list.size()==0){
                        showNoData();
                    }else{
                        showContent();
                    }
                }
                // Stored after the branch so the next load-more can check it, then the bottom bar
                // is recomputed from the new rows.
                isLastpage=daiQianShouBean.getPage().isIsLastPage();
                isShowBottom();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // Rolling pageNum back makes the next load-more request the same page again.
                if(isLoadMore){
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                }else{
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    @OnClick({R.id.img_allSelect, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_allSelect:
                // Passing the current state makes the icon a toggle: all ticked clears them,
                // otherwise rows are ticked.
                changeSelected(isAllSelected());
                break;
            case R.id.tv_sure:
                // Confirming needs at least one ticked row; otherwise only a toast is shown.
                if(hasSelected()){
                    checkXieYi();

                }else{
                    showToastMessage(R.string.atleastSelectoneDingdan);
                }
                break;
        }
    }

    public void isShowBottom(){
        // Both sign permission and at least one row are required to show the bottom bar.
        boolean hasData=isHavePermissions&&mDatas.size()>0;
        if(hasData){
            rlBottom.setVisibility(View.VISIBLE);
        }else{
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the whole list; an empty list counts as all selected.
     */
    public boolean isAllSelected(){
        boolean allSelected=true;
        for(int i=0;i<mDatas.size();i++){
            if(!mDatas.get(i).isSelect()){
                allSelected=false;
            }
        }
        return allSelected;
    }
    /**
     * With true every row is cleared and the counter set to 0. Otherwise rows whose isReceive
     * equals 0 are ticked, and the counter counts every ticked row, including ones ticked earlier.
     * For example, rows with isReceive 0, 1, 0 where the second was already ticked give 3. The
     * icon is set to ticked even if some rows stay unticked.
     */
    public void changeSelected(boolean isAllSelected){
        if(isAllSelected){
            for(int i=0;i<mDatas.size();i++){
                mDatas.get(i).setSelect(false);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_unselect);
            selectedNum=0;
        }else{
            // Only rows whose isReceive is 0 are marked and counted here.
            selectedNum=0;
            for(int i=0;i<mDatas.size();i++){
                if(Integer.valueOf(0).equals(mDatas.get(i).getIsReceive())){
                    mDatas.get(i).setSelect(true);
                }
                if(mDatas.get(i).isSelect()){
                    selectedNum++;
                }
            }
            imgAllSelect.setImageResource(R.mipmap.icon_select);
        }
        tvSelectedNum.setText(selectedNum+"");
        daiQianShouAdapter.notifyDataSetChanged();
    }


    /**
     * True as soon as any row in mDatas is ticked; false for an empty list.
     */
    public boolean hasSelected(){
        boolean hasSelected=false;
        for(int i=0;i<mDatas.size();i++){
            if(mDatas.get(i).isSelect()){
                hasSelected=true;
            }
        }
        return hasSelected;
    }

    /**
     * Copies six fields of each ticked row into a SignId, opens the dialog with that list, then
     * attaches the listener. A successful sign posts a reload event, which makes reflash here
     * fetch the first page again.
     */
    public void checkXieYi(){
        final SignXieYiUtils signXieYiUtils=SignXieYiUtils.getInstance();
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
        signXieYiUtils.showXieYiDialog(getActivity(),signIds,true);
        signXieYiUtils.setSignXieYiListener(new SignXieYiUtils.SignXieYiListener() {
            @Override
            public void signSuccess() {

                EventBus.getDefault().post(new MyReflashEvent());
                EventBus.getDefault().post(new MyChangeElectEvent());
            }

            @Override
            public void goZhiSunRegist() {
                goToZhiSunRegist();
            }
        });
    }

    /**
     * Passes the ticked row objects themselves, not SignId copies, to the next screen.
     */
    public void goToZhiSunRegist(){
        mqianshouDatas.clear();
        for(int i=0;i<mDatas.size();i++) {
            if (mDatas.get(i).isSelect()) {
                mqianshouDatas.add(mDatas.get(i));
            }
        }
        ActivityManage.goToZhiSunRegistActivity(getContext(),mqianshouDatas,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent event){
        loadDatas(false, searchVins, sortTag, true);
    }

    @Override
    public void loadDataBySort(int sortTag) {
        this.sortTag=sortTag;
        loadDatas(false, searchVins, sortTag, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(MySelectAddressEvent event){
        // Only SMC events from position 0 apply; an address_id of -1 clears the dealer code, any
        // other value uses the event's code.
        if("SMC".equals(event.getType())){
            if(event.getCurrentPosition()==0){
                sapCode=event.getAddress_id()==-1?"":event.getSpaCode();
                loadDatas(false, searchVins, sortTag, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultt(String result) {
        if(result!=null){
            refreshLayout.autoRefresh();
        }
    }
}
