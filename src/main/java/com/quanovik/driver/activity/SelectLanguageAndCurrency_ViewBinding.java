/*
 * Connects SelectLanguageAndCurrency to its layout. The constructor finds the toolbar title, both
 * spinners, the confirm button, the progress overlay and the back arrow in the source view and
 * assigns them to the activity's fields. Clicks on the button, the overlay and the back arrow are
 * routed to onViewClicked through debouncing listeners. Those three clickable views are also kept
 * in fields of their own so that unbind can detach their listeners and clear every activity field.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class SelectLanguageAndCurrency_ViewBinding implements Unbinder {
  private SelectLanguageAndCurrency target;

  private View view7f0900b0;

  private View view7f090276;

  private View view7f0901bf;

  public SelectLanguageAndCurrency_ViewBinding(SelectLanguageAndCurrency target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguageAndCurrency_ViewBinding(final SelectLanguageAndCurrency target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.spnSelectLanguage = Utils.findRequiredViewAsType(source, R.id.spn_selectLanguage, "field 'spnSelectLanguage'", AppCompatSpinner.class);
    target.spnSelectCurrency = Utils.findRequiredViewAsType(source, R.id.spn_selectCurrency, "field 'spnSelectCurrency'", AppCompatSpinner.class);
    // findRequiredView throws when the id is absent from the layout, and this description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_selectLanAndCountry, "field 'btnSelectLanAndCountry' and method 'onViewClicked'");
    target.btnSelectLanAndCountry = Utils.castView(view, R.id.btn_selectLanAndCountry, "field 'btnSelectLanAndCountry'", Button.class);
    view7f0900b0 = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has already
    // accepted, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull' and method 'onViewClicked'");
    target.rlProgressbarFull = Utils.castView(view, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'btnToolbarBack' and method 'onViewClicked'");
    target.btnToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'btnToolbarBack'", ImageView.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLanguageAndCurrency target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.spnSelectLanguage = null;
    target.spnSelectCurrency = null;
    target.btnSelectLanAndCountry = null;
    target.rlProgressbarFull = null;
    target.btnToolbarBack = null;

    // Detaching the listeners stops them from reaching the cleared activity after unbind.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
