/*
 * Connects ApprovalActivity's annotated fields and click handler to a layout. The constructor
 * looks up each required view by id, casts it to the field's type, stores it in the target and
 * attaches debouncing click listeners that forward to target.onClick. unbind reverses this by
 * clearing the fields and listeners, and it can run once.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  private View btnApprovalResendMailView;
  private View btnApprovalLogoutView;

  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    // Using the window's decor view as the root lets lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.tvApprovalMessage = Utils.findRequiredViewAsType(source, R.id.tv_approvalMessage, "field 'tvApprovalMessage'", TextView.class);
    // The resend button serves as both a field and a click source; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_approvalResendMail, "field 'btnApprovalResendMail' and method 'onClick'");
    target.btnApprovalResendMail = Utils.castView(view, R.id.btn_approvalResendMail, "field 'btnApprovalResendMail'", Button.class);
    btnApprovalResendMailView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.ivApprovalIcon = Utils.findRequiredViewAsType(source, R.id.iv_approval_icon, "field 'ivApprovalIcon'", ImageView.class);
    // Logout has no field in the activity, so this reference is its only handle for removing the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_approvalLogout, "method 'onClick'");
    btnApprovalLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalActivity target = this.target;
    // Nulling target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApprovalMessage = null;
    target.btnApprovalResendMail = null;
    target.rlProgressbarFull = null;
    target.ivApprovalIcon = null;

    btnApprovalResendMailView.setOnClickListener(null);
    btnApprovalResendMailView = null;
    btnApprovalLogoutView.setOnClickListener(null);
    btnApprovalLogoutView = null;
  }
}
