/*
 * Connects OrderDetailActivity to its layout. The constructor finds each required view in the
 * source view, checks its type and stores it in the matching activity field. It then attaches a
 * debouncing click listener to the toolbar back icon that calls onViewClicked. unbind reverses
 * this by clearing the fields and the listener. It works only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings were cleared.
   */
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view7f0901bf;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error text.
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.tvOrderDetailPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailPickup_location, "field 'tvOrderDetailPickupLocation'", TextView.class);
    target.tvOrderDetailPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_paymentStatus, "field 'tvOrderDetailPaymentStatus'", TextView.class);
    target.tvOrderDetailPaymentStatusTxt = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_paymentStatusTxt, "field 'tvOrderDetailPaymentStatusTxt'", TextView.class);
    target.clPaymentStatus = Utils.findRequiredViewAsType(source, R.id.cl_paymentStatus, "field 'clPaymentStatus'", ConstraintLayout.class);
    target.tvOrderDetailDestLocation = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailDestLocation, "field 'tvOrderDetailDestLocation'", TextView.class);
    target.tvOrderDetailId = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_id, "field 'tvOrderDetailId'", TextView.class);
    target.tvOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_date, "field 'tvOrderDetailDate'", TextView.class);
    target.tvOrderDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_amount, "field 'tvOrderDetailAmount'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClicked'");
    view7f0901bf = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above instead of working on
    // fields that are already null.
    this.target = null;

    target.rlProgressbarFull = null;
    target.tvOrderDetailPickupLocation = null;
    target.tvOrderDetailPaymentStatus = null;
    target.tvOrderDetailPaymentStatusTxt = null;
    target.clPaymentStatus = null;
    target.tvOrderDetailDestLocation = null;
    target.tvOrderDetailId = null;
    target.tvOrderDetailDate = null;
    target.tvOrderDetailAmount = null;
    target.tvToolbarTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
