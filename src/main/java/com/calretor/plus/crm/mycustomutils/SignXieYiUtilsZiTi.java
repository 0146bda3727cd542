/*
 * Runs a shorter signing flow through one lazily created shared instance, so mContext, ids,
 * isAccept and the listener persist between calls. Each checkSign overwrites mContext and ids,
 * then either fetches the acceptance flag from crm/customer/getIsAccept or goes straight to the
 * confirmation dialog. When the flag is not "1", the agreement dialog is shown, and agreeing posts
 * crm/customer/agreeProtocol before confirming. Confirming opens the verification-code dialog with
 * the ids, whose confirm callback reports signSuccess to the registered listener, if any.
 */
package com.calretor.plus.crm.mycustomutils;

import android.app.Activity;
import android.content.Context;

import com.calretor.plus.crm.mode.CheckXieYiBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerXieYiDialog;
import com.calretor.plus.crm.mycustomview.CustomerYanzhengmaZitiDialog;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SignXieYiUtilsZiTi {
    private Context mContext;
    /**
     * Starts as "0" and is refreshed only by a checkSign with checkXieYi true; confirm-only calls
     * leave the previous value in place.
     */
    private String isAccept="0";
    private ArrayList<Integer> ids;

    private static SignXieYiUtilsZiTi signXieYiUtils;

    /**
     * Creates the instance on the first call; every later caller shares its fields and listener.
     */
    public static SignXieYiUtilsZiTi getInstance(){
        if (signXieYiUtils==null){
            signXieYiUtils=new SignXieYiUtilsZiTi();
        }
        return signXieYiUtils;
    }

    private SignXieYiUtilsZiTi(){

    }

    /**
     * 进行协议检测
     */
    public void checkSign(Context context, ArrayList<Integer> ids, boolean checkXieYi) {
        this.mContext=context;
        this.ids=ids;
        // false skips the server check and the agreement and goes straight to the confirmation
        // dialog.
        if (checkXieYi){
            PostData postData = new PostData();
            postData.post();
            MyHttpUtil.myHttpPost("crm/customer/getIsAccept", postData,new MyArrayNetCallBack(mContext) {
                @Override
                public void MyOnSuccess(String data, String msg) {
                    CheckXieYiBean checkXieYiBean = new Gson().fromJson(data, CheckXieYiBean.class);
                    // Appending "" makes the flag text so showXieYiDialog can compare it with "1".
                    isAccept= checkXieYiBean.getRepData().getIsAccept()+"";
                    showXieYiDialog();//显示协议
                }

                @Override
                public void MyOnFailure(String msg) {
                    // The cast requires mContext to be an Activity.
                    ToastUtil.getShortToast((Activity) mContext, msg, 1000);
                }
            });
        }else {
            confirmSign();
        }
    }

    private void showXieYiDialog(){
        // A user who has already accepted skips the agreement and goes straight to confirmation.
        if ("1".equals(isAccept)){
            confirmSign();
        }else {
            CustomerXieYiDialog customerDialog = new CustomerXieYiDialog();
            customerDialog.showSelectDialog(mContext,"星帆管家电子签收服务开通协议书","lsg","不同意", "同意并继续");
            customerDialog.setMyOnClick(new CustomerXieYiDialog.MyOnClick() {
                @Override
                public void myonclick() {
                    agreeXieYi();
                }
            });
        }
    }

    /**
     * 同意协议
     */
    private void agreeXieYi() {
        PostData postData = new PostData();
        postData.push("isAccept", "1");
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/agreeProtocol", postData, new MyNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                confirmSign();
            }

            @Override
            public void MyOnFailure(String msg) {
                ToastUtil.getShortToast((Activity) mContext, msg, 1000);
            }
        });

    }

    private void confirmSign(){
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(mContext,"是否确认签收","否","是");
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

    private void showYanZhengmaDialog(){
        CustomerYanzhengmaZitiDialog customerDialog = new CustomerYanzhengmaZitiDialog();
        // The dialog receives the ids; this class sends no sign request itself.
        customerDialog.showSelectDialog(mContext,ids);
        customerDialog.setMyOnClick(new CustomerYanzhengmaZitiDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // signSuccess reaches whichever listener was set last, since the instance is
                // shared; with none set, the confirmation has no effect here.
                if (signXieYiListener!=null){
                    signXieYiListener.signSuccess();
                }
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /**
     * Stays set on the shared instance across calls until it is replaced.
     */
    private SignXieYiListener signXieYiListener;

    public void setSignXieYiListener(SignXieYiListener signXieYiListener) {
        this.signXieYiListener = signXieYiListener;
    }

    public interface SignXieYiListener{
        void signSuccess();
    }
}
