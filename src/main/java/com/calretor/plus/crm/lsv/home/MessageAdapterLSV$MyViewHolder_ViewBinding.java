/*
 * Wires a message row holder's time, content and dot views to the inflated row and clears them
 * again. The constructor looks each view up by id and fails with an exception if one is missing or
 * of another type.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MessageAdapterLSV$MyViewHolder_ViewBinding implements Unbinder {
  private MessageAdapterLSV.MyViewHolder target;

  public MessageAdapterLSV$MyViewHolder_ViewBinding(MessageAdapterLSV.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img_dot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'img_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapterLSV.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.img_dot = null;
  }
}
