/*
 * Fragment that only supplies its layout to MyBaseFra; newInstance attaches an empty arguments
 * bundle, so it takes no parameters.
 */
package com.calretor.plus.crm.lsv.portrait;

import android.os.Bundle;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;

public class PortraitFragmentLSV extends MyBaseFra {

    public static PortraitFragmentLSV newInstance() {

        Bundle args = new Bundle();

        PortraitFragmentLSV fragment = new PortraitFragmentLSV();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_portrait_lsv;
    }


}
