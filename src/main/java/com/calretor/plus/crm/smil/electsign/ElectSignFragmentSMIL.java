/*
 * Fragment that shows the fragment_electsign_smil layout with a title bar held in myTitlebar.
 * newInstance attaches an empty argument Bundle, and getContentView hands the layout id to the
 * MyBaseFra base class.
 */
package com.calretor.plus.crm.smil.electsign;

import android.os.Bundle;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

/**
 * @description: 电子签章
 **/
public class ElectSignFragmentSMIL extends MyBaseFra {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;

    public static ElectSignFragmentSMIL newInstance() {
        Bundle bundle = new Bundle();
        ElectSignFragmentSMIL electSignFragmentSMIL = new ElectSignFragmentSMIL();
        electSignFragmentSMIL.setArguments(bundle);
        return electSignFragmentSMIL;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_electsign_smil;
    }
}
