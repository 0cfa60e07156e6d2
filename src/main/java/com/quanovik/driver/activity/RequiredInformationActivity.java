/*
 * Shows the email and contact number held in MyApp.prefUtill, read once in onCreate, under a
 * toolbar titled required_information with a back arrow.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;

/**
 * Opened by the splash when the stored email or contact number is missing; shows both.
 */
public class RequiredInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the findViewById lookups below return null without
        // it.
        setContentView(R.layout.activity_required_information);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.required_information));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tv_reqInfo_email)).setText(MyApp.prefUtill.getEmail());
        ((TextView) findViewById(R.id.tv_reqInfo_contactNum)).setText(MyApp.prefUtill.getContactNum());
    }
}
