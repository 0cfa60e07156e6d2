/*
 * Connects SelectServiceType to its layout. The constructor finds the toolbar title, the three
 * vehicle radio buttons, the three bike sub-service checkboxes and the sub-service panel, and
 * assigns them to the activity's fields. Five clickable views, the back arrow, the three row
 * containers and the add button, are not stored on the activity; they are kept only in this
 * object's own fields. Each of those five forwards its clicks to onClick through a debouncing
 * listener. The radio buttons' checked-state listeners are set up by the activity itself, not
 * here. unbind clears the eight activity fields and detaches the five click listeners, and it may
 * run only once.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class SelectServiceType_ViewBinding implements Unbinder {
  private SelectServiceType target;

  private View view7f0901bf;

  private View view7f0901f8;

  private View view7f0901f7;

  private View view7f0901f9;

  private View view7f0900b1;

  public SelectServiceType_ViewBinding(SelectServiceType target) {
    // Uses the window's decor view as the root, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SelectServiceType_ViewBinding(final SelectServiceType target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.checkCar = Utils.findRequiredViewAsType(source, R.id.radioButton_car, "field 'checkCar'", RadioButton.class);
    target.checkBike = Utils.findRequiredViewAsType(source, R.id.radioButton_bike, "field 'checkBike'", RadioButton.class);
    target.checkTruck = Utils.findRequiredViewAsType(source, R.id.radioButton_truck, "field 'checkTruck'", RadioButton.class);
    target.chkBikeBikeRide = Utils.findRequiredViewAsType(source, R.id.chkBike_bikeRide, "field 'chkBikeBikeRide'", CheckBox.class);
    target.chkBikeStoreDelivery = Utils.findRequiredViewAsType(source, R.id.chkBike_storeDelivery, "field 'chkBikeStoreDelivery'", CheckBox.class);
    target.chkBikeCourierService = Utils.findRequiredViewAsType(source, R.id.chkBike_courierService, "field 'chkBikeCourierService'", CheckBox.class);
    target.cLayoutServiceBikeSelect = Utils.findRequiredViewAsType(source, R.id.cl_serviceBikeSelect, "field 'cLayoutServiceBikeSelect'", ConstraintLayout.class);
    // The description names only a method, because this view has no activity field and is kept
    // here just so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f0901bf = view;
    // A click that follows right after one already accepted is dropped, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio_car, "method 'onClick'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio_bikeBike, "method 'onClick'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio_truck, "method 'onClick'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_serviceTypeAdd, "method 'onClick'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectServiceType target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.checkCar = null;
    target.checkBike = null;
    target.checkTruck = null;
    target.chkBikeBikeRide = null;
    target.chkBikeStoreDelivery = null;
    target.chkBikeCourierService = null;
    target.cLayoutServiceBikeSelect = null;

    // All five click listeners are removed so that none of them reaches the activity after unbind.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
