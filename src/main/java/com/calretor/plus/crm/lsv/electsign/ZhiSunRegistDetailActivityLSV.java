/*
 * Lets the user record damaged parts of a received car as a list of rows, each with a part picked
 * from a server-supplied two-level list, a text reason and one uploaded photo, then submits the
 * rows after an SMS code dialog. initView reads the receive id from the intent and calls loadData,
 * which makes two independent requests: one for the rows already stored and one for the part
 * options. The activity and the adapter share the mDatas list, so the listener callbacks edit rows
 * in place. The position and img fields tie a photo pick to its row across the picker, crop,
 * upload and handler steps. sureZhiSun must run before uploadQuestionDescribe because it builds
 * vehicleLoses.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.VehicleLose;
import com.calretor.plus.crm.mode.XiaLaKuangBean;
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyPhotoUploadCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.mycustomview.CustomZhiSunBottomDailogLSV;
import com.calretor.plus.crm.mycustomview.CustomerYanZhengmaLSVDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.MyListView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 质损登记问题描述页面
 */
public class ZhiSunRegistDetailActivityLSV extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private ZhiSunRegistDetailAdapterLSV zhiSunRegistDetailAdapter;
    /**
     * This is the same list instance the adapter was given, so rows the adapter appends in
     * loadMoreData show up here, and setters called on its items change what getView draws.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas = new ArrayList<>();
    private String receiveid;
    private String token;
    private ArrayList<VehicleLose> vehicleLoses;
    private ArrayList<SignId> signIds;
    private ImageCrop imageCrop = new ImageCrop();

    /**
     * The row index and image view of the latest photo click. uploadImg writes its result into
     * this row and the handler draws into this view, so a second click before an upload finishes
     * sends that upload's result to the newer row.
     */
    private ImageView img;
    private int position;

    @Override
    public int getContentView() {
        return R.layout.activity_zhisunregistdetail_lsv;
    }

    @Override
    public void initView() {
        addWaterMarkView(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Bundle bundle = getIntent().getExtras();
        // Only the first entry's receive id is used, so the extras must hold a non-empty list
        // under signIds.
        signIds = (ArrayList<SignId>) bundle.getSerializable("signIds");
        receiveid = signIds.get(0).getReceiveId() + "";
        // Defaults to an empty string when no token is stored; it is sent only with image uploads.
        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");
        zhiSunRegistDetailAdapter = new ZhiSunRegistDetailAdapterLSV(mDatas, this);
        myListView.setAdapter(zhiSunRegistDetailAdapter);
        zhiSunRegistDetailAdapter.setOnMyClickListener(new ZhiSunRegistDetailAdapterLSV.OnMyClickListener() {
            @Override
            public void positionClick(int pos, ImageView img, TextView tv) {
                showBottomDailog(pos, tv, img);
            }

            @Override
            public void editonClick(int pos, String desc) {
                // Text over 100 characters is not stored, so the row keeps the last accepted
                // reason. Typing a 101st character shows the toast and leaves the 100-character
                // text in the row.
                if (desc.length() > 100) {
                    ToastUtil.getToast(ZhiSunRegistDetailActivityLSV.this, "请最多输入100个汉字的详细描述");
                } else {
                    mDatas.get(pos).setReason(desc);
                }
            }

            @Override
            public void imgonClick(int pos, ImageView img) {
                position = pos;
                ZhiSunRegistDetailActivityLSV.this.img = img;
                // Opens the picker for one image; the chosen path comes back through
                // onActivityResult.
                ImageSelect.selectImages(ZhiSunRegistDetailActivityLSV.this, "1");
            }
        });
        // Receives the cropped paths. Only the first is kept, in localImgurl, which is uploaded
        // and later drawn by the handler.
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> pathes) {
                localImgurl = pathes.get(0);
                uploadImg(localImgurl);
            }
        });
        loadData();
    }

    /**
     * 数据加载
     */
    private void loadData() {
        PostData postData = new PostData();
        postData.push("receiveid", receiveid);
        postData.post();
        // Fetches the rows already stored for this receive id. An empty result adds one blank row,
        // so a successful load never leaves the list empty.
        MyHttpUtil.myHttpPost("crm/sign/echoVehicleLose", postData, new MyArrayNetCallBack(ZhiSunRegistDetailActivityLSV.this) {
            @Override
            public void MyOnSuccess(String data, String tag) {
                Gson gson = new Gson();
                ZhiSunRegistDetailBean bean = gson.fromJson(data, ZhiSunRegistDetailBean.class);
                ArrayList<ZhiSunRegistDetailBean.RepDataBean> repData = (ArrayList<ZhiSunRegistDetailBean.RepDataBean>) bean.getRepData();

                if (repData.size() == 0) {
                    ZhiSunRegistDetailActivityLSV.this.addItem();
                } else {
                    zhiSunRegistDetailAdapter.loadMoreData(repData);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
        PostData postData1 = new PostData();
        postData1.post();
        // Loads the part options on their own. Until this succeeds, xiaLaKuangBean stays null and
        // showBottomDailog shows a toast instead of the picker.
        MyHttpUtil.myHttpPost("crm/sign/displayLoseName", postData1, new MyArrayNetCallBack(ZhiSunRegistDetailActivityLSV.this) {
            @Override
            public void MyOnSuccess(String data, String tag) {
                Gson gson = new Gson();
                xiaLaKuangBean = gson.fromJson(data, XiaLaKuangBean.class);
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    private XiaLaKuangBean xiaLaKuangBean;

    @OnClick({R.id.ll_add, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // A new row is added only when the last row has a part, a reason and at least one
                // image, checked in that order, so the button never adds a row after an incomplete
                // one.
                if (mDatas.isEmpty()) {
                    // The echo is pending or failed: a row added now would replace the car's stored damage.
                    return;
                } else if (mDatas.get(mDatas.size() - 1).getMassLossReturnVo() == null) {
                    Toast.makeText(this, "请完善问题部位", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (StringUtil.isEmpty(mDatas.get(mDatas.size() - 1).getReason())) {
                        Toast.makeText(this, getString(R.string.inputDetailmiaoshu), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (mDatas.get(mDatas.size() - 1).getImgUrl() == null || mDatas.get(mDatas.size() - 1).getImgUrl().size() == 0) {
                        Toast.makeText(this, "请上传问题图片", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        addItem();
                    }
                }
                break;
            case R.id.tv_sure:
                sureZhiSun();
                break;
        }

    }


    /**
     * 添加item
     */
    public void addItem() {
        // Appends through the adapter, so the shared mDatas grows and the list refreshes. The
        // image list starts empty rather than null because getView and sureZhiSun call size() on
        // it.
        ArrayList<ZhiSunRegistDetailBean.RepDataBean> repData = new ArrayList<>();
        ZhiSunRegistDetailBean.RepDataBean bean = new ZhiSunRegistDetailBean.RepDataBean();
        ArrayList<ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean> imgUrlBeans = new ArrayList<>();
        bean.setReason("");
        bean.setImgUrl(imgUrlBeans);
        // A null part is what the add button and sureZhiSun treat as not yet picked.
        bean.setMassLossReturnVo(null);
        repData.add(bean);
        zhiSunRegistDetailAdapter.loadMoreData(repData);
    }


    /**
     * 展示下拉框
     */
    public void showBottomDailog(int pos, TextView tv, ImageView img) {
        if (xiaLaKuangBean != null && xiaLaKuangBean.getRepData() != null) {
            CustomZhiSunBottomDailogLSV zhiSunBottomDailog = new CustomZhiSunBottomDailogLSV();
            zhiSunBottomDailog.showSelectDialog(ZhiSunRegistDetailActivityLSV.this, (ArrayList<XiaLaKuangBean.RepDataBean>) xiaLaKuangBean.getRepData());
            zhiSunBottomDailog.loadDatas();
            zhiSunBottomDailog.setMyOnClick(new CustomZhiSunBottomDailogLSV.MyOnClick() {
                @Override
                public void myonclick(String position, String childName, int childId, int parentId) {
                    // Hides the row's arrow and shows parent/child, the same text getView builds
                    // from a stored part. The ids are then stored in row pos for sureZhiSun; the
                    // first string is stored as the parent name.
                    img.setVisibility(View.GONE);
                    tv.setText(position + "/" + childName);
                    ZhiSunRegistDetailBean.RepDataBean.MassLossReturnVoBean voBean = new ZhiSunRegistDetailBean.RepDataBean.MassLossReturnVoBean();
                    voBean.setChildName(childName);
                    voBean.setParentName(position);
                    voBean.setChildId(childId);
                    voBean.setParentId(parentId);
                    mDatas.get(pos).setMassLossReturnVo(voBean);
                }
            });
        } else {
            showToastMessage("没有问题信息");
        }

    }

    private String localImgurl;


    /**
     * 上传图片
     *
     * @param localUrl 当前本地需要上传的图片路径
     */
    public void uploadImg(String localUrl) {
        String url = "file/nfsController/nfsUpload";//上传的路径
        File file = new File(localUrl);
        //参数设置
        TreeMap<String, String> myparams = new TreeMap<>();
        myparams.put("token", token);
        // The file is sent under the name a.jpg, with the token as the only extra parameter.
        MyHttpUtil.uploadFile(url, file, "a.jpg", myparams, new MyPhotoUploadCallBack(this) {
            @Override
            public void MyOnSuccess(String data) {
                if (!StringUtil.isEmpty(data)) {
                    //上传成功
                    String imagePath = data.substring(2, data.length() - 2);//上传成功的图片路径
                    Log.i("123", "uploadImgurl:" + imagePath);
                    ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean bean = new ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean();
                    bean.setUrl(imagePath);
                    List<ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean> imgUrlBeans = new ArrayList<>();
                    imgUrlBeans.add(bean);
                    // Replaces the row's image list with a single entry, so a new upload for the
                    // same row discards the earlier image.
                    mDatas.get(position).setImgUrl(imgUrlBeans);
                    // The handler then draws localImgurl, the local file path, not the uploaded
                    // path stored in the row.
                    handler.sendEmptyMessage(0);
                } else {
                    showToastMessage(R.string.imgUploadEmpty);
                }
            }

            @Override
            public void MyOnFailure() {
                showToastMessage(R.string.imgUploadFail);
            }
        });
    }

    /**
     * Created without a looper argument while the activity is being constructed, so handleMessage
     * runs on that thread's looper. Returning false lets Handler's own handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ImageLoadUtils.loadImageView(ZhiSunRegistDetailActivityLSV.this, localImgurl, img);
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4097 with RESULT_OK carries the picked paths under select_result, and only the
        // first is sent to cropping. Request 69 goes to handleCropResult whatever its result code.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            // 获取选择的图片
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null) {
                // 启动裁剪
                imageCrop.startCrop(this, pathList.get(0));
            }
        } else if (requestCode == 69) {
            // 处理裁剪结果
            imageCrop.handleCropResult(data, false);
        }
    }

    /**
     * 校验问题描述，通过后弹出验证码dialog
     */
    public void sureZhiSun() {
        // Rebuilds vehicleLoses from mDatas on every press, so edits made after a cancelled code
        // dialog are picked up.
        vehicleLoses = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            ZhiSunRegistDetailBean.RepDataBean repDataBean = mDatas.get(i);
            VehicleLose vehicleLose = new VehicleLose();
            if (repDataBean.getImgUrl().size() != 0) {
                // Only the first image URL of each row is submitted.
                vehicleLose.setLoseImgUrl(repDataBean.getImgUrl().get(0).getUrl());
            }
            if (mDatas.get(i).getMassLossReturnVo() != null) {
                vehicleLose.setLosePositionId(repDataBean.getMassLossReturnVo().getChildId() + "");
                vehicleLose.setParentId(repDataBean.getMassLossReturnVo().getParentId() + "");
            }
            // receiveid was built from an int in initView, so parsing it back here restores that
            // number.
            vehicleLose.setReceiveId(Integer.parseInt(receiveid));
            vehicleLose.setReason(repDataBean.getReason());
            vehicleLoses.add(vehicleLose);
        }

        // The flags cover all rows, and the messages come in a fixed order: part, then reason,
        // then image. If row 1 lacks an image and row 2 lacks a part, the part message shows.
        boolean isNullFlag = false;
        boolean isNullFlag1 = false;
        boolean isNullFlag2 = false;
        for (int i = 0; i < vehicleLoses.size(); i++) {
            if (StringUtil.isEmpty(vehicleLoses.get(i).getReason())) {
                isNullFlag = true;
            }
            if (StringUtil.isEmpty(vehicleLoses.get(i).getLosePositionId())) {
                isNullFlag1 = true;
            }
            if (StringUtil.isEmpty(vehicleLoses.get(i).getLoseImgUrl())) {
                isNullFlag2 = true;
            }
        }

        if (isNullFlag1) {
            showToastMessage("请完善问题部位");
        } else if (isNullFlag) {
            showToastMessage(R.string.inputDetailmiaoshu);
        } else if (isNullFlag2) {
            showToastMessage("请上传问题图片");
        } else {
            showYanZhengmaDialog();
        }
    }


    /**
     * 上传描述
     */
    private void uploadQuestionDescribe(String code, String codeKey) {
        // Sends the vehicleLoses that sureZhiSun built, together with the code and key returned by
        // the dialog.
        PostData postData = new PostData();
        postData.pushArray("vehicleRegister", vehicleLoses);
        postData.push("smsCode", code);
        postData.push("codeKey", codeKey);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/updateVehicleLose", postData, new MyNetCallBack(ZhiSunRegistDetailActivityLSV.this) {
            @Override
            public void MyOnSuccess(String data, String tag) {
                // Tells subscribers to refresh before this page closes.
                EventBus.getDefault().post(new MySignEventLSV("REFLASH"));
                Toast.makeText(ZhiSunRegistDetailActivityLSV.this, "您的暂缓收车申请已提交，天河运输会尽快与您电话联系。", Toast.LENGTH_LONG).show();
                finish();//关闭当前的页面
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * 显示验证码dialog
     */
    private void showYanZhengmaDialog() {
        CustomerYanZhengmaLSVDialog yanZhengmaDialog = new CustomerYanZhengmaLSVDialog();
        yanZhengmaDialog.showSelectDialog(this);
        // The dialog hands back the code and its key on confirm. Cancel does nothing, so the rows
        // stay as they are for another try.
        yanZhengmaDialog.setMyOnClick(new CustomerYanZhengmaLSVDialog.MyOnClick() {
            @Override
            public void myonclick(String code, String codeKey) {
                uploadQuestionDescribe(code, codeKey);
            }

            @Override
            public void mycancle() {

            }
        });
    }

}
