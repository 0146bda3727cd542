/*
 * Connects the row views of a YiQianShouAdapterLSV.MyViewHolder to its fields by id when the
 * holder is built, and releases them on unbind. Each lookup is a required one, so the row layout
 * must contain every listed id. unbind clears the fields and may run only once.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiQianShouAdapterLSV$MyViewHolder_ViewBinding implements Unbinder {
  private YiQianShouAdapterLSV.MyViewHolder target;

  public YiQianShouAdapterLSV$MyViewHolder_ViewBinding(YiQianShouAdapterLSV.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name, so a view that is absent or of the wrong type is reported
    // under that name. viewSign is the one lookup kept as a plain View, with no cast.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.ivWithoutLicense = Utils.findRequiredViewAsType(source, R.id.iv_without_license, "field 'ivWithoutLicense'", ImageView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSignperson = Utils.findRequiredViewAsType(source, R.id.tv_signperson, "field 'tvSignperson'", TextView.class);
    target.tvSigntime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tvSigntime'", TextView.class);
    target.imgYituiche = Utils.findRequiredViewAsType(source, R.id.img_yituiche, "field 'imgYituiche'", ImageView.class);
  }

  @Override
  public void unbind() {
    YiQianShouAdapterLSV.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the holder's fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvVIN = null;
    target.ivWithoutLicense = null;
    target.tvChepai = null;
    target.viewSign = null;
    target.tvSignperson = null;
    target.tvSigntime = null;
    target.imgYituiche = null;
  }
}
