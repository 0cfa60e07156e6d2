/*
 * Fills a read-only profile screen once, in onCreate, from values held in MyApp.prefUtill; nothing
 * refreshes them later, so changes made to the stored profile show only when the screen is created
 * again.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.util.CommonUtil;

/**
 * The driver's stored name, email, contact number and picture.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.nav_my_profile));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tv_profile_name)).setText(MyApp.prefUtill.getName());
        ((TextView) findViewById(R.id.tv_profile_email)).setText(MyApp.prefUtill.getEmail());
        ((TextView) findViewById(R.id.tv_profile_contactNum)).setText(MyApp.prefUtill.getContactNum());
        // Glide is asked for the picture only when a stored image value exists; otherwise the
        // ImageView keeps what the layout gives it.
        if (!CommonUtil.isStringEmpty(MyApp.prefUtill.getProfileImg())) {
            Glide.with(this).load(MyApp.prefUtill.getProfileImg()).into((ImageView) findViewById(R.id.iv_profile_pic));
        }
    }
}
