/*
 * Shows one message type in a paged, pull-to-refresh list and marks a message read on the server
 * when it is tapped. The type comes from the fragment arguments. loadDatas requests pages of 10
 * for that type, replacing the list on refresh and appending on load-more, while pageNum tracks
 * the page last asked for. The adapter holds the same mDatas instance, so clearing or growing
 * mDatas changes what it shows. After a successful status update the row is flagged read locally
 * and MyChangeMessageEvent is posted.
 */
package com.calretor.plus.crm.lsg.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeMessageEvent;
import com.calretor.plus.crm.events.MyMessageSkipLSGEvent;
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

public class MessageFragmentLSG extends MyBaseFra {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nomessage)
    RelativeLayout rl_nomessage;

    private MessageAdapterLSG messageAdapter;
    /**
     * Shared with the adapter by reference, so it has to stay this same instance and must not be
     * reassigned.
     */
    private ArrayList<MessageBean.RepDataBean> mDatas = new ArrayList<>();
    private String type;
    /**
     * One-based index of the page last requested; load-more raises it before asking and refresh
     * resets it to 1.
     */
    private int pageNum = 1;

    /**
     * The type is stored under the "Type" key, which initView reads back through getArguments().
     */
    public static MessageFragmentLSG newInstance(String type) {
        Bundle args = new Bundle();
        MessageFragmentLSG fragment = new MessageFragmentLSG();
        args.putString("Type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_message;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        type = getArguments().getString("Type");
        messageAdapter = new MessageAdapterLSG(getContext(),mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new MessageAdapterLSG.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // Types "3" and "5" only get marked read. Type "4" posts MyMessageSkipLSGEvent and
                // closes the host activity (an unread one once the read status is reported). Any
                // other type opens the detail screen for the row's VIN and dealer code.
                if(!"3".equals(mDatas.get(position).getType()) && !"5".equals(mDatas.get(position).getType())){
                    if("4".equals(mDatas.get(position).getType())){
                        EventBus.getDefault().post(new MyMessageSkipLSGEvent());
                        if ("1".equals(mDatas.get(position).getIsRead())) getActivity().finish();
                    }else {
                        ActivityManage.goToWuLiuDetailActivityLSG(getContext(),mDatas.get(position).getVin(), mDatas.get(position).getDealerCode());
                    }
                }
                // Marking read runs for every type, including the ones that also navigate, and is
                // skipped when the row is already read.
                if(!"1".equals(mDatas.get(position).getIsRead())){
                    updateMessageStatus(position);
                }
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; the failure path lowers it again so a retry asks for
                // the same page. For example, a failed page 3 leaves pageNum at 2, and the next
                // load-more requests 3 again.
                pageNum++;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadDatas(false);
            }
        });

        loadDatas(false);
    }

    private void loadDatas(final boolean ismore) {
        PostData postData = new PostData();
        // Page size is fixed at 10 rows, and msgType limits the list to this fragment's type.
        postData.push("pageNum", ""+pageNum);
        postData.push("pageRows", "10");
        postData.push("msgType", type);
        postData.post();
        MyHttpUtil.myHttpPost("crm/message/getMessageList", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String msg, String rep) {
                MessageBean messageBean = new Gson().fromJson(msg, MessageBean.class);
                // Gson fills List fields with ArrayList by default, which is what lets this cast
                // hold.
                ArrayList<MessageBean.RepDataBean> repData = (ArrayList<MessageBean.RepDataBean>) messageBean.getRepData();
                if (ismore){
                    messageAdapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                }else {
                    // Clearing the shared list and then appending through the adapter replaces its
                    // contents with page 1 and redraws in one step.
                    mDatas.clear();
                    messageAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    // The empty view depends only on the first page: a refresh that returns zero
                    // rows shows it, and any rows hide it.
                    rl_nomessage.setVisibility(repData.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
                if (ismore){
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                }else {
                    refreshLayout.finishRefresh(false);
                    rl_nomessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns the stored "URLTYPE" preference, or an empty string when none is saved.
     */
    public static String getUserType(Context mContext) {
        return SharedPreferencesUtil.getInstance(mContext).getValueByKeyString("URLTYPE", "");
    }

    public void updateMessageStatus(final int pos){
        // Captures the row object rather than re-reading by index, so the callback marks that same
        // object read even if the list changes meanwhile.
        final MessageBean.RepDataBean item = mDatas.get(pos);
        String msgId = item.getMsgId();
        String msgType = item.getType();
        PostData postData = new PostData();
        postData.push("msgId", msgId);
        postData.push("type", msgType);
        postData.post();
        MyHttpUtil.myHttpPost("crm/message/updateStatus", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String msg, String rep) {
                EventBus.getDefault().post(new MyChangeMessageEvent());
                // The local flag changes only after the server accepts. On failure the dot stays,
                // and the next tap sends the update again.
                item.setIsRead("1");
                messageAdapter.notifyDataSetChanged();
                // Type "4" closes the host activity once the status is stored; the null check
                // skips this when the fragment is no longer attached.
                if ("4".equals(msgType) && getActivity() != null) getActivity().finish();
            }

            @Override
            public void MyOnFailure(String error) {

            }
        });
    }

}
