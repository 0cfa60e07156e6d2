/*
 * Looks up the wallet screen's title, balance, amount field and full-screen progress layout by id
 * and stores them in the activity's fields, then routes clicks on three views to the activity's
 * single onClick. All lookups happen at once in the constructor, so a missing id fails before the
 * screen is used. unbind may run only once; afterwards the activity's view fields are null and the
 * three views no longer reference the activity.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept only so unbind can detach the click listener, as are the next two view fields.
   */
  private View rlAddMoneyWalletView;

  private View ivToolbarBackView;

  private View tvViewTransactionWalletView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, naming the
    // field from the quoted description.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvCurrentBalanceWallet = Utils.findRequiredViewAsType(source, R.id.tv_current_balance_wallet, "field 'tvCurrentBalanceWallet'", TextView.class);
    target.edtAmountWallet = Utils.findRequiredViewAsType(source, R.id.edt_amount_wallet, "field 'edtAmountWallet'", EditText.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_add_money_wallet, "method 'onClick'");
    rlAddMoneyWalletView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // handled, so a double tap does not run onClick twice; onClick receives the clicked view and
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_transaction_wallet, "method 'onClick'");
    tvViewTransactionWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvCurrentBalanceWallet = null;
    target.edtAmountWallet = null;
    target.rlProgressbarFull = null;

    // Removing the listeners breaks the path from these views back to the activity captured by the
    // anonymous listeners.
    rlAddMoneyWalletView.setOnClickListener(null);
    rlAddMoneyWalletView = null;
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    tvViewTransactionWalletView.setOnClickListener(null);
    tvViewTransactionWalletView = null;
  }
}
