/*
 * Sets the activity_required_document layout, puts the nav_manage_document string in the toolbar
 * and wires the back arrow to onBackPressed; it reads no stored data.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.driver.R;

/**
 * The driver's documents screen.
 */
public class RequiredDocumentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_required_document);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.nav_manage_document));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> onBackPressed());
    }
}
