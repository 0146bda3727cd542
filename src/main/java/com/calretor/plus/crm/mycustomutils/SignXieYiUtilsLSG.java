/*
 * Runs a shorter sign-off flow on its own lazily created shared instance: checkSign fetches the
 * isAccept flag, and showXieYiDialog shows the agreement dialog unless it is "1". Agreeing posts
 * agreeProtocol, whose success leads to the arrival confirmation, as does an accepted flag.
 * Confirming arrival opens the verification-code dialog, and its success calls the listener. The
 * context and SignId list are stored in fields that each entry call overwrites, so pending
 * callbacks use the latest values.
 */
package com.calretor.plus.crm.mycustomutils;

import android.app.Activity;
import android.content.Context;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.CheckXieYiBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerXieYiDialog;
import com.calretor.plus.crm.mycustomview.CustomerYanZhengmaLSGDialog;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignXieYiUtilsLSG {
    /**
     * "0" until a fetch or a successful agreement sets it.
     */
    private String isAccept = "0";
    private static SignXieYiUtilsLSG signXieYiUtils;
    private SignXieYiUtilsLSG(){};
    public static SignXieYiUtilsLSG getInstance() {
        if (signXieYiUtils == null) {
            signXieYiUtils = new SignXieYiUtilsLSG();
        }
        return   signXieYiUtils;
    }
    /**
     * Failure handlers cast this to Activity, so callers must pass an Activity.
     */
    private Context mContext;
    private ArrayList<SignId> signIds;



    public void checkSign(Context context, ArrayList<SignId> signId) {
        this.mContext = context;
        this.signIds = signId;
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/getIsAccept", postData, new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                CheckXieYiBean checkXieYiBean = new Gson().fromJson(response, CheckXieYiBean.class);
                isAccept = "" + checkXieYiBean.getRepData().getIsAccept();
                // Passes the list captured from this call's arguments.
                showXieYiDialog(mContext, signId);
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    /**
     * Callable without a fetch, using the stored isAccept; only "1" skips the agreement dialog.
     */
    public void showXieYiDialog(Context context, ArrayList<SignId> signId) {
        this.signIds = signId;
        this.mContext = context;

        if ("1".equals(isAccept)) {
            confirmCarArrievd();
        } else {
            CustomerXieYiDialog customerXieYiDialog = new CustomerXieYiDialog();
            customerXieYiDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.openPermissionXieyi),
                    "lsg",mContext.getResources().getString(R.string.noAgree),
                    mContext.getResources().getString(R.string.agreeAndContinue));
            // Only confirm is handled, so declining the agreement stops the flow.
            customerXieYiDialog.setMyOnClick(new CustomerXieYiDialog.MyOnClick() {
                @Override
                public void myonclick() {
                    agreeXieYi();
                }
            });
        }
    }

    private void confirmCarArrievd() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.confirmCarArrived),
                mContext.getResources().getString(R.string.no),
                mContext.getResources().getString(R.string.yes));
        // Answering no to the arrival question closes the dialog and ends the flow.
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                showYanZhengmaDialog();
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /** 同意协议***/
    private void agreeXieYi() {
        PostData postData = new PostData();
        postData.push("isAccept", "1");
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/agreeProtocol", postData, new MyNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                // Stored locally so later showXieYiDialog calls skip the agreement dialog without
                // another fetch.
                isAccept = "1";
                confirmCarArrievd();
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    private void showYanZhengmaDialog() {
        CustomerYanZhengmaLSGDialog yanZhengmaDialog = new CustomerYanZhengmaLSGDialog();
        // The dialog receives the whole signIds list.
        yanZhengmaDialog.showSelectDialog(mContext, signIds);
        yanZhengmaDialog.setMyOnClick(new CustomerYanZhengmaLSGDialog.MyOnClick() {
            @Override
            public void myonclick() {
                ArrayList<String> vinList = new ArrayList<>();
                for (int i = 0 ; i < signIds.size(); i ++ ) {
                    vinList.add(signIds.get(i).getVin());
                }
                // The listener is notified after the verification dialog reports success; without
                // one nothing happens.
                if (signXieYiListener != null) {
                    signXieYiListener.signSuccess();
                }
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /**
     * Only one listener is held; each set replaces the previous one.
     */
    private SignXieYiListener signXieYiListener;
    public void setSignXieYiListener(SignXieYiListener signXieYiListener) {
        this.signXieYiListener = signXieYiListener;
    }
    public interface SignXieYiListener {
        void signSuccess();
    }
}
