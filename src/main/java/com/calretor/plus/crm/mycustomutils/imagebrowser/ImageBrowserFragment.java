/*
 * Shows a swipeable set of pictures. The picture paths and starting position come from the
 * fragment arguments, and a pager is filled through ImageBrowserAdapter. A page listener keeps the
 * index label in step with the shown page.
 */
package com.calretor.plus.crm.mycustomutils.imagebrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calretor.plus.crm.R;

import java.util.ArrayList;

/**
 * 图片浏览
 * Pages through the pictures handed over by ImageBrowserActivity, starting at the given position,
 * and shows "current/total" above them.
 */
public class ImageBrowserFragment extends Fragment {

    private ViewPager vp_image_browser;
    private TextView tv_image_index;
    private ArrayList<String> mImageURLList = new ArrayList<>();
    /**
     * Stays 0 when no arguments arrive.
     */
    private int mPos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vp_image_browser = view.findViewById(R.id.vp_image_browser);
        tv_image_index = view.findViewById(R.id.tv_image_index);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mImageURLList = bundle.getStringArrayList(ImageBrowserActivity.IMAGE_URL);// 取出图片地址
            mPos = bundle.getInt(ImageBrowserActivity.POSITION);// 取出位置
        }
        // A position outside the list starts at the first picture.
        if (mPos < 0 || mPos >= mImageURLList.size()) {
            mPos = 0;
        }

        vp_image_browser.setAdapter(new ImageBrowserAdapter(getActivity(), mImageURLList));
        // The label is set by hand for the first page, because setCurrentItem runs before the
        // listener is attached and so is not reported to it.
        vp_image_browser.setCurrentItem(mPos);
        showIndex(mPos);
        vp_image_browser.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Shows a one-based index: position 2 of 5 pictures passes 3 and 5 to the
        // imageBrowserIndex format.
        tv_image_index.setText(getString(R.string.imageBrowserIndex, position + 1, mImageURLList.size()));
    }
}
