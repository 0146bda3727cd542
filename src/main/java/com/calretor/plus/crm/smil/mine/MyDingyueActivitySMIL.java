/*
 * Hosts two order-list fragments in a ViewPager, with a RadioGroup acting as tabs and one sort
 * button whose direction is remembered per tab. A tab click moves the pager. A page change checks
 * the matching button and swaps the sort icon, so button index i maps to page i. Clicking the sort
 * icon flips the current page's flag in sorts. If that fragment implements
 * LoadDataBySortListener_SMIL, it is also asked to reload with the new flag.
 */
package com.calretor.plus.crm.smil.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.smil.home.DaiFaYunFragmentSMIL;
import com.calretor.plus.crm.smil.home.YiFaYunFragmentSMIL;
import com.calretor.plus.crm.smil.myinterfaces.LoadDataBySortListener_SMIL;

import java.util.ArrayList;
import java.util.List;

//我的订阅 SMIL
public class MyDingyueActivitySMIL extends MyBaseAct {

  @BindView(R.id.rg)
  RadioGroup rg;
  @BindView(R.id.vp)
  ViewPager vp;
  @BindView(R.id.img_changeSort)
  ImageView imgChangeSort;
  private List<Fragment> Fragments;
  /**
   * One flag per fragment, by page index: 1 shows the descending icon and 0 the ascending one.
   * Every page starts at 1.
   */
  private ArrayList<Integer> sorts = new ArrayList<>();//每一Fragment对应排序，需要区分降序和升序
  /**
   * Changed only in onPageSelected. It starts at 0 to match the first checked tab.
   */
  private int currentPosition = 0;//当前显示页面对应position

  @Override
  public int getContentView() {
    return R.layout.activity_mydingyue_smil;
  }

  @Override
  public void initView() {
    super.initView();
    Boolean isShowSearch = true;
    Fragments = new ArrayList<>();
    Fragments.add(DaiFaYunFragmentSMIL.newInstance(isShowSearch));
    Fragments.add(YiFaYunFragmentSMIL.newInstance(isShowSearch));

    // 设置适配器
    vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
    // 设置vp的预加载
    vp.setOffscreenPageLimit(Fragments.size());
    // 默认选中第一项
    RadioButton radioButton = (RadioButton) rg.getChildAt(0);
    // The change listener is attached further down, so checking the first button here does not
    // call setCurrentItem.
    radioButton.setChecked(true);

    // Must run before any listener can call sorts.get, which would throw on an empty list.
    for (int i = 0; i < Fragments.size(); i++) {
      sorts.add(1);
    }

    // 监听RadioGroup的选项改变事件
    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Matches buttons by child index, so every child of the RadioGroup must be a RadioButton,
        // in the same order as Fragments.
        for (int i = 0; i < group.getChildCount(); i++) {
          RadioButton rb = (RadioButton) group.getChildAt(i);
          if (rb.getId() == checkedId) {
            vp.setCurrentItem(i);
          }
        }
      }
    });

    //监听当前Viewpager显示的页面
    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        currentPosition = position;
        RadioButton rb = (RadioButton) rg.getChildAt(position);
        // Checking the button fires onCheckedChanged, which sets the pager to the index it already
        // shows.
        rb.setChecked(true);
        changeSortImg(position);

      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    //设置点击排序点击事件
    imgChangeSort.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Flips 1 to 0 and 0 to 1; any other value is left unchanged.
        if (sorts.get(currentPosition) == 1) {
          sorts.set(currentPosition, 0);
        } else if (sorts.get(currentPosition) == 0) {
          sorts.set(currentPosition, 1);
        }
        changeSortImg(currentPosition);

        //按当前页签重新排序加载
        Fragment fragment = Fragments.get(currentPosition);
        // A fragment without the interface gets only the new icon, with no reload.
        if (fragment instanceof LoadDataBySortListener_SMIL) {
          ((LoadDataBySortListener_SMIL) fragment).loadDataBySort(sorts.get(currentPosition));
        }
      }
    });

  }

  /**
   * Any value other than 1 shows the ascending icon.
   */
  public void changeSortImg(int position) {
    if (sorts.get(position) == 1) {
      //降序
      imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
    } else {
      //升序
      imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
    }
  }

  /**
   * An inner class, so it reads the activity's Fragments list directly. That list must be filled
   * before the adapter is set.
   */
  public class MyFragmnetPageAdapter extends FragmentPagerAdapter {
    public MyFragmnetPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return Fragments.get(position);
    }

    @Override
    public int getCount() {
      return Fragments.size();
    }
  }
}
