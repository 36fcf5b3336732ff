/*
 * Shows the bundled data-privacy HTML page in a WebView, loading it again on every resume. The
 * back icon and the close button both just finish the screen. On API 34 and above, the toolbar
 * height and the back icon width are adjusted.
 */
package com.evdazo.ebloc.ro.ui.about;

import android.os.Build;
import android.os.Bundle;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityDataPrivacyBinding;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

public class DataPrivacyActivity extends BaseSliderActivity {
    private ActivityDataPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDataPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.closeBtn.setOnClickListener(view -> onCloseBtnClick());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded from the app's assets folder, so no network is needed. Because this runs in
        // onResume, the page reloads from the top whenever the screen returns to the foreground.
        binding.contentWv.loadUrl("file:///android_asset/data_privacy.html");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_data_privacy;
    }

    @Override
    protected void bind() {

    }

    /**
     * Back and close behave the same and both end the activity.
     */
    protected void onBackButtonClicked() {
        finish();
    }

    protected void onCloseBtnClick() {
        finish();
    }
}
