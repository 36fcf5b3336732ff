/*
 * Shows the about screen: a back icon, two buttons that open the terms and privacy screens, and
 * the app's version name and install-file date. Each button first checks and sets the child-open
 * flag inherited from the base class, so repeated taps launch one screen only. It then probes for
 * a WebView provider before starting the page screen. Version and date are read again on every
 * resume, and each view is hidden when its lookup fails.
 */
package com.evdazo.ebloc.ro.ui.about;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityAboutBinding;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AboutActivity extends BaseSliderActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backFromAboutIv.setOnClickListener(view -> finish());
        binding.termsAndConditionsBtn.setOnClickListener(view -> {
            // If a child screen is already marked open, the tap is ignored. The flag is set before
            // the probe, so every path that does not start a screen has to clear it again.
            if (isChildActivityOpen()) return;

            setChildActivityOpen();
            try {
                // The instance is thrown away. Creating it only tests whether a WebView provider
                // exists, since the constructor throws when none is installed.
                new WebView(this);
            } catch (Exception e) {
                if (e.getMessage() != null && e.getMessage().contains("No WebView installed")) {
                    // A missing provider is recognised only by this message text. The dialog's
                    // first callback clears the flag, and the second opens the system list of all
                    // applications so the user can enable WebView.
                    AppUtils.messageBoxQuestion(this, R.string.webview_deactivated, R.string.button_no, R.string.button_yes, true,
                            () -> setChildActivityClosed(),
                            () -> {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                            });
                } else {
                    // For any other construction failure, the flag is cleared silently and no
                    // screen opens.
                    setChildActivityClosed();
                }

                return;
            }

            Intent intent = new Intent(this, TermsAndConditionsActivity.class);
            startActivity(intent);
        });
        binding.dataPrivacyBtn.setOnClickListener(view -> {
            if (isChildActivityOpen()) return;

            setChildActivityOpen();
            try {
                new WebView(this);
            } catch (Exception e) {
                if (e.getMessage() != null && e.getMessage().contains("No WebView installed")) {
                    AppUtils.messageBoxQuestion(this, R.string.webview_deactivated, R.string.button_no, R.string.button_yes, true,
                            () -> setChildActivityClosed(),
                            () -> {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                            });
                } else {
                    setChildActivityClosed();
                }

                return;
            }

            Intent intent = new Intent(this, DataPrivacyActivity.class);
            startActivity(intent);
        });
        // On API 34 and above, the toolbar height and the back icon width are resized through the
        // shared layout helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_from_about_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the description text scroll inside its own view rather than being cut off.
        binding.descriptionTv.setMovementMethod(new ScrollingMovementMethod());
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            binding.versionTv.setVisibility(View.VISIBLE);
            binding.versionTv.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package cannot be found, the version line is hidden rather than left empty.
            binding.versionTv.setVisibility(View.GONE);
        }
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
            // The date shown is the last-modified time of the installed APK file, not a value
            // compiled into the app.
            File file = new File(appInfo.sourceDir);
            long lastModified = file.lastModified();
            // SimpleDateFormat prints a three-letter year pattern as the full year, so the result
            // has the shape year-month-day with a four-digit year. It then goes to FormattingUtils
            // for the long display form.
            SimpleDateFormat formatter = new SimpleDateFormat("yyy-MM-dd", Locale.ROOT);
            String date = FormattingUtils.dateInLongVerboseFormat(formatter.format(lastModified));
            binding.buildTv.setVisibility(View.VISIBLE);
            binding.buildTv.setText(date);
        }
        catch (Exception e) {binding.buildTv.setVisibility(View.GONE);}
    }

    /**
     * Layout id reported to the base class, although the view itself is inflated through view
     * binding in onCreate.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void bind() {

    }
}
