/*
 * Shows a placeholder screen: a title bar with its left image hidden and a background image whose
 * click only shows a coming-soon toast.
 */
package com.calretor.plus.crm.lsg.portrait;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class PortraitFragmentLSG extends MyBaseFra {


    public static PortraitFragmentLSG newInstance() {
        // The arguments bundle is empty; nothing is read from it.
        Bundle args = new Bundle();
        PortraitFragmentLSG fragment = new PortraitFragmentLSG();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_portrait_lsg;
    }

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.img_bg)
    ImageView imgBg;

    @Override
    public void initView(View view) {
        super.initView(view);
        // Hides the title bar's left image, which leaves this screen with no back control in the
        // bar.
        myTitlebar.getImgLeft().setVisibility(View.GONE);
        imgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToastMessage("敬请期待...");
            }
        });
    }

}
