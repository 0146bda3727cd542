/*
 * Shows two pages, a DaiFaYunFragmentLSV and a YiFaYunFragmentLSV, in a ViewPager driven by a
 * RadioGroup of tabs, plus an image that flips the sort order of the visible page. initView builds
 * the pages and keeps tabs and pages in step through two listeners. sorts and currentPosition are
 * the shared state read by the sort tap and changeSortImg.
 */
package com.calretor.plus.crm.lsv.mine;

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
import com.calretor.plus.crm.lsv.home.DaiFaYunFragmentLSV;
import com.calretor.plus.crm.lsv.home.YiFaYunFragmentLSV;
import com.calretor.plus.crm.lsv.myinterfaces.LoadDataBySortListener_LSV;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;

import java.util.ArrayList;
import java.util.List;

//我的订阅
public class MyDingyueActivityLSV extends MyBaseAct {

  @BindView(R.id.rg)
  RadioGroup rg;
  @BindView(R.id.vp)
  ViewPager vp;
  @BindView(R.id.img_changeSort)
  ImageView imgChangeSort;
  /**
   * The list order sets the page index, and that same index selects the tab button and the entry
   * in sorts.
   */
  private List<Fragment> Fragments;
  private ArrayList<Integer> sorts = new ArrayList<>();//每一Fragment对应排序，需要区分降序和升序
  private int currentPosition = 0;//当前显示页面对应position

  @Override
  public int getContentView() {
    return R.layout.activity_mydingyue;
  }

  @Override
  public void initView() {
    super.initView();
    addWaterMarkView(true);

    Boolean isShowSearch = true;
    Fragments = new ArrayList<>();
    Fragments.add(DaiFaYunFragmentLSV.newInstance(isShowSearch));
    Fragments.add(YiFaYunFragmentLSV.newInstance(isShowSearch));

    // 设置适配器
    vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
    // 设置vp的预加载
    vp.setOffscreenPageLimit(Fragments.size());
    // 默认选中第一项
    RadioButton radioButton = (RadioButton) rg.getChildAt(0);
    // Checked before the listener below is attached, so this first check does not call
    // setCurrentItem.
    radioButton.setChecked(true);

    // One entry per page, each starting at 1, so sorts.get(position) is valid for both pages.
    for (int i = 0; i < Fragments.size(); i++) {
      sorts.add(1);
    }

    // 监听RadioGroup的选项改变事件
    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Child i of the group is taken to be the tab for page i; the checked id is matched by
        // scanning all the children.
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
        // Checking the tab fires onCheckedChanged, which asks the pager for the page it already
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

        // Toggles 1 to 0 and 0 to 1; these are the only values ever stored.
        if (sorts.get(currentPosition) == 1) {
          sorts.set(currentPosition, 0);
        } else if (sorts.get(currentPosition) == 0) {
          sorts.set(currentPosition, 1);
        }
        changeSortImg(currentPosition);

        // Picks the element of getFragments() at currentPosition and, if it implements
        // LoadDataBySortListener_LSV, passes it the new sort value.
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
          if (currentPosition == i) {
            Fragment fragment = getSupportFragmentManager().getFragments().get(currentPosition);
            if (fragment instanceof LoadDataBySortListener_LSV) {
              ((LoadDataBySortListener_LSV) fragment).loadDataBySort(sorts.get(currentPosition));
            }
          }

        }


      }
    });

  }

  public void changeSortImg(int position) {
    // A value of 1 shows icon_jiangxu; any other value shows icon_shengxu.
    if (sorts.get(position) == 1) {
      //降序
      imgChangeSort.setImageResource(R.mipmap.icon_jiangxu);
    } else {
      //升序
      imgChangeSort.setImageResource(R.mipmap.icon_shengxu);
    }
  }

  public class MyFragmnetPageAdapter extends FragmentPagerAdapter {
    public MyFragmnetPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the instances built in initView rather than creating new ones.
      return Fragments.get(position);
    }

    @Override
    public int getCount() {
      return Fragments.size();
    }
  }
}
