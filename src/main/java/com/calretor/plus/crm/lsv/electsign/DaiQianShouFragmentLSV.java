/*
 * Shows a paged list of orders waiting to be signed, fetched from "crm/sign/getCustomerSignOrder"
 * with vehicle-type, sign-status and time-sort filters, and lets the user select rows and start
 * signing or tuiku on them. initView must run first: it builds the list, adapter and both filter
 * dialogs, then starts an automatic refresh and loads the filter options from
 * "crm/common/getSelectOptions". Selection lives in each row's select flag and is mirrored in
 * selectedNum, which drives the all-select icon, the count text and whether tvTuiku is enabled.
 * handleClick passes the selected rows to SignXieYiUtilsLSV. A later MySignEventLSV either reloads
 * the list or continues that signing flow.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mode.DaiQianShouLSVBean;
import com.calretor.plus.crm.mode.SelectOptionBean;
import com.calretor.plus.crm.mode.SelectStateLSVBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtilsLSV;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomSelectStateDialog;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiQianShouFragmentLSV extends MyBaseFra {


    /**
     * The Bundle is empty, and no code here reads the fragment's arguments.
     */
    public static DaiQianShouFragmentLSV newInstance() {
        Bundle args = new Bundle();
        DaiQianShouFragmentLSV fragment = new DaiQianShouFragmentLSV();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_allSelect)
    ImageView imgAllSelect;
    @BindView(R.id.tv_allSelect)
    TextView tvAllSelect;
    @BindView(R.id.tv_tuiku)
    TextView tvTuiku;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.img_sort)
    ImageView imgSort;
    @BindView(R.id.ll_carType)
    LinearLayout llCarType;
    @BindView(R.id.tv_carType)
    TextView tvCarType;
    @BindView(R.id.ll_carState)
    LinearLayout llCarState;
    @BindView(R.id.tv_carState)
    TextView tvCarState;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_sign_hint)
    TextView tvSignHint;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    @BindView(R.id.img_agreeXieyi)
    ImageView imgAgreeXieyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ll_agreeXieyi)
    LinearLayout llAgreeXieyi;

    private DaiQianShouAdapterLSV daiQianShouAdapter;
    /**
     * Given to the adapter in initView. A refresh clears it before handing the new page to the
     * adapter, and all selection logic reads the select flags on its entries.
     */
    private ArrayList<DaiQianShouLSVBean.PageBean.ListBean> mDatas;
    /**
     * One-based page index. It is raised before a load-more request and lowered again if that
     * request fails or returns no page.
     */
    private int pageNum = 1;
    /**
     * Copied from the last successful response. While it is true, rows from a further load-more
     * are not appended.
     */
    private boolean isLastpage = false;
    //1升序
    private int sortTag = 1;
    /**
     * Expected to equal the number of rows whose select flag is set. The row tap, changeSelected
     * and a refresh each keep it in step.
     */
    private int selectedNum = 0;//选择的个数
    private CustomSelectStateDialog customSelectTypeDialog;
    private CustomSelectStateDialog customSelectStateDialog;
    private ArrayList<SelectStateLSVBean> carTypes = new ArrayList<>();
    private ArrayList<SelectStateLSVBean> carStates = new ArrayList<>();
    /**
     * Sent as the "vehicle" parameter. It is replaced by the key picked in the vehicle-type
     * dialog.
     */
    private String vehicleKey = "0";//车类型
    /**
     * Sent as "signStatus". It is replaced by the key picked in the status dialog.
     */
    private String signStatusKey = "ALL";//签收状态
    /**
     * Starts as agreed. Only the img_agreeXieyi tap flips it, and the tv_sure path always requires
     * it.
     */
    private boolean agreeXieyi = true;//是否同意签收协议

    private SignXieYiUtilsLSV signXieYiUtils;
    private ArrayList<SignId> signIds;
    //用户是否有权限
    private boolean isHavePermissions;

    //"1" 可签收也可退库，"4" 只允许退库
    private String canReceive;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Declared final so the item-click listener below can read the dealer code.
        final UserUtils userUtils = new UserUtils(getContext());
        signXieYiUtils = new SignXieYiUtilsLSV("FROMDAIQIANSHOU");
        // Read before the adapter is built, because the adapter takes this flag and isShowBottom
        // also relies on it.
        isHavePermissions = userUtils.canSignLSV();
        canReceive = userUtils.getPrimaryKeyBean() == null ? "" : userUtils.getPrimaryKeyBean().getCanReceive();

        // Stays hidden until isShowBottom runs after a successful load.
        rlBottom.setVisibility(View.GONE);
        mDatas = new ArrayList<>();
        daiQianShouAdapter = new DaiQianShouAdapterLSV(getActivity(), mDatas, isHavePermissions);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(daiQianShouAdapter);
        daiQianShouAdapter.setOnImgClickListener(new DaiQianShouAdapterLSV.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {
                // Flips the tapped row and moves the count by exactly one, so selectedNum stays
                // equal to the number of selected rows.
                if (mDatas.get(position).isSelect()) {
                    mDatas.get(position).setSelect(false);
                    selectedNum -= 1;
                } else {
                    mDatas.get(position).setSelect(true);
                    selectedNum += 1;
                }
                // The whole list is redrawn rather than one row, and the all-select icon is then
                // recomputed from every row's flag.
                daiQianShouAdapter.notifyDataSetChanged();
                if (isAllSelected()) {
                    imgAllSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                }
                tvSelectedNum.setText(selectedNum + "");

                //选择的个数大于1或者选择的里面有退库的，退库按钮置灰，
                canZanhuanSign(position);
            }
        });
        //点击车辆查看物流详情，详情页也可签收或暂缓签收
        daiQianShouAdapter.setOnItemClickListener(new DaiQianShouAdapterLSV.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                ActivityManage.goToWuLiuDetailActivityLSV(getContext(), mDatas.get(pos).getVin(), userUtils.getDealerCode());
            }
        });
        // Load-more asks for the next page and refresh for page one. Neither passes true for the
        // loading dialog.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadDatas(true, sortTag, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDatas(false, sortTag, false);
            }
        });


        // Picking an entry stores its key, shows its label and reloads from page one with the
        // loading dialog. Dismissing only restores the label colour that ll_carType set to black
        // when the dialog opened.
        customSelectTypeDialog = new CustomSelectStateDialog(getContext());
        customSelectTypeDialog.setMyOnClick(new CustomSelectStateDialog.MyOnClick() {
            @Override
            public void myonclick(int position) {
                vehicleKey = carTypes.get(position).getKey();
                tvCarType.setTextColor(getResources().getColor(R.color.textElecticVINColor));
                tvCarType.setText(carTypes.get(position).getValue());
                loadDatas(false, sortTag, true);
            }

            @Override
            public void mydismissClick() {
                tvCarType.setTextColor(getResources().getColor(R.color.textElecticVINColor));

            }
        });

        // Works the same way as the type dialog, but for signStatusKey.
        customSelectStateDialog = new CustomSelectStateDialog(getContext());
        customSelectStateDialog.setMyOnClick(new CustomSelectStateDialog.MyOnClick() {
            @Override
            public void myonclick(int position) {
                signStatusKey = carStates.get(position).getKey();
                tvCarState.setTextColor(getResources().getColor(R.color.textElecticVINColor));
                tvCarState.setText(carStates.get(position).getValue());
                loadDatas(false, sortTag, true);
            }

            @Override
            public void mydismissClick() {
                tvCarState.setTextColor(getResources().getColor(R.color.textElecticVINColor));
            }
        });
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        // Tapping the empty-state image reloads page one. This gives the user a way to retry after
        // a failed or empty load.
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false, sortTag, true);
                }
            });
        }
        // SmartRefreshLayout's autoRefresh calls the onRefresh listener above, so the first page
        // is loaded through loadDatas(false, sortTag, false).
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        getSelectOptions();
    }

    /**
     * The marquee setup is applied again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //文字滚动起来
        setTextRoll();
    }

    /**
     * A marquee only scrolls on single-line text that is selected. Here -1 asks it to repeat
     * without end.
     */
    private void setTextRoll() {
        tvSignHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvSignHint.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯效果
        tvSignHint.setSingleLine(true);
        tvSignHint.setFocusable(true);
        tvSignHint.setFocusableInTouchMode(true);
        tvSignHint.setMarqueeRepeatLimit(-1);
        //设置成选定状态
        tvSignHint.post(new Runnable() {
            @Override
            public void run() {
                tvSignHint.setSelected(true);
            }
        });

    }

    /**
     * @param isLoadMore      是否加载更多
     * @param sort            0倒序，1是升序
     * @param showLoadingView 是否显示加载框
     */
    public void loadDatas(final boolean isLoadMore, int sort, boolean showLoadingView) {
        // For example, after pages 1 and 2 are loaded, a load-more sends pageNum 3. If it fails,
        // pageNum goes back to 2, so the next attempt asks for 3 again.
        if (isLoadMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        // The page size is fixed at 10. The sort value is sent as an int, while the other values
        // are strings.
        postData.push("pageSize", "10");
        //0倒序，1是升序
        postData.push("sort", sort);
        postData.push("signStatus", signStatusKey);
        postData.push("vehicle", vehicleKey);
        postData.push("isReceive", "0");

        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/getCustomerSignOrder", postData, new MyNetCallBack(getContext(), showLoadingView) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                DaiQianShouLSVBean daiQianShouLSVBean = new Gson().fromJson(data, DaiQianShouLSVBean.class);
                // A response with no bean or no page falls through to the code after this block,
                // which rolls back like a failure.
                if (daiQianShouLSVBean != null && daiQianShouLSVBean.getPage() != null) {
                    //有系统提示时展示签收提示
                    if (!TextUtils.isEmpty(daiQianShouLSVBean.getSystemInfo())) {
                        tvSignHint.setVisibility(View.VISIBLE);
                        tvSignHint.setText(daiQianShouLSVBean.getSystemInfo());
                    } else {
                        tvSignHint.setVisibility(View.GONE);
                    }

                    ArrayList<DaiQianShouLSVBean.PageBean.ListBean> list = (ArrayList<DaiQianShouLSVBean.PageBean.ListBean>) daiQianShouLSVBean.getPage().getList();
                    // The total shown is the server's count wrapped in the two string resources,
                    // not the number of rows loaded so far.
                    tvTotal.setText(getString(R.string.liang_gong) + daiQianShouLSVBean.getPage().getTotal() + getString(R.string.liang));

                    if (isLoadMore) {
                        // isLastpage still holds the previous response's value here. Rows are
                        // dropped only when that earlier page was already the last one.
                        if (!isLastpage) {
                            daiQianShouAdapter.loadMoreDatas(list);
                        }
                        // New rows can break an all-selected state, so the icon is cleared unless
                        // every row still reports being selected.
                        if (!isAllSelected()) {
                            imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                        }
                        refreshLayout.finishLoadmore();
                    } else {
                        // A refresh resets the selection state before the list is replaced, so
                        // selectedNum cannot count rows that are no longer shown.
                        imgAllSelect.setImageResource(R.mipmap.icon_unselect);
                        selectedNum = 0;
                        tvSelectedNum.setText(selectedNum + "");
                        mDatas.clear();
                        isLastpage = false;

                        daiQianShouAdapter.loadMoreDatas(list);
                        refreshLayout.finishRefresh();
                        // An empty first page shows the no-data state, whose image reloads when
                        // tapped.
                        if (list.size() == 0) {
                            showNoData();
                        } else {
                            showContent();
                        }
                    }
                    // Updated only after appending, so the next load-more decides from this
                    // response.
                    isLastpage = daiQianShouLSVBean.getPage().isIsLastPage();

                    // Runs after the list changes, because the bottom bar depends on whether
                    // mDatas has rows.
                    isShowBottom();
                    return;
                }
                // On load-more, the page index is rolled back and the footer is marked as failed.
                // On refresh, the no-data state is shown.
                if (isLoadMore) {
                    pageNum -= 1;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
                //隐藏签收提示
                tvSignHint.setVisibility(View.GONE);
            }

            @Override
            public void MyOnFailure(String msg) {
                // Failure also keeps the rows already shown on load-more, and only rolls back the
                // page index.
                showToastMessage(msg);
                if (isLoadMore) {
                    pageNum -= 1;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    /**
     * 获取下拉筛选数据
     */
    public void getSelectOptions() {
        // The request has no parameters. Each list is cleared first and rebuilt from its part of
        // the response, and each dialog gets new data only when its part is present.
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/common/getSelectOptions", postData, new MyNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                SelectOptionBean selectOptionBean = new Gson().fromJson(data, SelectOptionBean.class);
                carTypes.clear();
                carStates.clear();
                if (selectOptionBean != null && selectOptionBean.getVehicle() != null) {
                    for (int j = 0; j < selectOptionBean.getVehicle().size(); j++) {
                        SelectStateLSVBean bean = new SelectStateLSVBean();
                        bean.setKey(selectOptionBean.getVehicle().get(j).getKey());
                        bean.setValue(selectOptionBean.getVehicle().get(j).getValue());
                        carTypes.add(bean);
                    }
                    customSelectTypeDialog.loadDatas(carTypes);
                }
                if (selectOptionBean != null && selectOptionBean.getSignStatus() != null) {
                    for (int j = 0; j < selectOptionBean.getSignStatus().size(); j++) {
                        SelectStateLSVBean bean = new SelectStateLSVBean();
                        bean.setKey(selectOptionBean.getSignStatus().get(j).getKey());
                        bean.setValue(selectOptionBean.getSignStatus().get(j).getValue());
                        carStates.add(bean);
                    }
                    customSelectStateDialog.loadDatas(carStates);
                }
            }

            // Failure is ignored. The option lists then stay as they were, so an empty list makes
            // the filter tap show a toast instead of opening a dialog.
            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daiqianshou_lsv;
    }


    @OnClick({R.id.tv_tuiku, R.id.tv_sure, R.id.img_agreeXieyi, R.id.tv_xieyi, R.id.img_allSelect,
            R.id.ll_carType, R.id.ll_carState, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_allSelect:
                // Passes the current state: when every row is selected the tap clears all rows,
                // otherwise it selects the rows not yet received.
                changeSelected(isAllSelected());
                //选择的个数大于1或者选择的里面有退库的，退库按钮置灰，
                canZanhuanSign(0);
                break;
            case R.id.tv_tuiku:
                tuiku();//退库
                break;
            case R.id.tv_sure:
                // Signing needs the agreement first, then at least one selected row.
                // handleClick(false) then hands the rows to the agreement check.
                if (agreeXieyi) {
                    if (selectedNum > 0) {
                        //接车
                        handleClick(false);
                    } else {
                        showToastMessage(R.string.atleastSelectoneDingdan);
                    }
                } else {
                    showToastMessage("请阅读并同意电子签收服务开通协议书");
                }

                break;
            case R.id.ll_sort:
                //1升序
                if (sortTag == 1) {
                    tvSort.setText("按时间降序");
                    imgSort.setImageResource(R.mipmap.icon_jiangxu);
                    sortTag = 0;
                } else {
                    tvSort.setText("按时间升序");
                    imgSort.setImageResource(R.mipmap.icon_shengxu);
                    sortTag = 1;
                }
                loadDatas(false, sortTag, true);
                break;
            case R.id.ll_carType:
                // The options may still be empty if getSelectOptions failed or has not answered.
                // In that case a toast is shown and the dialog is not opened.
                if (carTypes.size() == 0) {
                    showToastMessage("没有相关数据");
                    return;
                }
                // The label turns black while the dialog is open. The dialog callbacks restore the
                // colour on pick or dismiss.
                tvCarType.setTextColor(getResources().getColor(R.color.textColorBlack));
                customSelectTypeDialog.showDialog(vehicleKey);
                break;
            case R.id.ll_carState:
                if (carStates.size() == 0) {
                    showToastMessage("没有相关数据");
                    return;
                }
                tvCarState.setTextColor(getResources().getColor(R.color.textColorBlack));
                customSelectStateDialog.showDialog(signStatusKey);
                break;
            case R.id.tv_xieyi:
                ActivityManage.goToQianShouXieYiActivity(getContext());
                break;
            case R.id.img_agreeXieyi:
                // The icon is chosen from the old value before the flag flips, so it shows the new
                // state.
                imgAgreeXieyi.setImageResource(agreeXieyi ? R.mipmap.icon_unclick : R.mipmap.icon_click);
                agreeXieyi = !agreeXieyi;
                break;
        }
    }

    /**
     * With canReceive "4", tuiku needs only a selection. Any other value also requires the
     * agreement checkbox, like tv_sure.
     */
    private void tuiku() {
        //退库
        if ("4".equals(canReceive)) {
            if (selectedNum == 0) {
                showToastMessage(R.string.atleastSelectoneDingdan);
            } else {
                //退库
                handleClick(true);
            }
        } else {
            //同意签收协议
            if (agreeXieyi) {
                if (selectedNum == 0) {
                    showToastMessage(R.string.atleastSelectoneDingdan);
                } else {
                    //退库
                    handleClick(true);
                }
            } else {
                showToastMessage("请阅读并同意电子签收服务开通协议书");
            }
        }
    }

    /**
     * 选择的个数大于1或者选择的里面有退库的，退库按钮置灰，
     * 订单状态为"2"或"3"时也置灰
     *
     * @param position
     * @return 退库按钮是否可点击
     */
    private boolean canZanhuanSign(int position) {
        // Enables tvTuiku only for exactly one selected row that passes every check. Other cases
        // disable it, except that no selection re-enables it while returning false.
        if (selectedNum == 0) {
            setTvTuikuClickable(true);
            return false;
        } else if (selectedNum > 1) {
            setTvTuikuClickable(false);
            return false;
        } else {
            // A selected row whose retStorage is "1" disables the button before the status checks
            // run.
            if (hasTuikuDingdan()) {
                setTvTuikuClickable(false);
                return false;
            }
            // The passed position is replaced by the index of the single selected row, so the
            // status checks below read the row that is actually selected.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isSelect()) {
                    position = i;
                    break;
                }
            }
            // Example: one selected row with signOrderStatus "2" or "3" disables the button. A row
            // with status "1", retStorage not "1" and its receive-button flag true enables it.
            if ("2".equals(mDatas.get(position).getSignOrderStatus())) {
                setTvTuikuClickable(false);
                return false;
            }
            if ("3".equals(mDatas.get(position).getSignOrderStatus())) {
                setTvTuikuClickable(false);
                return false;
            }
            if (!isReceiveButton()) {
                setTvTuikuClickable(false);
                return false;
            }
            setTvTuikuClickable(true);
            return true;
        }
    }

    /**
     * Clickability and a half-transparent look change together, so a disabled button is visibly
     * dimmed.
     */
    private void setTvTuikuClickable(boolean isclick) {
        tvTuiku.setClickable(isclick);
        //0是完全透明，1是完全不透明
        float alpha = isclick ? 1f : 0.5f;
        tvTuiku.setAlpha(alpha);
    }

    /**
     * 返回第一个已选订单的接收按钮状态，没有已选订单时返回true
     *
     * @return
     */
    private boolean isReceiveButton() {
        // Only the first selected row in list order is consulted. canZanhuanSign calls this only
        // when exactly one row is selected.
        for (DaiQianShouLSVBean.PageBean.ListBean bean : mDatas) {
            if (bean.isSelect()) {
                return bean.isReceiveButton();
            }
        }
        return true;
    }

    public void isShowBottom() {

        // The bar needs both the sign permission and at least one loaded row.
        boolean isShow = isHavePermissions && mDatas.size() > 0 ? true : false;

        if (isShow) {
            rlBottom.setVisibility(View.VISIBLE);
            // For canReceive values other than "1" and "4", the bar is shown but its children keep
            // whatever visibility they already had.
            if ("1".equals(canReceive)) {
                llAgreeXieyi.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.VISIBLE);
                tvTuiku.setVisibility(View.VISIBLE);
            } else if ("4".equals(canReceive)) {
                llAgreeXieyi.setVisibility(View.INVISIBLE);
                tvSure.setVisibility(View.GONE);
                tvTuiku.setVisibility(View.VISIBLE);
            }
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }


    /**
     * An empty list counts as all selected. A tap on img_allSelect with no rows therefore takes
     * the clear branch of changeSelected.
     */
    public boolean isAllSelected() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The parameter is the current state. True clears every selection; false selects only the rows
     * not yet received, and the count is the rows then selected.
     */
    public void changeSelected(boolean isSelectAll) {
        if (isSelectAll) {
            for (int i = 0; i < mDatas.size(); i++) {
                mDatas.get(i).setSelect(false);
            }
            imgAllSelect.setImageResource(R.mipmap.icon_unselect);
            selectedNum = 0;
        } else {
            // The count is rebuilt from the flags after selecting. For example, rows that are
            // unreceived, received-and-already-selected, and received-and-unselected give
            // selectedNum 2. The icon is set to selected even when some rows stay unselected.
            selectedNum = 0;
            for (int i = 0; i < mDatas.size(); i++) {
                //0 未接收 1 已接收，只选中未接收的
                if (Integer.valueOf(0).equals(mDatas.get(i).getIsReceive())) {
                    mDatas.get(i).setSelect(true);
                }
                if (mDatas.get(i).isSelect()) {
                    selectedNum += 1;
                }
            }
            imgAllSelect.setImageResource(R.mipmap.icon_select);
        }
        tvSelectedNum.setText(selectedNum + "");
        daiQianShouAdapter.notifyDataSetChanged();
    }

    public void handleClick(boolean isTuiku) {
        //点击签收
        signIds = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                SignId signId = new SignId();
                signId.setIsLose(mDatas.get(i).getIsLose());
                signId.setOrderId(mDatas.get(i).getOrderId());
                signId.setReceiveId(mDatas.get(i).getReceiveId());
                signId.setVin(mDatas.get(i).getVin());
                signId.setIsReceive(mDatas.get(i).getIsReceive());
                signId.setForceSign(mDatas.get(i).getForceSign());
                signIds.add(signId);
            }
        }
        // isTuiku tells the helper whether this is a tuiku or a sign. The helper was created with
        // the "FROMDAIQIANSHOU" tag that handleEvent checks.
        signXieYiUtils.checkXieyi(getActivity(), signIds, isTuiku);
    }

    /**
     * 判断已选择里，是否有"退库"状态的单子
     */
    public boolean hasTuikuDingdan() {
        // Only selected rows are checked, and the first one with retStorage "1" ends the scan.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelect()) {
                if ("1".equals(mDatas.get(i).getRetStorage())) {
                    //退库完成
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs on the main thread, so it can touch views and reload directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MySignEventLSV event) {
        // "REFLASH" reloads page one with the loading dialog, which also resets all selection.
        if ("REFLASH".equals(event.getEventType())) {
            loadDatas(false, sortTag, true);
        }
        if ("GOSIGN".equals(event.getEventType())) {
            // The sign step is resumed only for events tagged with the same "FROMDAIQIANSHOU"
            // string this fragment gave its SignXieYiUtilsLSV. Events sent from other screens are
            // ignored.
            if ("FROMDAIQIANSHOU".equals(event.getSendFrom())) {
                signXieYiUtils.goToSign();
            }
        }
    }
}
