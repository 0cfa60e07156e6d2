/*
 * Shows the bank details layout under a toolbar titled from resources.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.driver.R;

/**
 * The driver's bank details screen.
 */
public class BankDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.nav_bank_detail));
        // The toolbar's back arrow behaves like the system back key.
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> onBackPressed());
    }
}
