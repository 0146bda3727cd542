/*
 * Shows one vehicle's damage registration as an editable list of rows, where each row holds a
 * damaged part, a description and uploaded photos, and saves them all back to the server. loadData
 * fetches the saved rows and, separately, the catalogue of parts the picker dialog needs. Adapter
 * callbacks edit rows in mDatas, the list handed to the adapter. A photo tap stores the target
 * row, slot and view in fields, and those fields are read again when the picked, cropped file has
 * been uploaded. sureZhiSun checks every row, posts them, sends refresh events and closes the
 * screen.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyElectSearchReflashEvent;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.events.MyZhiSunRegistEvent;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.VehicleLose;
import com.calretor.plus.crm.mode.XiaLaKuangBean;
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyPhotoUploadCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.mycustomview.CustomZhiSunBottomDailog;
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
 * @包名: com.calretor.plus.crm.ui.electsign
 * @描述:质损登记
 */
public class ZhiSunRegistDetailActivity extends MyBaseAct {

    /**
     * Shared cropper: onActivityResult feeds it the picked file and crop result, and the listener
     * set in initView receives the cropped paths.
     */
    private ImageCrop imageCrop = new ImageCrop();

    @Override
    public int getContentView() {
        return R.layout.activity_zhisunregistdetail;
    }

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myListView)
    MyListView myListView;

    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.img_help)
    ImageView imgHelp;

    /**
     * Read once in initView, with "" when absent, and sent with every photo upload.
     */
    private String token;
    private ZhiSunRegistDetailAdapter zhiSunRegistDetailAdapter;
    //数据来源adapter
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas = new ArrayList<>();
    /**
     * Taken from the launching intent, sent with the echo request, and parsed to an int for each
     * saved row.
     */
    private String receiveid;
    //质损的pos
    private int position;
    //质损的image
    private ImageView img;
    //上传到服务器后的本地imgpath
    private String localImgurl;
    //第几张图片
    private int mImgIndex;
    //请求质损部位接口，设置质损部位的数据,部位名称
    private XiaLaKuangBean xiaLaKuangBean;

    /**
     * Reads the intent and stored values, builds the adapter, wires its callbacks and the cropper,
     * then starts loading; the adapter must exist before loadData, because its callbacks fill it.
     */
    @Override
    public void initView() {
        addWaterMarkView(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        receiveid = intent.getStringExtra("receiveid");
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(ZhiSunRegistDetailActivity.this);
        token = sharedPreferencesUtil.getValueByKeyString("token", "");

        // Stays null when no PRIMARYKEYBEAN object is stored, and the adapter is then built with
        // null.
        String dimCodeRoute = null;
        PrimaryKeyBean primaryKeyBean = sharedPreferencesUtil.getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        if (primaryKeyBean != null) {
            dimCodeRoute = primaryKeyBean.getDimCodeRoute();
        }

        zhiSunRegistDetailAdapter = new ZhiSunRegistDetailAdapter(mDatas, this, dimCodeRoute);
        myListView.setAdapter(zhiSunRegistDetailAdapter);
       /*
        * 帮助文档布局：理赔公估(lsg)不显示，其他用户显示
        */
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSure.getLayoutParams();
        // A user type of "lsg" hides both help views; any other value, including "" when nothing
        // is stored, shows them.
        String userType = getUserType(this);
        if ("lsg".equals(userType)) {
            tvHelp.setVisibility(View.GONE);
            imgHelp.setVisibility(View.GONE);
            // A rule value of 0 removes ALIGN_PARENT_RIGHT from Sure, while the one-argument form
            // in the else branch sets it.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        } else {
            tvHelp.setVisibility(View.VISIBLE);
            imgHelp.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        tvSure.setLayoutParams(layoutParams);


        // Rows are addressed by the list position the adapter reports, so that position must match
        // the index in mDatas.
        zhiSunRegistDetailAdapter.setOnMyClickListener(new ZhiSunRegistDetailAdapter.OnMyClickListener() {
            @Override
            public void positionClick(int pos, ImageView view, TextView textView) {
                showBottomDailog(pos, textView, view);
            }

            @Override
            public void editonClick(int pos, String s) {
                // Over 100 chars the text is not stored, and the row keeps its previous reason;
                // for example, a 101-char entry leaves the old text in place.
                if (s.length() > 100) {
                    ToastUtil.getToast(ZhiSunRegistDetailActivity.this, "请最多输入100个汉字的详细描述");
                    return;
                }
                mDatas.get(pos).setReason(s);
            }

            @Override
            public void imgonClick(int pos, int imgIndex, ImageView view) {
                // These three fields carry the target across the picker and cropper round trip; a
                // second tap before the upload returns retargets the result.
                position = pos;
                img = view;
                mImgIndex = imgIndex;
                ImageSelect.selectImages(ZhiSunRegistDetailActivity.this, "1");
            }
        });
        // Only the first path is used, since selectImages asks for one image.
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> pathLIst) {
                localImgurl = pathLIst.get(0);
                //图片路径上传至服务器
                uploadImg(localImgurl);
            }
        });
        loadData();
    }

    /**
     * Sends two independent requests whose replies can arrive in either order; row editing works
     * before the parts catalogue arrives, but the part picker only opens after it.
     */
    private void loadData() {
        //质损详情回显
        PostData postData1 = new PostData();
        postData1.push("receiveid", receiveid);
        postData1.post();
        MyHttpUtil.myHttpPost("crm/sign/echoVehicleLose", postData1, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String successMsg) {
                // An empty echo means no damage was saved yet, so one blank row is added; this
                // keeps at least one row for the add button's last-row checks.
                ZhiSunRegistDetailBean registDetailBean = new Gson().fromJson(t, ZhiSunRegistDetailBean.class);
                ArrayList<ZhiSunRegistDetailBean.RepDataBean> list = (ArrayList<ZhiSunRegistDetailBean.RepDataBean>) registDetailBean.getRepData();
                //如果质损详情回显为空，说明是第一次登记，需要默认insertItem一次  初始化
                if (list.size() == 0) {
                    addItem();
                } else {
                    zhiSunRegistDetailAdapter.loadMoreData(list);
                }

            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
            }
        });

        //请求质损部位接口，设置质损部位的数据,部位名称
        PostData postDataBuwei = new PostData();
        postDataBuwei.post();
        // The parsed catalogue is only kept in the field, for showBottomDailog to use later.
        MyHttpUtil.myHttpPost("crm/sign/displayLoseName", postDataBuwei, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String successMsg) {
                xiaLaKuangBean = new Gson().fromJson(t, XiaLaKuangBean.class);

            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
            }
        });
    }


    /**
     * Both help views open the same help page; the add button and Sure validate rows before
     * acting.
     */
    @OnClick({R.id.ll_add, R.id.tv_sure, R.id.tv_help, R.id.img_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                //新增之前判断 1、质损部位是否选择  2、质损描述是否填入 3、质损照片是否上传
                if (mDatas.isEmpty()) {
                    // The echo is pending or failed: a row added now would replace the car's stored damage.
                    return;
                }
                // Only the last row is checked, so the user must finish it before a new one is
                // added; the checks run as part, then description, then photos, and only the first
                // failure is shown.
                if (mDatas.get(mDatas.size() - 1).getMassLossReturnVo() == null) {
                    Toast.makeText(ZhiSunRegistDetailActivity.this, getString(R.string.wanshanzhisunbuwei), Toast.LENGTH_LONG).show();
                    return;
                }
                //质损描述是否填入
                if (StringUtil.isEmpty(mDatas.get(mDatas.size() - 1).getReason())) {
                    Toast.makeText(ZhiSunRegistDetailActivity.this, getString(R.string.inputDetailmiaoshu), Toast.LENGTH_LONG).show();
                    return;
                }
                //质损照片是否上传
                if (mDatas.get(mDatas.size() - 1).getImgUrl() == null || mDatas.get(mDatas.size() - 1).getImgUrl().size() == 0) {
                    Toast.makeText(ZhiSunRegistDetailActivity.this, getString(R.string.shangchaunzhisunimg), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    addItem();
                }

                break;
            case R.id.img_help:
                ActivityManage.goToHelpCenterActivity(this, "8");
                break;
            case R.id.tv_sure:
                //实体类：分解开质损登记的保存与保存回显的实体类
                sureZhiSun();
                break;
            case R.id.tv_help:
                ActivityManage.goToHelpCenterActivity(this, "8");
                break;

        }
    }

    //insertItem
    public void addItem() {
        // Appends one blank row with an empty reason, an empty photo list and no part; the empty
        // list lets uploads append to it and sureZhiSun call isEmpty on it.
        ArrayList<ZhiSunRegistDetailBean.RepDataBean> list = new ArrayList<>();
        ZhiSunRegistDetailBean.RepDataBean bean = new ZhiSunRegistDetailBean.RepDataBean();
        ArrayList<ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean> listSs = new ArrayList<>();
        bean.setReason("");
        bean.setImgUrl(listSs);
        bean.setMassLossReturnVo(null);
        list.add(bean);
        zhiSunRegistDetailAdapter.loadMoreData(list);
    }

    //质损部位选择弹框回调事件
    public void showBottomDailog(final int pos, final TextView textView, final ImageView view) {
        // Without a loaded catalogue the picker can't be built, so a toast is shown.
        if (xiaLaKuangBean != null && xiaLaKuangBean.getRepData() != null) {
            CustomZhiSunBottomDailog customZhiSunBottomDailog = new CustomZhiSunBottomDailog();
            customZhiSunBottomDailog.showSelectDialog(ZhiSunRegistDetailActivity.this, (ArrayList<XiaLaKuangBean.RepDataBean>) xiaLaKuangBean.getRepData());
            customZhiSunBottomDailog.loadDatas();
            customZhiSunBottomDailog.setMyOnClick(new CustomZhiSunBottomDailog.MyOnClick() {
                @Override
                public void myonclick(String parentname, String childname, int childId, int parentId) {
                    // On a pick, the placeholder icon is hidden and the text shows both names; for
                    // example, parent "A" and child "B" display "A/B", and both names and ids are
                    // stored on the row at pos.
                    view.setVisibility(View.GONE);
                    textView.setText(parentname + "/" + childname);
                    ZhiSunRegistDetailBean.RepDataBean.MassLossReturnVoBean massLossReturnVoBean = new ZhiSunRegistDetailBean.RepDataBean.MassLossReturnVoBean();
                    massLossReturnVoBean.setChildName(childname);
                    massLossReturnVoBean.setParentName(parentname);
                    massLossReturnVoBean.setChildId(childId);
                    massLossReturnVoBean.setParentId(parentId);
                    mDatas.get(pos).setMassLossReturnVo(massLossReturnVoBean);
                }
            });
        } else {
            showToastMessage("没有质损信息");
        }
    }

    /**
     * Uploads the file with the stored token, then records the returned URL in the row and slot
     * that imgonClick saved.
     */
    public void uploadImg(String imgPath) {

        File file = new File(imgPath);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        MyHttpUtil.uploadFile("file/nfsController/nfsUpload", file, "a.jpg", map, new MyPhotoUploadCallBack(this) {
            @Override
            public void MyOnSuccess(String url) {
                if (!StringUtil.isEmpty(url)) {
                    // Keeps the characters from index 2 up to length minus 2; for example, a
                    // 12-char reply yields the middle 8.
                    url = url.substring(2, url.length() - 2);
                    List<ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean> beansList = mDatas.get(position).getImgUrl();
                    ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean imgUrlBean;
                    // An index inside the list with a non-null entry replaces that photo; any
                    // other index appends. For example, with 2 photos, index 1 overwrites the
                    // second, and index 2 or 5 both add a third.
                    if (mImgIndex < beansList.size() && (imgUrlBean = beansList.get(mImgIndex)) != null) {
                        //代表修改覆盖此位置的数据
                        imgUrlBean.setUrl(url);
                    } else {
                        //代表新增的数据
                        imgUrlBean = new ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean();
                        imgUrlBean.setUrl(url);
                        beansList.add(imgUrlBean);
                    }
                    // Preview loading goes through the handler rather than being done inside the
                    // upload callback.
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
     * Created as the activity is constructed, so it runs on that thread's looper; what 0 shows the
     * local file path in the remembered view.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    ImageLoadUtils.loadImageView(ZhiSunRegistDetailActivity.this, localImgurl, img);
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 选择图片与裁剪图片的返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick result with OK starts cropping the first selected file; the crop result is passed
        // to imageCrop whatever its result code.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
            if (select_result != null) {
                //裁剪图片
                imageCrop.startCrop(this, select_result.get(0));
            }
        } else if (requestCode == 69) {
            imageCrop.handleCropResult(data, false);
        }
    }


    /**
     * Turns every row into a VehicleLose, then checks all rows, and posts only when none is
     * missing a part, a reason or photos.
     */
    public void sureZhiSun() {
        //质损图片  质损部位id  parentId  质损描述  reseiveid
        ArrayList<VehicleLose> vehicleLoseArrayList = new ArrayList<>();
        VehicleLose vehicleLose;
        for (int i = 0; i < mDatas.size(); i++) {
            ZhiSunRegistDetailBean.RepDataBean bean = mDatas.get(i);
            // parseInt throws NumberFormatException when receiveid is null or not a decimal
            // integer.
            vehicleLose = new VehicleLose();
            //质损图片
            if (!bean.getImgUrl().isEmpty()) {
                StringBuilder losePisition = new StringBuilder();
                int size = bean.getImgUrl().size();
                // Photo URLs are joined by commas with none at the end; for example, URLs a, b and
                // c become "a,b,c".
                for (int j = 0; j < size; j++) {
                    losePisition.append(bean.getImgUrl().get(j).getUrl());
                    if (j < size - 1) {
                        losePisition.append(",");
                    }
                }
                vehicleLose.setLoseImgUrl(losePisition.toString());
            }
            // A row without a part leaves the position id unset, and the check below then catches
            // it.
            if (mDatas.get(i).getMassLossReturnVo() != null) {
                //质损部位Id
                vehicleLose.setLosePositionId(bean.getMassLossReturnVo().getChildId() + "");
                //  parentId
                vehicleLose.setParentId(bean.getMassLossReturnVo().getParentId() + "");
            }
            //receiveId
            vehicleLose.setReceiveId(Integer.parseInt(receiveid));
            //质损描述
            vehicleLose.setReason(bean.getReason());

            vehicleLoseArrayList.add(vehicleLose);
        }
        //检测非空
        boolean massPisittoinnull = false, reasonnull = false, imgnull = false;
        // Flags are collected over all rows before any toast, so one message covers every row with
        // that kind of gap.
        for (int i = 0; i < vehicleLoseArrayList.size(); i++) {
            if (StringUtil.isEmpty(vehicleLoseArrayList.get(i).getReason())) {
                reasonnull = true;
            }
            if (StringUtil.isEmpty(vehicleLoseArrayList.get(i).getLosePositionId())) {
                massPisittoinnull = true;
            }
            if (StringUtil.isEmpty(vehicleLoseArrayList.get(i).getLoseImgUrl())) {
                imgnull = true;
            }
        }

        // The first true flag wins, in the order part, reason, image, which matches the add
        // button's order.
        if (massPisittoinnull) {
            showToastMessage(R.string.wanshanzhisunbuwei);
            return;
        }
        if (reasonnull) {
            showToastMessage(R.string.inputDetailmiaoshu);
            return;
        }
        if (imgnull) {
            showToastMessage(R.string.shangchaunzhisunimg);
            return;
        }

        //质损内容确认
        PostData postData = new PostData();
        postData.pushArray("vehicleRegister", vehicleLoseArrayList);
        postData.post();
        // Events are posted only after success, and the screen then finishes; on failure the
        // screen stays open with the rows intact.
        MyHttpUtil.myHttpPost("crm/sign/updateVehicleLose", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String successMsg) {
                showToastMessage(successMsg);
                //发送质损登记的确认
                EventBus.getDefault().post(new MyZhiSunRegistEvent());
                //按用户类型发送刷新事件
                String userType = getUserType(ZhiSunRegistDetailActivity.this);
                // "lsg" users get two refresh events and others get one, which mirrors the help
                // view split in initView.
                if ("lsg".equals(userType)) {
                    EventBus.getDefault().post(new MyElectSearchReflashEvent());
                    EventBus.getDefault().post(new MyReflashEventLSG());
                } else {
                    EventBus.getDefault().post(new MyReflashEvent());
                }
                finish();
            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
            }
        });
    }

    //获取用户类型，理赔公估为 lsg
    public static String getUserType(Context context) {
        // Returns "" when URLTYPE is not stored, which every caller treats as a non-lsg user.
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(context);
        return sharedPreferencesUtil.getValueByKeyString("URLTYPE", "");
    }

}
