/*
 * Connects a MyViewHolder's five view fields to the views under the row's root view, and clears
 * them again in unbind.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MessageAdapterSMIL$MyViewHolder_ViewBinding implements Unbinder {
  private MessageAdapterSMIL.MyViewHolder target;

  public MessageAdapterSMIL$MyViewHolder_ViewBinding(MessageAdapterSMIL.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the id and expected class, and the quoted text names the field in the error
    // ButterKnife raises when the view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img_dot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'img_dot'", ImageView.class);
    target.img_tubiao = Utils.findRequiredViewAsType(source, R.id.img_tubiao, "field 'img_tubiao'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapterSMIL.MyViewHolder target = this.target;
    // A second unbind fails here, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.img_dot = null;
    target.img_tubiao = null;
  }
}
