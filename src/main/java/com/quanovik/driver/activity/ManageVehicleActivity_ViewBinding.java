/*
 * Connects an activity to the views of its layout. The constructor looks up thirteen views by id
 * into the activity's fields and attaches click handlers to the toolbar back icon and the save
 * button, both of which forward to the activity's onClick. unbind undoes this, so it must follow
 * construction and may run only once.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quanovik.driver.R;

public class ManageVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which the guard in unbind
   * relies on.
   */
  private ManageVehicleActivity target;

  /**
   * Kept only so unbind can remove the listener attached below.
   */
  private View viewToolbarBack;

  private View viewManageVehicleSave;

  public ManageVehicleActivity_ViewBinding(ManageVehicleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManageVehicleActivity_ViewBinding(final ManageVehicleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field in the quoted text when the id is
    // absent from source or the view is not of the given class, so a layout change shows up here
    // rather than as a later null.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.spnManageVehicleServiceType = Utils.findRequiredViewAsType(source, R.id.spn_manageVehicle_serviceType, "field 'spnManageVehicleServiceType'", Spinner.class);
    target.spnSeatAndSWeight = Utils.findRequiredViewAsType(source, R.id.spn_seat_and_s_weight, "field 'spnSeatAndSWeight'", Spinner.class);
    target.edtVehicleColor = Utils.findRequiredViewAsType(source, R.id.edt_vehicle_color, "field 'edtVehicleColor'", EditText.class);
    target.edtManufactureName = Utils.findRequiredViewAsType(source, R.id.edt_manufacture_name, "field 'edtManufactureName'", EditText.class);
    target.edtModelName = Utils.findRequiredViewAsType(source, R.id.edt_model_name, "field 'edtModelName'", EditText.class);
    target.edtModelYear = Utils.findRequiredViewAsType(source, R.id.edt_model_year, "field 'edtModelYear'", EditText.class);
    target.edtVehiclePlatNo = Utils.findRequiredViewAsType(source, R.id.edt_vehicle_plat_no, "field 'edtVehiclePlatNo'", EditText.class);
    target.chkManageVehicleHandicapAccess = Utils.findRequiredViewAsType(source, R.id.chk_manageVehicle_handicapAccess, "field 'chkManageVehicleHandicapAccess'", CheckBox.class);
    target.clFullLayout = Utils.findRequiredViewAsType(source, R.id.cl_full_layout_MV, "field 'clFullLayout'", ConstraintLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_manageVehicle, "field 'clMain'", ConstraintLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // Same lookup without a cast; the quoted text names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    viewToolbarBack = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one. The view passed on lets onClick tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manageVehicleSave, "method 'onClick'");
    viewManageVehicleSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageVehicleActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object counts as unbound even if a later step throws.
    this.target = null;

    target.tvToolbarTitle = null;
    target.spnManageVehicleServiceType = null;
    target.spnSeatAndSWeight = null;
    target.edtVehicleColor = null;
    target.edtManufactureName = null;
    target.edtModelName = null;
    target.edtModelYear = null;
    target.edtVehiclePlatNo = null;
    target.chkManageVehicleHandicapAccess = null;
    target.clFullLayout = null;
    target.shimmerView = null;
    target.clMain = null;
    target.rlProgressbarFull = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewManageVehicleSave.setOnClickListener(null);
    viewManageVehicleSave = null;
  }
}
