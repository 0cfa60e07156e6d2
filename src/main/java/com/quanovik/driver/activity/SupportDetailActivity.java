/*
 * Displays a single support page. The title goes into the toolbar and the page body is rendered in
 * a WebView, both read from the "pageName" and "pageDetail" extras. The toolbar back button
 * returns to the previous screen.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanovik.driver.R;

public class SupportDetailActivity extends BaseActivity {
    private static final String TAG = "SupportDetailActivity";

    @BindView(R.id.iv_toolbar_back)
    ImageView btnHeaderBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.tv_supportDetail)
    TextView tvSupportDetail;
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_detail);
        ButterKnife.bind(this);
        initialize();
    }

    private void initialize() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the title and web content stay empty.
        if (bundle != null){
            String title = bundle.getString("pageName");
            String message = bundle.getString("pageDetail");
            Log.d(TAG, "initialize: "+title);
            Log.d(TAG, "initialize: "+message);
            tvHeaderLayout.setText(title);
            // pageDetail is rendered as HTML markup with MIME type text/html and UTF-8 encoding; as
            // plain data, so a "%" or "#" in the page is shown as written.
            webView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);

        }
    }
    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked(View view) {
        // The bound click handler is attached only to the back button, so this check always passes
        // here.
        if (view.getId() == R.id.iv_toolbar_back){
            onBackPressed();
        }
    }
}
