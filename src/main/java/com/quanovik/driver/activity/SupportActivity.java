/*
 * Shows a list of support pages fetched from the server and opens a detail screen for the tapped
 * page. The adapter starts with an empty list and receives the server's list once a successful
 * status comes back. A progress bar is shown during the request. Taps arrive through itemClick,
 * which reads the title and HTML description from pagesItems, so that field must hold the same
 * list the adapter displays.
 */
package com.quanovik.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.adapter.SupportAdapter;
import com.quanovik.driver.interfaces.ApiInterface;
import com.quanovik.driver.interfaces.RecyclerViewClick;
import com.quanovik.driver.pojo.support.PagesItem;
import com.quanovik.driver.pojo.support.SupportPojo;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity extends BaseActivity implements RecyclerViewClick {

    private String TAG = "===SupportActivity";

    @BindView(R.id.iv_toolbar_back)
    ImageView btnHeaderBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.rv_support)
    RecyclerView rvSupport;
    @BindView(R.id.progress_support)
    ProgressBar progressSupport;
    /**
     * Made once and reused for every tap. Its "pageName" and "pageDetail" keys are overwritten
     * each time.
     */
    private Bundle bundle;
    private ApiInterface apiInterface;
    private SupportAdapter supportAdapter;
    /**
     * Starts as an empty list and is replaced by the list from the response, which may be null.
     */
    private List<PagesItem> pagesItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        bundle = new Bundle();
        tvHeaderLayout.setText(getString(R.string.support));
        apiInterface = RetrofitClient.getApiInterface();
        pagesItems = new ArrayList<>();

        rvSupport.setLayoutManager(new LinearLayoutManager(this));
        supportAdapter = new SupportAdapter(pagesItems, this);
        rvSupport.setAdapter(supportAdapter);

        // When offline, only a snackbar appears. There is no retry, and the list stays empty.
        if (CommonUtil.isInternetConnected(this)) {
            supportApiCall();
        } else {
            CommonUtil.snackbarToast(btnHeaderBack, getResources().getString(R.string.internet_conn_lost_title));
        }
    }


    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    public void itemClick(int pos, View view) {
        // Guards against a null or empty list, in which case a tap does nothing. pos is used as an
        // index into the same list, so it must be within its size.
        if (pagesItems != null && pagesItems.size() > 0) {
            Intent intent = new Intent(this, SupportDetailActivity.class);
            String pageName = pagesItems.get(pos).getPageName();
            String pageDetail = pagesItems.get(pos).getDescription();

            bundle.putString("pageName", pageName);
            bundle.putString("pageDetail", pageDetail);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    private void supportApiCall() {

        progressSupport.setVisibility(View.VISIBLE);

        // Authenticated with the stored driver id and access token.
        apiInterface.callSupportPagesApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken()).enqueue(new Callback<SupportPojo>() {
            @Override
            public void onResponse(Call<SupportPojo> call, Response<SupportPojo> response) {
                Log.d(TAG, "onResponse:SupportModel " + response);
                if (response.isSuccessful()) {
                    SupportPojo body = response.body();
                    if (body != null) {
                        String msg = CommonUtil.getApiMsg(SupportActivity.this, body.getMessageCode());
                        int status = body.getStatus();
                        // isApiStatus decides whether the status counts as success, given the
                        // message resolved from the message code.
                        if (CommonUtil.isApiStatus(SupportActivity.this, status, msg, true)) {
                            // Reassigned so that itemClick indexes the same list the adapter now
                            // shows.
                            pagesItems = body.getPages();

                            supportAdapter.updateData(pagesItems);
                        }
                    }
                }
                // Reached on every response path, including unsuccessful and null-body ones, so
                // the spinner is hidden in all cases.
                progressSupport.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SupportPojo> call, Throwable t) {
                Log.d(TAG, "onFailure:SupportModel " + t.toString());
                progressSupport.setVisibility(View.GONE);
            }
        });
    }
}
