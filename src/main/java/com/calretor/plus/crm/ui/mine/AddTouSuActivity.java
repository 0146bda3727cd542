/*
 * Lets a user write a complaint, suggestion or message, attach photos and submit it as one or more
 * records. initView reads the launch extras and the saved token, then wires the photo grid.
 * Picking an image goes through onActivityResult to cropping; the crop listener passes the path to
 * uploadImg, and a successful upload adds the photo to the grid. VINs picked on the search screen
 * arrive through onEvent and build up in listBeans alongside the VIN text. Submitting checks the
 * form and requires notification permission, coming back through onResume if the user goes to
 * settings. updateData2Server then posts the records and closes the screen.
 */
package com.calretor.plus.crm.ui.mine;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyAddTouSuSearchVinEvent;
import com.calretor.plus.crm.events.MyTouSuJianYiReflashEvent;
import com.calretor.plus.crm.mode.AddTouSuSearchByVinBean;
import com.calretor.plus.crm.mode.InsertOrUpdateVo;
import com.calretor.plus.crm.mode.MyPhotoPathsBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.NotificationsUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyPhotoUploadCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我要投诉页面
 */
public class AddTouSuActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    // 我要投诉、建议、留言
    @BindView(R.id.rb_tousu)
    RadioButton rbTousu;
    @BindView(R.id.rb_jian_yi)
    RadioButton rbJianYi;
    @BindView(R.id.rb_leave_word)
    RadioButton rbLeaveWord;
    // vin
    @BindView(R.id.ll_vin)
    LinearLayout llVin;
    @BindView(R.id. 	et_vin)
    EditText etVin;
    // 主题
    @BindView(R.id.ll_zhu_ti)
    LinearLayout llZhuTi;
    @BindView(R.id.et_zhuti)
    EditText etZhuti;
    // 联系方式
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_contact)
    EditText etContact;
    // 邮箱
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    // 详情内容
    @BindView(R.id.et_content)
    EditText etContent;
    // 图片
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    // 根据vin查询信息
    @BindView(R.id.iv_searchvin)
    ImageView iv_searchvin;

    //投诉：0，建议：1   留言：3
    private String type = "1";
    /**
     * Full saved token, sent with every photo upload; userId is taken from it in initView.
     */
    private String token;
    private String userId;
    /**
     * Dealer code read from preferences in initView and copied into every submitted record.
     */
    private String DEALERCODE = "";


    /**
     * Grid adapter built over myPhotoPathsBeens; uploadImg adds successfully uploaded photos to it
     * and the delete listener removes them.
     */
    private MyAddTouSuAdapter myAddTouSuAdapter;

    /**
     * Null until the first vehicle arrives through onEvent; once non-null, updateData2Server sends
     * one record per entry instead of one record built from the VIN text box.
     */
    private List<AddTouSuSearchByVinBean.ListBean> listBeans;

    /**
     * Work order ID from the launch intent; used for the single-record submit and for the entry
     * that onEvent builds from VIN text already in the box.
     */
    private String orderId;


    /**
     * Photos shown in the grid; the upload path of each one becomes part of imgUrl on submit.
     */
    private ArrayList<MyPhotoPathsBean> myPhotoPathsBeens = new ArrayList<>();
    /**
     * Local file names for the image browser, rebuilt from myPhotoPathsBeens on every grid tap so
     * it matches the current list.
     */
    private ArrayList<String> mPhotopaths = new ArrayList<>();

    private ImageCrop imageCrop = new ImageCrop();

    /**
     * Photo whose upload is starting; the crop listener sets it just before calling uploadImg,
     * which captures it at once.
     */
    MyPhotoPathsBean myPhotoPathsBean;

    /**
     * Set when the user leaves for notification settings from the dialog, so onResume knows to
     * retry the submit on return.
     */
    private boolean isGoNotifySetting = false;
    /**
     * Launch extra; when true, a successful submit also opens the complaint list before this
     * screen finishes.
     */
    private boolean isGoTouSuList = false;

    @Override
    public int getContentView() {
        return R.layout.activity_add_tou_su;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // 软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registered here and unregistered in onDestroy, so vehicles picked on the search screen
        // reach onEvent while this screen exists.
        EventBus.getDefault().register(this);
        // 获取传入的参数
        setType();

        String vin = getIntent().getStringExtra("vin");
        etVin.setText(vin);
        isGoTouSuList = getIntent().getBooleanExtra("isGoTouSuList", false);
        //工单号
        orderId = getIntent().getStringExtra("orderId");

        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");
        int splitIndex = token.indexOf("_");
        // userId is the token text before its first underscore; for example, token "42_ab9" gives
        // userId "42".
        userId = token.substring(0, splitIndex);

        DEALERCODE =  SharedPreferencesUtil.getInstance(this).getValueByKeyString("DEALERCODE", "");

        //设置hint
        etVin.setHint(Html.fromHtml("请填写车辆VIN（可多辆车，VIN之间以“;”分割）"));
        etZhuti.setHint(Html.fromHtml("请填写主题 <font color='#CA151E'>*</font>"));
        etContact.setHint(Html.fromHtml("请填写联系方式 <font color='#CA151E'>*</font>"));
        etContent.setHint(Html.fromHtml("请填写详细内容 <font color='#CA151E'>*</font>"));

        myAddTouSuAdapter = new MyAddTouSuAdapter(this, myPhotoPathsBeens);
        mygridview.setAdapter(myAddTouSuAdapter);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilt on each tap; the grid cell just after the last photo counts as the add
                // cell.
                mPhotopaths.clear();
                for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                    mPhotopaths.add(myPhotoPathsBeens.get(i).getFileName());
                }

                // Example: with 2 photos, position 2 opens the picker and positions 0 or 1 open
                // the browser at that photo. With 3 photos every tap opens the browser, so the
                // picker opens only while fewer than three photos are listed.
                if (mPhotopaths.size() < 3 && position == mPhotopaths.size()) {
                    // 点击的是添加按钮，打开相册选择图片
                    ImageSelect.selectImages(AddTouSuActivity.this, "1");
                } else {

                    ImageBrowserUtils.goToImageBrowserActivity(AddTouSuActivity.this,
                            position, mPhotopaths);

                }
            }
        });

        myAddTouSuAdapter.setDeleteImgListener(new MyAddTouSuAdapter.DeleteImgListener() {
            @Override
            public void deleteImg(int position) {
                myPhotoPathsBeens.remove(position);
                // Refresh after removal so the grid and the add cell shift to match the shorter
                // list.
                myAddTouSuAdapter.notifyDataSetChanged();
            }
        });

        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> photoPaths) {
                // Cleared first so that a failed crop never leaves the previous photo as the
                // pending one.
                myPhotoPathsBean = null;
                if (photoPaths == null || photoPaths.size() == 0) {
                    showToastMessage("图片上传失败");
                } else {
                    myPhotoPathsBean = new MyPhotoPathsBean();
                    myPhotoPathsBean.setFileName(photoPaths.get(0));
                    // Only the first path is used; the photo appears in the grid only after
                    // uploadImg succeeds.
                    uploadImg(photoPaths.get(0));
                }
            }

        });


    }
    //投诉：0，建议：1   留言：3
    private void setType() {
        // For any value other than "0" or "3" no radio is touched and they keep their initial
        // state; updateData2Server reads whichever radio is checked at submit.
        String typeStr = getIntent().getStringExtra("type");
        if ("0".equals(typeStr)) {
            rbTousu.setChecked(true);
        } else if ("3".equals(typeStr)) {
            rbLeaveWord.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before the check so a later resume does not submit again; the submit
        // runs only if permission was granted while the user was away.
        if (isGoNotifySetting) {// 从通知设置页返回
            isGoNotifySetting = false;
            if (NotificationsUtils.checkNotifyPermission(this)) {// 通知已经有权限了
                updateData2Server();
            } else {
                showToastMessage("提交投诉建议留言需要开通通知");
            }
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    public void uploadImg(String path) {
        File file = new File(path);
        // Captured now because the crop listener replaces myPhotoPathsBean for the next photo; the
        // callback must update the bean that this upload belongs to.
        final MyPhotoPathsBean uploadingBean = myPhotoPathsBean;
        // The token goes as a form parameter beside the file, and the file name sent is always
        // "a.jpg", whatever the local name.
        TreeMap<String, String> params = new TreeMap();
        params.put("token", token);

        MyHttpUtil.uploadFile("file/nfsController/nfsUpload", file, "a.jpg",
                params, new MyPhotoUploadCallBack(this) {
                    @Override
                    public void MyOnSuccess(String url) {
                        if (!StringUtil.isEmpty(url) && url.length() >= 4) {
                            // Drops the first two and last two characters of the response. For
                            // example, a 12-character response keeps characters 2 to 9. A
                            // shorter response is treated as empty.
                            String uploadImgurl = url.substring(2, url.length() - 2);
                            Log.i("123", "uploadImgurl:" + uploadImgurl);
                            final ArrayList<MyPhotoPathsBean> myPhotoPathsBeen1 = new ArrayList<MyPhotoPathsBean>();
                            uploadingBean.setUploadpath(uploadImgurl);
                            myPhotoPathsBeen1.add(uploadingBean);
                            // The callback is not assumed to run on the UI thread, so the adapter
                            // change is posted to it.
                            AddTouSuActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myAddTouSuAdapter.loadMore(myPhotoPathsBeen1);
                                }
                            });


                        } else {
                            showToastMessage("图片上传返回数据为空");
                        }
                    }

                    @Override
                    public void MyOnFailure() {
                        showToastMessage("图片上传服务器失败");
                    }
                });

    }

    @OnClick({R.id.tv_confirm, R.id.iv_searchvin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String contents = etContent.getText().toString();
                // Checks run in order and only the first failure is reported: title, then contact,
                // which must pass the mobile-number check and not just be non-empty, then content.
                // VIN and email are not checked.
                if (etZhuti.getText().toString().isEmpty()) {
                    showToastMessage("主题为必填项");
                } else if (!StringUtil.isMobileNum(etContact.getText() + "")) {
                    showToastMessage("联系方式为必填项");
                } else if (contents.isEmpty()) {
                    showToastMessage("详细内容为必填项");
                } else {
                    //判断是否开通通知
                    if (NotificationsUtils.checkNotifyPermission(this)) {// 通知已经开启
                        //提交建议留言
                        updateData2Server();
                    } else {
                        //弹出开启通知提示
                        goNotifySettingDialog();
                    }
                }
                break;
            case R.id.iv_searchvin:
                //根据vin查询页面
                ActivityManage.goToAddTouSuSearchActivity(this);
                break;
        }
    }

    /**
     * 提示开启通知
     */
    private void goNotifySettingDialog() {
        // Confirm sets isGoNotifySetting before opening settings so that onResume retries the
        // submit; cancel only shows a toast and nothing is sent.
        CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog
                ("投诉建议的处理结果由通知告知，需为示例应用开通允许通知", "开通", "返回");
        customerNotificationSetDialog.showSelectDialog(this);
        customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
            @Override
            public void myOnClick() {
                isGoNotifySetting = true;// 跳转到通知设置
                NotificationsUtils.openNotificationSetting(AddTouSuActivity.this);
            }

            @Override
            public void myCancel() {
                showToastMessage("提交投诉建议留言需要开通通知");// 提示用户需要开通通知
            }
        });
    }


    /**
     * 发送投诉建议信息到服务器
     */
    private void updateData2Server() {
        String imgUrl = "";

        // If no radio is checked, type keeps its previous value, which starts as "1".
        if (rbTousu.isChecked()) {
            type = "0";
        } else if (rbJianYi.isChecked()) {
            type = "1";
        } else if (rbLeaveWord.isChecked()) {
            type = "3";
        }

        // Joins upload paths with commas: "p1" and "p2" build "p1,p2," and the trailing comma is
        // cut to give "p1,p2". With no photos, imgUrl stays empty.
        if (myPhotoPathsBeens.size() != 0) {
            String uploadpath = "";
            for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                uploadpath = uploadpath + myPhotoPathsBeens.get(i).getUploadpath() + ",";
            }
            //去掉最后一个逗号
            uploadpath = uploadpath.substring(0, uploadpath.length() - 1);
            imgUrl = uploadpath;
        }


        PostData postData = new PostData();

        List<InsertOrUpdateVo> insertOrUpdateVos = new ArrayList<>();
        String contents = etContent.getText().toString();
        String title = etZhuti .getText().toString();
        String email = etEmail.getText().toString();
        String phone = etContact.getText().toString();
        // With no search picks, one record carries the VIN box text as typed (possibly several
        // VINs split by ';'), the launch orderId and an empty car model.
        if (listBeans == null) {

            InsertOrUpdateVo insertOrUpdateVo = new InsertOrUpdateVo();
            insertOrUpdateVo.setUserId(userId);
            insertOrUpdateVo.setContents(contents);
            insertOrUpdateVo.setType(type);
            insertOrUpdateVo.setCatModel("");
            insertOrUpdateVo.setOrderId(orderId);
            if (etVin.getText() != null) {
                insertOrUpdateVo.setVin(etVin.getText().toString());
            } else {
                insertOrUpdateVo.setVin("");
            }
            insertOrUpdateVo.setDealerCode(DEALERCODE);
            insertOrUpdateVo.setTitle(title);
            insertOrUpdateVo.setImgUrl(imgUrl);
            insertOrUpdateVo.setIshandle("0");
            insertOrUpdateVo.setEmail(email);
            insertOrUpdateVo.setPhone(phone);
            insertOrUpdateVos.add(insertOrUpdateVo);

        } else {
            // With search picks, one record is made per vehicle, each with its own VIN, order ID
            // and car name, while title, content, contact, email and images are shared. The VIN
            // box text is not read on this path.
            for (AddTouSuSearchByVinBean.ListBean listBean : listBeans) {

                InsertOrUpdateVo insertOrUpdateVo = new InsertOrUpdateVo();
                insertOrUpdateVo.setUserId(userId);
                insertOrUpdateVo.setContents(contents);
                insertOrUpdateVo.setType(type);
                insertOrUpdateVo.setCatModel(listBean.getCatName());
                insertOrUpdateVo.setOrderId(listBean.getOrderId());
                insertOrUpdateVo.setVin(listBean.getVin());
                insertOrUpdateVo.setDealerCode(DEALERCODE);
                insertOrUpdateVo.setTitle(title);
                insertOrUpdateVo.setImgUrl(imgUrl);
                insertOrUpdateVo.setIshandle("0");
                insertOrUpdateVo.setEmail(email);
                insertOrUpdateVo.setPhone(phone);
                insertOrUpdateVos.add(insertOrUpdateVo);
            }
        }
        // All records go in one request under the key commentList.
        postData.pushArray("commentList", insertOrUpdateVos);
        postData.post();

        MyHttpUtil.myHttpPost("crm/comment/insertOrUpdate", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                showToastMessage(msg);
                // The refresh event is posted before finish; the screen closes only on success, so
                // a failure leaves the form filled in for another try.
                EventBus.getDefault().post(new MyTouSuJianYiReflashEvent());
                if (isGoTouSuList) {
                    ActivityManage.goToTouSuActivity(AddTouSuActivity.this);
                }
                finish();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);

            }
        });


    }

    /**
     * Handles a picked vehicle by adding its VIN to the text box and its entry to listBeans.
     */
    @Subscribe
    public void onEvent(MyAddTouSuSearchVinEvent myAddTouSuSearchVinEvent) {

        String vin;
        if (etVin.getText() != null) {
            vin = etVin.getText().toString();
        } else {
            vin = "";
        }

        // On the first pick, VIN text already in the box, whether from the intent or typed, is
        // kept as an entry with the launch orderId and a blank car name, so it is still submitted
        // once listBeans takes over.
        if (listBeans == null) {
            listBeans = new ArrayList<>();
            if (!StringUtil.isEmpty(vin)) {
                AddTouSuSearchByVinBean.ListBean oldListBean = new AddTouSuSearchByVinBean.ListBean();
                oldListBean.setVin(vin);
                oldListBean.setOrderId(orderId);
                oldListBean.setCatName("");
                listBeans.add(oldListBean);
            }
        }
        AddTouSuSearchByVinBean.ListBean listBean = myAddTouSuSearchVinEvent.getListBean();
        if (StringUtil.isEmpty(vin)) {
            etVin.setText(listBean.getVin());
        } else {
            // Adds a ';' separator unless the text already ends with one: "A" plus "B" gives
            // "A;B", and "A;" plus "B" also gives "A;B".
            if (";".equals(vin.substring(vin.length() - 1, vin.length()))) {
                etVin.setText(vin + listBean.getVin());
            } else {
                etVin.setText(vin + ";" + listBean.getVin());
            }
        }


        // Later picks only append, so edits made to the text box after the first pick do not
        // change listBeans.
        listBeans.add(listBean);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image picker result: only the first selected path is cropped.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
            if (imgs != null && imgs.size() != 0) {
                //进行图片裁剪
                imageCrop.startCrop(this, imgs.get(0));
            }

        } else if (requestCode == 69) {
            // Handled for any resultCode, unlike the picker branch above.
            imageCrop.handleCropResult(data, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
