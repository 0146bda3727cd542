/*
 * Collects a feedback ticket: a question category, short title, description, urgency, email and up
 * to five uploaded pictures, then posts it. Pictures go through several steps: a grid tap opens
 * ImageSelect; onActivityResult passes the first pick to imageCrop.startCrop; the crop result
 * returns through handleCropResult to loadPath; uploadImg then sends the file and hands the bean,
 * with its returned URL, to the adapter. On submit, canSubmit checks the fields in order, and
 * submit joins the upload URLs of myPhotoPathsBeens into the attachment field.
 */
package com.calretor.plus.crm.ui.mine.lsg;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.FeedBackImgUpLoadBean;
import com.calretor.plus.crm.mode.FeedBackListSelectBean;
import com.calretor.plus.crm.mode.MyPhotoPathsBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.mycustomview.CommonBottomDialog;
import com.calretor.plus.crm.mycustomview.CustomerFeedBackDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.mine.MyFeedBackUploadPhotoAdapter;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class MyFeedBackActivityLSG extends MyBaseAct {


    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;

    @BindView(R.id.ll_questionclass)
    LinearLayout llQuestionclass;
    @BindView(R.id.tv_questionclass)
    TextView tvQuestionclass;
    @BindView(R.id.et_briefdescribtion)
    EditText etBriefdescribtion;
    @BindView(R.id.et_quesstiondescribtion)
    EditText etQuesstiondescribtion;
    @BindView(R.id.ll_urgencydegree)
    LinearLayout llUrgencydegree;
    @BindView(R.id.tv_urgencydegree)
    TextView tvUrgencydegree;
    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.mygridview)
    GridView mygridview;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Renders myPhotoPathsBeens and reports delete taps back through DeleteImgListener.
     */
    private MyFeedBackUploadPhotoAdapter myUploadPhotoAdapter;
    private ArrayList<MyPhotoPathsBean> myPhotoPathsBeens = new ArrayList<>();
    /**
     * Rebuilt from myPhotoPathsBeens on each grid tap; used for the add-slot test and as the
     * preview list.
     */
    private ArrayList<String> mPhotopaths = new ArrayList<>();
    private ImageCrop imageCrop = new ImageCrop();
    private String token;
    /**
     * Bean for the picture being cropped. uploadImg copies it into a local, so a newer loadPath
     * can't change the bean an earlier upload fills.
     */
    MyPhotoPathsBean myPhotoPathsBean;
    /**
     * Choices for the category and urgency pickers. Each holds a label and the code sent as type
     * or priority.
     */
    private ArrayList<FeedBackListSelectBean> types = new ArrayList<>();
    private ArrayList<FeedBackListSelectBean> prioritys = new ArrayList<>();
    /**
     * Code of the chosen category, set only by the bottom dialog; it stays null until something is
     * picked.
     */
    private String type; //问题类别类型
    private String priority; //紧急程度类型

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // The category codes are "1" and "2", and the urgency codes run "1" to "4"; the picker
        // index maps straight into these lists.
        types.add(new FeedBackListSelectBean("系统运行出错", "1"));
        types.add(new FeedBackListSelectBean("系统优化建议", "2"));
        prioritys.add(new FeedBackListSelectBean("立即", "1"));
        prioritys.add(new FeedBackListSelectBean("高", "2"));
        prioritys.add(new FeedBackListSelectBean("中", "3"));
        prioritys.add(new FeedBackListSelectBean("低", "4"));
        // Token sent with each picture upload; it is "" when no "token" preference is stored.
        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");
        myUploadPhotoAdapter = new MyFeedBackUploadPhotoAdapter(this, myPhotoPathsBeens);
        mygridview.setAdapter(myUploadPhotoAdapter);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPhotopaths.clear();
                for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                    mPhotopaths.add(myPhotoPathsBeens.get(i).getFileName());
                }

                // A tap counts as the add slot only when fewer than five pictures exist and
                // position is one past the last one. For example, with 3 pictures, position 3 adds
                // a picture, while positions 0 to 2 open the preview at that index.
                if (mPhotopaths.size() < 5 && position == mPhotopaths.size()) {
                    // Both camera and storage permission are needed. Otherwise an explanation
                    // dialog is shown, and the permissions are requested only when the user
                    // confirms it.
                    if (PermissionX.isGranted(MyFeedBackActivityLSG.this, Manifest.permission.CAMERA) &&
                            PermissionX.isGranted(MyFeedBackActivityLSG.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            ImageSelect.selectImages(MyFeedBackActivityLSG.this, "1");//选择一个图片
                        } catch (Exception e) {
                            LogUtil.i("ImageSelect", "Please turn on camera permission");
                        }
                    } else {
                        CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog("申请相机、存储权限用于需要图片上传，实现头像更换、签收、意见反馈等", "确认", "取消");
                        customerNotificationSetDialog.showSelectDialog(MyFeedBackActivityLSG.this);
                        customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                            @Override
                            public void myOnClick() {
                                PermissionX.init(MyFeedBackActivityLSG.this)
                                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (allGranted) {
                                                ImageSelect.selectImages(MyFeedBackActivityLSG.this, "1");//选择一个图片
                                            } else {
                                                showToastMessage("请开启应用的拍照、存储权限");
                                            }
                                        });
                            }

                            @Override
                            public void myCancel() {

                            }
                        });
                    }
                } else {
                    //预览照片
                    ImageBrowserUtils.goToImageBrowserActivity(MyFeedBackActivityLSG.this, position, mPhotopaths);
                }


            }
        });

        myUploadPhotoAdapter.setDeleteImgListener(new MyFeedBackUploadPhotoAdapter.DeleteImgListener() {
            @Override
            public void deleteImg(int position) {
                // Removes by grid position, so positions in the grid must match indexes in
                // myPhotoPathsBeens.
                myPhotoPathsBeens.remove(position);
                myUploadPhotoAdapter.notifyDataSetChanged();
            }
        });

        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> myPaths) {
                // Cleared first, so a failed crop result leaves no stale bean behind.
                myPhotoPathsBean = null;

                // An empty or null result stops here with a toast, and no upload starts.
                if (myPaths == null || myPaths.size() == 0) {
                    showToastMessage("图片上传失败");
                    return;
                }

                myPhotoPathsBean = new MyPhotoPathsBean();
                // Keeps the local cropped path for preview; the server URL is added only after the
                // upload succeeds.
                myPhotoPathsBean.setFileName(myPaths.get(0));
                uploadImg(myPaths.get(0));
            }
        });


    }

    public void uploadImg(String path) {
        File file = new File(path);
        // Captured now, because the callback runs later and myPhotoPathsBean may have changed by
        // then.
        final MyPhotoPathsBean uploadingBean = myPhotoPathsBean;
        TreeMap<String, String> myMap = new TreeMap<>();
        myMap.put("token", token);
        MyHttpUtil.uploadFile_FeedBack("https://desk.company.example/zuul/api/upload/unlimitedFormat", file, "a.jpg", myMap, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String Json, String otherData) {
                FeedBackImgUpLoadBean FeedBackImgUpLoadBean = new Gson().fromJson(Json, FeedBackImgUpLoadBean.class);

                // Only the first returned entry is read. A null or empty list or an empty
                // foreignUrl discards the picture.
                if (FeedBackImgUpLoadBean.getRepData() == null || FeedBackImgUpLoadBean.getRepData().isEmpty() || StringUtil.isEmpty(FeedBackImgUpLoadBean.getRepData().get(0).getForeignUrl())) {
                    showToastMessage("图片上传返回数据为空");
                    return;
                }
                // Wraps the single bean in a list for loadMore; the adapter is touched on the UI
                // thread because the callback may not run there.
                ArrayList<MyPhotoPathsBean> myPhotoPathsBeen = new ArrayList<>();
                uploadingBean.setUploadpath(FeedBackImgUpLoadBean.getRepData().get(0).getForeignUrl());
                myPhotoPathsBeen.add(uploadingBean);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myUploadPhotoAdapter.loadMore(myPhotoPathsBeen);
                    }
                });

            }

            @Override
            public void MyOnFailure(String e) {
                // The error text from the callback is shown as is, and no bean is added.
                showToastMessage(e);
            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }


    @OnClick({R.id.ll_questionclass, R.id.ll_urgencydegree, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Both pickers store the code in a field and show the label in a TextView, and canSubmit
        // checks the TextView.
        switch (view.getId()) {
            //类型
            case R.id.ll_questionclass:
                CommonBottomDialog commonBottomDialog = new CommonBottomDialog(MyFeedBackActivityLSG.this, new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void select(int position) {
                        type = types.get(position).getType();
                        tvQuestionclass.setText(types.get(position).getName());
                    }
                });
                commonBottomDialog.setList(types);
                commonBottomDialog.show();

                break;
            //紧急程度
            case R.id.ll_urgencydegree:
                CommonBottomDialog commonBottomDialog2 = new CommonBottomDialog(MyFeedBackActivityLSG.this, new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void select(int position) {
                        priority = prioritys.get(position).getType();
                        tvUrgencydegree.setText(prioritys.get(position).getName());
                    }
                });
                commonBottomDialog2.setList(prioritys);
                commonBottomDialog2.show();
                break;

            //提交
            case R.id.tv_sure:
                // submit runs only if every field check passes.
                if (canSubmit()) {
                    submit();
                }
                break;
            default:
        }
    }


    private boolean  canSubmit() {
        // getText() + "" turns the CharSequence into a String before the emptiness check.
        if (StringUtil.isEmpty(tvQuestionclass.getText() + "")) {
            showToastMessage("请选择问题类别");
            return false;
        }

        if (StringUtil.isEmpty(etBriefdescribtion.getText() + "")) {
            showToastMessage("请输入简要说明");
            return false;
        }

        if (StringUtil.isEmpty(etQuesstiondescribtion.getText() + "")) {
            showToastMessage("请输入问题描述");
            return false;
        }

        if (StringUtil.isEmpty(tvUrgencydegree.getText() + "")) {
            showToastMessage("请选择紧急程度");
            return false;
        }

        if (StringUtil.isEmpty(etEmail.getText() + "")) {
            showToastMessage("请输入邮箱地址");
            return false;
        }

        // Only the presence of '@' is checked, so "a@b" passes.
        if (!((etEmail.getText() + "").contains("@"))) {
            showToastMessage("请输入正确的邮箱地址");
            return false;
        }


        return true;
    }


    private void submit() {

        String attachmentStr = "";
        // Joins the upload URLs with commas and then cuts the trailing one. For example, "u1" and
        // "u2" give "u1,u2," and then "u1,u2"; with no pictures it stays "".
        if (myPhotoPathsBeens.size() != 0) {
            for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                attachmentStr = attachmentStr + (myPhotoPathsBeens.get(i).getUploadpath() + ",");
            }
            attachmentStr = attachmentStr.substring(0, attachmentStr.length() - 1);
        }
        PostData postData = new PostData();
        postData.push("attachment", attachmentStr);
        postData.push("description", etQuesstiondescribtion.getText() + "");
        postData.push("headline", etBriefdescribtion.getText() + "");
        // priority and type come from the picker fields, not from the TextViews.
        postData.push("priority", priority);
        postData.push("type", type);
        postData.push("sponsorContactInformation", etEmail.getText() + "");
        postData.post();


        MyHttpUtil.myHttpPost("crm/workOrder/createWorkOrderOutside", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String Json, String otherData) {
                // On success, the activity closes only after the user taps the confirmation
                // dialog.
                CustomerFeedBackDialog customerFeedBackDialog = new CustomerFeedBackDialog();
                customerFeedBackDialog.showSelectDialog(MyFeedBackActivityLSG.this);
                customerFeedBackDialog.setMyOnClick(new CustomerFeedBackDialog.MyOnClick() {
                    @Override
                    public void myonclick() {
                        finish();
                    }
                });
            }

            @Override
            public void MyOnFailure(String e) {
                showToastMessage(e);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x1001 carries the picked paths in "select_result"; only the first path is cropped,
        // which fits the single-image selection.
        if (requestCode == 0x1001 && resultCode == RESULT_OK) {
            //裁剪
            ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
            if (select_result == null || select_result.size() == 0)
                return;
            //开始切图
            imageCrop.startCrop(this, select_result.get(0));
        } else if (requestCode == 69) {
            // Code 69 goes to imageCrop, which reports back through the PhotoResponseListener set
            // in initView.
            imageCrop.handleCropResult(data, false);
        }
    }


}
