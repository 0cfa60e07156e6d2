/*
 * Connects OrderHistoryActivity to its layout. The constructor resolves each required view id in
 * the source view, checks its type and assigns it to the activity's field. It routes clicks on the
 * toolbar back icon through a debouncing listener to onClick, passing the clicked view. unbind
 * nulls those fields, detaches the listener, and throws IllegalStateException if called again.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanovik.driver.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private OrderHistoryActivity target;

  /**
   * Held only so that unbind can detach the back icon's listener.
   */
  private View view7f0901bf;

  /**
   * Searches the activity's decor view, so ids are looked up across the whole window.
   */
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvNotDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_notDataMessage, "field 'tvNotDataMessage'", TextView.class);
    target.tvTotalRevenuesValue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenuesValue, "field 'tvTotalRevenuesValue'", TextView.class);
    target.tvCompleteValue = Utils.findRequiredViewAsType(source, R.id.tv_completeValue, "field 'tvCompleteValue'", TextView.class);
    target.tvTotalRideValue = Utils.findRequiredViewAsType(source, R.id.tv_totalRideValue, "field 'tvTotalRideValue'", TextView.class);
    target.tvCancelValue = Utils.findRequiredViewAsType(source, R.id.tv_cancelValue, "field 'tvCancelValue'", TextView.class);
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_orderHistory, "field 'rvOrderHistory'", RecyclerView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f0901bf = view;
    // Passes the clicked view on so that onClick can compare its id, and the debouncing drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second call hit the check above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvNotDataMessage = null;
    target.tvTotalRevenuesValue = null;
    target.tvCompleteValue = null;
    target.tvTotalRideValue = null;
    target.tvCancelValue = null;
    target.rvOrderHistory = null;
    target.shimmerView = null;
    target.llNoData = null;

    // Detaching the listener releases its hold on the activity.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
