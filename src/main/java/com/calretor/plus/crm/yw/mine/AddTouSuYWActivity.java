/*
 * Screen for filing a complaint or a suggestion with up to three photos, then posting it to the
 * server. initView reads the login token and dealer code from shared preferences and wires the
 * photo grid. A photo flows from the grid's add slot through the permission check and picker, then
 * onActivityResult and the crop step, into the imageCrop listener, then uploadImg, and finally
 * into the adapter with its server path. onViewClicked validates the form and calls
 * updateData2Server, which joins the photos' server paths and posts every field. VINs chosen on
 * the search screen come back as EventBus events, so the activity registers in initView and
 * unregisters in onDestroy.
 */
package com.calretor.plus.crm.yw.mine;

import android.Manifest;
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
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyPhotoUploadCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.event.MyAddTouSuSearchVinEvent_YW;
import com.calretor.plus.crm.yw.event.MyTouSuJianYiReflashEvent_YW;
import com.calretor.plus.crm.yw.mode.MyPhotoPathsBeanYW;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.MyGridView;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//提交投诉意见
public class AddTouSuYWActivity extends MyBaseAct {
    /**
     * The bound view fields are not private because the generated binding class assigns them
     * directly.
     */
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.rb_tousu)
    RadioButton rbTousu;
    @BindView(R.id.rb_jian_yi)
    RadioButton rbJianYi;
    @BindView(R.id.ll_vin)
    LinearLayout llVin;
    @BindView(R.id.ll_zhu_ti)
    LinearLayout llZhuTi;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.et_zhuti)
    EditText etZhuti;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.iv_searchvin)
    ImageView iv_searchvin;

    /**
     * Sent as the record type ("0" complaint, "1" suggestion); each submit recomputes it from the
     * radio buttons.
     */
    private String type = "1";

    private MyAddTouSuYWAdapter myAddTouSuAdapter;
    private String token;
    /**
     * The part of the token before its first underscore; for example "42_abc" gives "42".
     */
    private String userId = "";
    private String DEALERCODE = "";

    /**
     * The adapter is built over this list; deletions remove from it, and submission reads each
     * bean's upload path from it.
     */
    private ArrayList<MyPhotoPathsBeanYW> myPhotoPathsBeens = new ArrayList<>();  // 存放对象
    /**
     * Rebuilt from the beans' local file names on every grid tap, so the image browser sees the
     * current set.
     */
    private ArrayList<String> mPhotopaths = new ArrayList<>();  // 存放图片路径
    private ImageCrop imageCrop = new ImageCrop();
    /**
     * The bean for the most recent crop result; loadPath sets it just before uploadImg reads it.
     */
    MyPhotoPathsBeanYW myPhotoPathsBean;


    @Override
    public void initView() {
        super.initView();
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Needed to receive the VIN chosen on the search screen in onEvent.
        EventBus.getDefault().register(this);

        // Suggestion is preselected, which matches the initial type value "1".
        rbJianYi.setChecked(true);  //默认1那个

        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");
        int index = token.indexOf("_");
        userId = token.substring(0, index);

        DEALERCODE = SharedPreferencesUtil.getInstance(this).getValueByKeyString("DEALERCODE", "");

        // Html.fromHtml renders a red asterisk after each hint, marking the required fields; email
        // gets none and is optional.
        etVin.setHint(Html.fromHtml("请填写车辆VIN（可多辆车，VIN之间以“;”分割）<font color='#CA151E'>" + "*" + "</font>"));
        etZhuti.setHint(Html.fromHtml("请填写主题 <font color='#CA151E'>" + "*" + "</font>"));
        etContact.setHint(Html.fromHtml("请填写联系方式 <font color='#CA151E'>" + "*" + "</font>"));
        etContent.setHint(Html.fromHtml("请填写详细内容 <font color='#CA151E'>" + "*" + "</font>"));


        myAddTouSuAdapter = new MyAddTouSuYWAdapter(AddTouSuYWActivity.this, myPhotoPathsBeens);

        mygridview.setAdapter(myAddTouSuAdapter);

        // A tap either adds a photo or opens the browser at the tapped photo.
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mPhotopaths.clear();
                for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                    mPhotopaths.add(myPhotoPathsBeens.get(i).getFileName());
                }

                // The slot just past the last photo counts as the add button only while fewer than
                // three are listed. With 2 photos, position 2 adds a photo; with 3, every position
                // opens the browser.
                if (mPhotopaths.size() < 3 && position == mPhotopaths.size()) {  //点击添加按钮
                    // If either permission is missing, an explanation dialog comes first and the
                    // system request runs only after the user confirms.
                    if (!PermissionX.isGranted(AddTouSuYWActivity.this, Manifest.permission.CAMERA)
                            || !PermissionX.isGranted(AddTouSuYWActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CustomerNotificationSetDialog confirmDialog = new CustomerNotificationSetDialog("申请相机、存储权限用于需要图片上传，实现头像更换、签收、意见反馈等",
                                "确认", "取消");
                        confirmDialog.showSelectDialog(AddTouSuYWActivity.this);
                        confirmDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                            @Override
                            public void myOnClick() { //立即设置
                                PermissionX.init(AddTouSuYWActivity.this).permissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        ImageSelect.selectImages(AddTouSuYWActivity.this, "1");
                                    } else {
                                        showToastMessage("请开启应用的拍照、存储权限");
                                    }
                                });
                            }

                            // Cancelling does nothing, so no picker opens.
                            @Override
                            public void myCancel() {
                            }
                        });
                    } else {
                        // Both permissions are already granted, so the picker opens at once; a
                        // failure is only logged.
                        try {
                            ImageSelect.selectImages(AddTouSuYWActivity.this, "1");
                        } catch (Exception e) {
                            LogUtil.i("ImageSelect", "Please turn on camera permission");
                        }
                    }
                } else {
                    ImageBrowserUtils.goToImageBrowserActivity(AddTouSuYWActivity.this, position, mPhotopaths);
                }
            }
        });

        // Removal is local only: the bean leaves the backing list and the grid redraws. No server
        // call is made.
        myAddTouSuAdapter.setDeleteImgListener(new MyAddTouSuYWAdapter.DeleteImgListener() {
            @Override
            public void deleteImg(int i) {
                myPhotoPathsBeens.remove(i);  //删除这条数据
                myAddTouSuAdapter.notifyDataSetChanged();
            }
        });

        //选择照片的回调
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> imagePaths) {
                // Cleared first, so an empty result leaves no bean from an earlier selection.
                myPhotoPathsBean = null;
                if (imagePaths == null || imagePaths.size() == 0) {
                    showToastMessage("图片上传失败");
                } else {
                    // The bean keeps the local path for browsing; its server path is filled in
                    // after the upload succeeds.
                    myPhotoPathsBean = new MyPhotoPathsBeanYW();
                    myPhotoPathsBean.setFileName(imagePaths.get(0));
                    uploadImg(imagePaths.get(0));
                }
            }
        });
    }


    /**
     * 上传图片
     *
     * @param picPath 图片地址
     */
    public void uploadImg(String picPath) {

        File picFile = new File(picPath);
        // Captured as a final local so the callback updates the bean from this selection, even if
        // a later crop replaces myPhotoPathsBean before the response arrives.
        final MyPhotoPathsBeanYW uploadBean = myPhotoPathsBean;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", token);

        // The file is always sent under the name "a.jpg", with the token as the only extra
        // parameter.
        MyHttpUtil.uploadFile("file/nfsController/nfsUpload", picFile, "a.jpg",
                params, new MyPhotoUploadCallBack(AddTouSuYWActivity.this) {

                    @Override
                    public void MyOnSuccess(String uploadLogFileUrl) {

                        if (!StringUtil.isEmpty(uploadLogFileUrl)) {

                            // Drops two characters at each end; for example, a 12-character
                            // response keeps its 8 middle characters (indices 2 to 9).
                            uploadLogFileUrl = uploadLogFileUrl.substring(2, uploadLogFileUrl.length() - 2); //去掉前后各2个字符
                            Log.i("123", "uploadImgurl:" + uploadLogFileUrl);

                            // A one-element batch for loadMore; it shadows the field and is not
                            // the adapter's backing list.
                            ArrayList<MyPhotoPathsBeanYW> myPhotoPathsBeens = new ArrayList<>();

                            uploadBean.setUploadpath(uploadLogFileUrl);
                            myPhotoPathsBeens.add(uploadBean);

                            //更新列表
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myAddTouSuAdapter.loadMore(myPhotoPathsBeens);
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


    @Override
    public int getContentView() {
        return R.layout.activity_add_tou_su_yw;
    }


    /**
     * ButterKnife routes both the confirm button and the VIN search icon here.
     */
    @OnClick({R.id.tv_confirm, R.id.iv_searchvin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String trim = etContent.getText().toString();

                // Checks run in a fixed order: VIN, subject, phone number, then content. The first
                // failure shows a toast and stops, and the content is checked without trimming.
                if (etVin.getText().toString().isEmpty()) {   //vin
                    showToastMessage("VIN码为必填项");
                } else if (etZhuti.getText().toString().isEmpty()) {   //主题
                    showToastMessage("主题为必填项");
                } else if (!StringUtil.isMobileNum(etContact.getText() + "")) { //联系人
                    showToastMessage("请填写正确的联系方式");
                } else if (trim.isEmpty()) {
                    showToastMessage("详细内容为必填项");
                } else {
                    updateData2Server();
                }
                break;
            case R.id.iv_searchvin:
                ActivityManage.goToAddTouSuSearchYWActivity(AddTouSuYWActivity.this);
                break;
        }
    }

    private void updateData2Server() {
        // If neither radio button is checked, type keeps its previous value.
        if (rbTousu.isChecked()) {
            type = "0";
        } else if (rbJianYi.isChecked()) {
            type = "1";
        }

        // Joins the server paths with commas; for example, paths a and b build "a,b," and the
        // trailing comma is cut to give "a,b". With no photos, the value stays "".
        String imgUrl = "";
        if (myPhotoPathsBeens.size() == 0) {
            imgUrl = "";
        } else {
            for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                imgUrl = imgUrl + myPhotoPathsBeens.get(i).getUploadpath() + ",";
            }
            imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
        }

        // userId goes in through put and the other fields through push. post() runs after every
        // field is added and before the request is sent.
        PostData postData = new PostData();
        postData.put("userId", userId);
        postData.push("type", type);    //投诉0/建议1
        postData.push("vin", etVin.getText().toString());
        postData.push("title", etZhuti.getText().toString());
        postData.push("phone", etContact.getText().toString());
        postData.push("email", etEmail.getText().toString());
        postData.push("contents", etContent.getText().toString());
        // A new record is sent as unhandled, with an empty reply and not deleted.
        postData.push("ishandle", "0");     //未处理
        postData.push("reply", "");
        postData.push("is_delete", "0");  //未删除
        postData.push("dealerCode", DEALERCODE);
        postData.push("imgUrl", imgUrl);
        postData.post();

        // On success the list screen is told to refresh and this screen closes; on failure it
        // stays open with the input intact, so the user can resubmit.
        MyHttpUtil.myHttpPost("crm/comment/insertOrUpdate", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String anji_code, String anji_msg) {
                showToastMessage(anji_msg);

                EventBus.getDefault().post(new MyTouSuJianYiReflashEvent_YW()); //刷新投诉建议列表

                finish();
            }

            @Override
            public void MyOnFailure(String anji_msg) {
                showToastMessage(anji_msg);
            }
        });
    }


    /**
     * Appends the chosen VIN, adding a ";" separator unless the field already ends with one. For
     * example, "A" plus "B" gives "A;B", and "A;" plus "B" also gives "A;B".
     */
    @Subscribe
    public void onEvent(MyAddTouSuSearchVinEvent_YW event) {
        String vinTmp = event.getVin();

        String vinLIST = etVin.getText().toString();

        if (vinLIST.isEmpty()) {
            this.etVin.setText(vinTmp);
        } else {
            String substring = vinLIST.substring(vinLIST.length() - 1, vinLIST.length());
            if (";".equals(substring)) {
                this.etVin.setText(vinLIST + vinTmp);
            } else {
                this.etVin.setText(vinLIST + ";" + vinTmp);
            }
        }

        // Moves the cursor to the end of the combined text.
        etVin.setSelection(etVin.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is used only with RESULT_OK, but the crop branch runs for any result
        // code.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            //选择图片的返回值
            ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
            if (imagePaths == null || imagePaths.size() == 0) {
                return;
            }
            // Only the first selected image is cropped and uploaded.
            imageCrop.startCrop(this, imagePaths.get(0));
        } else if (requestCode == 69) {
            //裁切的返回值
            imageCrop.handleCropResult(data, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops VIN events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
