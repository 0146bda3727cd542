/*
 * Shows one type of message as a paged, pull-to-refresh list and marks messages read when tapped.
 * The type comes from the arguments set by newInstance, and initView loads page 1 at once. Each
 * load either appends the page (load more) or replaces the list (refresh). Tapping an unread row
 * sends its id and type to the server and, on success, marks it read locally and posts an event.
 */
package com.calretor.plus.crm.lsv.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeMessageEvent;
import com.calretor.plus.crm.mode.MessageBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageFragmentLSV extends MyBaseFra  {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nomessage)
    RelativeLayout rl_nomessage;

    private MessageAdapterLSV messageAdapter;
    /**
     * The same list object is given to the adapter, so clearing or filling it here changes what
     * the adapter shows once notified.
     */
    private ArrayList<MessageBean.RepDataBean>  mDatas=new ArrayList<>();
    private int pageNum=1;
    private String type;//消息类型

    @Override
    public int getContentView() {
        return R.layout.fragment_message;
    }

    public static MessageFragmentLSV newInstance(String type) {
        Bundle bundle=new Bundle();
        MessageFragmentLSV fragment = new MessageFragmentLSV();
        bundle.putString("Type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Needs the arguments set as in newInstance; without them getArguments() returns null and
        // this line throws.
        type=getArguments().getString("Type");
        messageAdapter=new MessageAdapterLSV(getContext(),mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new MessageAdapterLSV.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only messages whose type is neither "3" nor "4" open the detail screen with
                // their vin and dealer code; any tapped message that is still unread is marked
                // read.
                if(!"3".equals(mDatas.get(position).getType())&&!"4".equals(mDatas.get(position).getType())){
                    ActivityManage.goToWuLiuDetailActivityLSV(getContext(),mDatas.get(position).getVin(),mDatas.get(position).getDealerCode());
                }
                if(!"1".equals(mDatas.get(position).getIsRead())){
                    updateMessageStatus(position);
                }
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, pageNum becomes 3 before the request, and a
                // failure returns it to 2 so the next load more asks for page 3 again.
                pageNum++;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                loadDatas(false);
            }
        });
        loadDatas(false);
    }
    private void loadDatas(final boolean isLoadMore){
        PostData pd = new PostData();
        pd.push("pageNum",pageNum+"");
        // The page size is fixed at 10 rows and is sent as a string, like the page number.
        pd.push("pageRows", "10");
        pd.push("msgType", type);
        pd.post();
        MyHttpUtil.myHttpPost("crm/message/getMessageList", pd, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String repData, String desc) {
                MessageBean messageBean=new Gson().fromJson(repData,MessageBean.class);
                ArrayList<MessageBean.RepDataBean> datas=(ArrayList<MessageBean.RepDataBean>) messageBean.getRepData();
                if (isLoadMore) {
                    messageAdapter.loadMoreDatas(datas);
                    refreshLayout.finishLoadmore();
                } else {
                    // Refresh empties the shared list first and then reuses loadMoreDatas, so the
                    // new page replaces the old rows in one redraw.
                    mDatas.clear();
                    messageAdapter.loadMoreDatas(datas);
                    refreshLayout.finishRefresh();
                    // The empty-state view follows only the page just loaded, which on refresh is
                    // page 1.
                    if(datas.size()==0){
                        rl_nomessage.setVisibility(View.VISIBLE);
                    } else {
                        rl_nomessage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (isLoadMore) {
                    // the requested page was not loaded, so ask for it again next time
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh keeps the current rows and shows the empty-state view.
                    rl_nomessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the stored URLTYPE preference, passing an empty string as the default.
     */
    public static String getUserType(Context context){
        return SharedPreferencesUtil.getInstance(context).getValueByKeyString("URLTYPE","");
    }

    public void updateMessageStatus(final int pos){
        // The row object is captured now, so the success callback marks that same object even if
        // the list is refreshed before the reply arrives.
        final MessageBean.RepDataBean item=mDatas.get(pos);
        String msgId=mDatas.get(pos).getMsgId();
        // This local type is the message's own type and hides the fragment's type field within
        // this method.
        String type=mDatas.get(pos).getType();
        PostData pd = new PostData();
        pd.push("msgId",msgId);
        pd.push("type",type);
        pd.post();
        MyHttpUtil.myHttpPost("crm/message/updateStatus", pd, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String repData, String desc) {
                // Subscribers are told through EventBus that message state changed; then isRead is
                // set to "1" and the redraw hides the row's dot.
                EventBus.getDefault().post(new MyChangeMessageEvent());
                //用于刷新消息列表
                item.setIsRead("1");
                messageAdapter.notifyDataSetChanged();
            }

            // A failed update leaves the message unread, so the next tap on it sends the request
            // again.
            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }
 }
