/*
 * Hosts three child fragments in frLayout and switches between them as tabs. onCreate builds the
 * list in index order 0, 1, 2 but adds only the first. showFragmentByPosition adds each of the
 * others the first time it is shown, later switches by hide and show, and recolors the tab labels.
 * currentTabIndex records the visible tab, and both tab clicks and MyChangeZitiEventLSG go through
 * showFragmentByPosition.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeZitiEventLSG;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 待自提页面
 */
public class DaiZitiFragmentLSG extends MyBaseFra {

    /**
     * "W" is also the status that the third tab's list request sends.
     */
    public static final String STATE_DAISHENQING = "P";//待申请
    public static final String STATE_DAISHENHE = "T";//待审核
    public static final String STATE_DAITICHE = "W";//待提车

    /**
     * Indices into fragments; they must match the add order in onCreate and choose both the
     * fragment and the label.
     */
    public static final int DAISHENQING = 0;//待申请
    public static final int DAISHENHE = 1;//待审核
    public static final int DAITICHE = 2;//待提车

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.frLayout)
    FrameLayout frLayout;

    private int currentTabIndex = 0;

    private ArrayList<Fragment> fragments=new ArrayList<>();

    public static DaiZitiFragmentLSG newInstance() {
        Bundle bundle=new Bundle();
        DaiZitiFragmentLSG mf=new DaiZitiFragmentLSG();
        mf.setArguments(bundle);
        return mf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears the saved entry under this key before super.onCreate reads the state, so
        // previously saved children are not restored next to the fresh ones added below.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        // Each creation starts on the first tab, whatever tab was shown before.
        currentTabIndex = 0;//待自提中tab
        if (null != fragments) {
            fragments.clear();
        }
        // This order must match the index constants above.
        fragments.add(DaiShenQingFragmentLSG.newInstance());
        fragments.add(DaiShenHeFragmentLSG.newInstance());
        fragments.add(DaiTicheFragmentLSG.newInstance());

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frLayout, fragments.get(currentTabIndex));
        transaction.commit();
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);

    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab1:
                showFragmentByPosition(DAISHENQING);
                break;
            case R.id.tv_tab2:
                showFragmentByPosition(DAISHENHE);
                break;
            case R.id.tv_tab3:
                showFragmentByPosition(DAITICHE);
                break;
        }
    }

    /**
     * 显示指定索引的fragment
     * @param position 0待申请，1待审核，2待提车
     */
    public void showFragmentByPosition(int position) {
        // An index outside 0 to 2 throws in fragments.get before anything changes. Choosing add or
        // show by isAdded means each child is added to frLayout at most once, and
        // commitAllowingStateLoss lets the switch go through even after state has been saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment oldFragment = fragments.get(currentTabIndex);//上个页面
        Fragment newFragment = fragments.get(position);//这个页面
        if (!newFragment.isAdded()) {//这个页面没加载过
            transaction.hide(oldFragment).add(R.id.frLayout, newFragment);
        } else {//加载过了
            transaction.hide(oldFragment).show(newFragment);
        }
        transaction.commitAllowingStateLoss();

        //改变顶部button颜色状态
        switch (currentTabIndex) {//初始化上个页面按钮颜色
            case DAISHENQING:
                tvTab1.setTextColor(getResources().getColor(R.color.unselectTextColorZiTi));
                break;
            case DAISHENHE:
                tvTab2.setTextColor(getResources().getColor(R.color.unselectTextColorZiTi));
                break;
            case DAITICHE:
                tvTab3.setTextColor(getResources().getColor(R.color.unselectTextColorZiTi));
                break;
        }

        switch (position) {//这个页面选中状态
            case DAISHENQING:
                tvTab1.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case DAISHENHE:
                tvTab2.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
            case DAITICHE:
                tvTab3.setTextColor(getResources().getColor(R.color.selectTextColor));
                break;
        }
        // Updated last, because both switches above rely on the old value.
        currentTabIndex = position;
    }

    //改变view的显示隐藏
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void change(final MyChangeZitiEventLSG myEvent) {
        //延迟100毫秒
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The subscriber runs on the main thread, so the Handler made there runs this
                // switch on that thread 100 ms after the event.
                showFragmentByPosition(myEvent.getPosition());
            }
        }, 100);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daiziti;
    }
}
