package com.calretor.plus.crm.yw.utils;

import android.app.Activity;
import android.content.Context;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.yw.AppContent;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.yw.customview.CustomerXieYiDialog_YW;
import com.calretor.plus.crm.yw.customview.CustomerYanZhengmaDialog_YW;
import com.calretor.plus.crm.yw.mode.CheckXieYiBeanYW;
import com.calretor.plus.crm.yw.mode.SignIdYW;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 一网签收流程：签收协议 → 是否质损登记 → 确认签收 → 短信验证码签收 → 去评价。
 * Lazily created singleton like SignXieYiUtils. checkSign overwrites mContext, signIds and the
 * listener, so a pending dialog or callback acts on whatever the latest caller stored.
 */
public class SignXieYiUtilsYW {
    /**
     * Kept as text: only "1" skips the agreement dialog. Starts at "0" until a check response
     * arrives.
     */
    private String isAccept = "0";
    private static SignXieYiUtilsYW signXieYiUtils;
    private SignXieYiUtilsYW(){};
    public static SignXieYiUtilsYW getInstance() {
        if (signXieYiUtils == null) {
            signXieYiUtils = new SignXieYiUtilsYW();
        }
        return   signXieYiUtils;
    }
    private Context mContext;
    private ArrayList<SignIdYW> signIds;

    /**
     * Stores the context and ids before the request so every later dialog works on them. It then
     * refreshes isAccept and routes through showXieYiDialog. The context must be an Activity.
     */
    public void checkSign(Context context, ArrayList<SignIdYW> signId) {
        this.mContext = context;
        this.signIds = signId;
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost(AppContent.getIsAccept, postData, new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                CheckXieYiBeanYW checkXieYiBean = new Gson().fromJson(response, CheckXieYiBeanYW.class);
                // A reply without repData counts as not accepted, so the agreement is shown.
                if (checkXieYiBean != null && checkXieYiBean.getRepData() != null) {
                    isAccept = "" + checkXieYiBean.getRepData().getIsAccept();
                } else {
                    isAccept = "0";
                }
                showXieYiDialog();
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    /**
     * Until the agreement is accepted, the agreement dialog comes first; agreeing records it on
     * the server and continues to the damage question.
     */
    private void showXieYiDialog() {
        if ("1".equals(isAccept)) {
            showZhiSunDialog();
        } else {
            CustomerXieYiDialog_YW customerXieYiDialog = new CustomerXieYiDialog_YW();
            customerXieYiDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.openPermissionXieyi),
                    "", mContext.getResources().getString(R.string.noAgree),
                    mContext.getResources().getString(R.string.agreeAndContinue));
            customerXieYiDialog.setMyOnClick(new CustomerXieYiDialog_YW.MyOnClick() {
                @Override
                public void myonclick() {
                    agreeXieYi();
                }
            });
        }
    }

    /** 同意协议***/
    private void agreeXieYi() {
        PostData postData = new PostData();
        postData.push("isAccept", "1");
        postData.post();
        MyHttpUtil.myHttpPost(AppContent.agreeProtocol, postData, new MyNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                isAccept = "1";
                showZhiSunDialog();
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    /** 质损登记对话框**/
    private void showZhiSunDialog() {
        // "Yes" leads to damage registration only when a listener is set. "No" moves on to the
        // sign confirmation.
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.isZhiSunRegist),
                mContext.getResources().getString(R.string.no),
                mContext.getResources().getString(R.string.yes));
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                if (signXieYiListener != null) {
                    signXieYiListener.goZhiSunRegist();
                }
            }

            @Override
            public void mycancle() {
                showPiLiangDialog();
            }
        });
    }

    /**
     * The wording depends on the count: one id gets the single-sign text, any other count gets the
     * batch text. "No" ends the flow.
     */
    private void showPiLiangDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        if (signIds.size() == 1) {
            customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.confirmSign),
                    mContext.getResources().getString(R.string.no),
                    mContext.getResources().getString(R.string.yes));
        } else {
            customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.confirmPiliangSign),
                    mContext.getResources().getString(R.string.no),
                    mContext.getResources().getString(R.string.yes));
        }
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

    /**
     * When the code check succeeds, the evaluation screen opens for the signed VINs and then the
     * listener is notified, which refreshes the caller's lists.
     */
    private void showYanZhengmaDialog() {
        CustomerYanZhengmaDialog_YW yanZhengmaDialog = new CustomerYanZhengmaDialog_YW();
        yanZhengmaDialog.showSelectDialog(mContext, signIds);
        yanZhengmaDialog.setMyOnClick(new CustomerYanZhengmaDialog_YW.MyOnClick() {
            @Override
            public void myonclick() {
                //去评价
                ArrayList<String> vins = new ArrayList<>();
                for (int i = 0; i < signIds.size(); i++) {
                    vins.add(signIds.get(i).getVin());
                }
                ActivityManage.goToPingJiaYWActivity(mContext, true, vins);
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
     * Optional. Without it, "yes" on the damage dialog does nothing and success is not reported.
     * It stays set on the singleton until replaced.
     */
    private SignXieYiListener signXieYiListener;
    public void setSignXieYiListener(SignXieYiListener signXieYiListener) {
        this.signXieYiListener = signXieYiListener;
    }
    public interface SignXieYiListener {
        void signSuccess();
        void goZhiSunRegist();
    }
}
