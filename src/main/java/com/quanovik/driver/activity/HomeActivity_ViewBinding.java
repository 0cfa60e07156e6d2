/*
 * Connects HomeActivity's view fields and its click handling to a layout. The constructor looks
 * each id up in the source view and assigns fourteen fields on the target. It gives twelve views a
 * debouncing click listener that forwards to target.onClick. The listener-only views are kept in
 * this object so that unbind can detach them. unbind reverses both steps and may run only once.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

/**
 * Binds HomeActivity's annotated fields. The drawer rows, the toolbar option, the preference row and
 * the focus button all go to target.onClick, which switches on the view id.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private HomeActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener; apart from the
   * toolbar option, none of them has a field on the target.
   */
  private View llNavMyProfileView;
  private View llNavWalletView;
  private View llNavOrderHistoryView;
  private View llNavManageVehicleView;
  private View llNavBankDetailView;
  private View llNavSupportView;
  private View llNavManageDocumentView;
  private View llNavCustomerFeedbackView;
  private View llNavLogoutView;
  private View ivToolbarOptionView;
  private View llPreferenceView;
  private View btnMainFocusView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Views are looked up from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, throws
   * IllegalStateException, and the quoted string names the field or method in that message.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before it is stored in that view's own field.
    View view;
    target.ivDriverProfile = Utils.findRequiredViewAsType(source, R.id.iv_driver_profile_home, "field 'ivDriverProfile'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_home, "field 'tvDriverName'", TextView.class);
    target.tvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status_home, "field 'tvDriverStatus'", TextView.class);
    target.ivHomeDriverServiceImg = Utils.findRequiredViewAsType(source, R.id.iv_home_driverServiceImg, "field 'ivHomeDriverServiceImg'", ImageView.class);
    target.tvHomeDriverServiceName = Utils.findRequiredViewAsType(source, R.id.tv_home_driverServiceName, "field 'tvHomeDriverServiceName'", TextView.class);
    target.tvDriverServiceProvidesNames = Utils.findRequiredViewAsType(source, R.id.tv_home_driverServiceProvidesNames, "field 'tvDriverServiceProvidesNames'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // The toolbar option is both a field and a click target, so it is found once, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_option, "field 'ivToolbarOption' and method 'onClick'");
    target.ivToolbarOption = Utils.castView(view, R.id.iv_toolbar_option, "field 'ivToolbarOption'", ImageView.class);
    ivToolbarOptionView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings resume here; each assignment is independent of the others.
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_home, "field 'clMain'", ConstraintLayout.class);
    target.ivMainProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_drawer_profilePic, "field 'ivMainProfilePic'", ImageView.class);
    target.tvMainProfileName = Utils.findRequiredViewAsType(source, R.id.tv_drawer_profileName, "field 'tvMainProfileName'", TextView.class);
    // drawer_layout must be the layout's DrawerLayout; the toggle and onBackPressed use it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.switchHomeOnlineOffline = Utils.findRequiredViewAsType(source, R.id.switch_homeOnlineOffline, "field 'switchHomeOnlineOffline'", Switch.class);
    // From here on, the rows are bound for clicks only; p0 is the tapped view, whose id lets
    // onClick tell the rows apart.
    view = Utils.findRequiredView(source, R.id.ll_nav_my_profile, "method 'onClick'");
    llNavMyProfileView = view;
    // ButterKnife's debounce flag is shared by all its listeners, so a tap on one row also blocks
    // a near-simultaneous tap on any other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_wallet, "method 'onClick'");
    llNavWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_order_history, "method 'onClick'");
    llNavOrderHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_manage_vehicle, "method 'onClick'");
    llNavManageVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_bank_detail, "method 'onClick'");
    llNavBankDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_support, "method 'onClick'");
    llNavSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_manage_document, "method 'onClick'");
    llNavManageDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_customer_feedback, "method 'onClick'");
    llNavCustomerFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logout is wired the same way; what it does is decided in target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_nav_logout, "method 'onClick'");
    llNavLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_preference, "method 'onClick'");
    llPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_mainFocus must exist in the layout too, since every lookup here is required.
    view = Utils.findRequiredView(source, R.id.btn_mainFocus, "method 'onClick'");
    btnMainFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Meant to pair with one constructor call; afterwards the target's bound fields are null and
   * must not be used.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to the views; any later use of
    // them throws NullPointerException.
    target.ivDriverProfile = null;
    target.tvDriverName = null;
    target.tvDriverStatus = null;
    target.ivHomeDriverServiceImg = null;
    target.tvHomeDriverServiceName = null;
    target.tvDriverServiceProvidesNames = null;
    target.tvToolbarTitle = null;
    target.ivToolbarOption = null;
    target.rlProgressbarFull = null;
    target.clMain = null;
    target.ivMainProfilePic = null;
    target.tvMainProfileName = null;
    target.drawerLayout = null;
    target.switchHomeOnlineOffline = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    llNavMyProfileView.setOnClickListener(null);
    // The stored view reference is dropped as well, so this binding holds fewer views with each
    // step.
    llNavMyProfileView = null;
    llNavWalletView.setOnClickListener(null);
    llNavWalletView = null;
    llNavOrderHistoryView.setOnClickListener(null);
    llNavOrderHistoryView = null;
    llNavManageVehicleView.setOnClickListener(null);
    llNavManageVehicleView = null;
    llNavBankDetailView.setOnClickListener(null);
    llNavBankDetailView = null;
    llNavSupportView.setOnClickListener(null);
    llNavSupportView = null;
    llNavManageDocumentView.setOnClickListener(null);
    llNavManageDocumentView = null;
    llNavCustomerFeedbackView.setOnClickListener(null);
    llNavCustomerFeedbackView = null;
    llNavLogoutView.setOnClickListener(null);
    llNavLogoutView = null;
    // The toolbar option's listener is removed here too, although its field was already nulled on
    // the target above.
    ivToolbarOptionView.setOnClickListener(null);
    ivToolbarOptionView = null;
    llPreferenceView.setOnClickListener(null);
    llPreferenceView = null;
    btnMainFocusView.setOnClickListener(null);
    // Once the last listener is removed, this object holds neither the target nor any view.
    btnMainFocusView = null;
  }
}
