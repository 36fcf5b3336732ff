/*
 * Settings hub screen: onCreate inflates the view binding, connects each row's click to a launcher
 * method, and on API 34 and newer resizes the toolbar, rows and icons through
 * AppUtils.adjustGenericLayout. onResume calls initUI, which shows or hides the printer row based
 * on AssociationRepository each time the screen returns to the front. Every launcher uses the same
 * guard: it returns early while isChildActivityOpen() reports true, otherwise it marks a child as
 * open with setChildActivityOpen() and then starts its target activity. The back icon only
 * finishes this activity.
 */
package com.evdazo.ebloc.ro.ui.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySettingsBinding;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.settings.asocAccess.AsocAccessActivity;
import com.evdazo.ebloc.ro.ui.settings.changePassword.ChangePasswordActivity;
import com.evdazo.ebloc.ro.ui.settings.general.GeneralSettingsActivity;
import com.evdazo.ebloc.ro.ui.settings.myCards.MyCardsActivity;
import com.evdazo.ebloc.ro.ui.settings.notitications.NotificationsActivity;
import com.evdazo.ebloc.ro.ui.settings.printSettings.SelectPrinterActivity;
import com.evdazo.ebloc.ro.ui.settings.sessions.SessionsActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

public class SettingsActivity extends BaseSliderActivity {

    /**
     * Singleton fetched in onCreate; initUI reads it on every resume, and since onCreate always
     * runs before onResume it is set by then.
     */
    AssociationRepository associationRepository;
    /**
     * Holds the inflated layout; set in onCreate and used by initUI to toggle the printer row and
     * its separator.
     */
    private ActivitySettingsBinding binding;
    @Override
    protected void bind() {

    }

    /**
     * Layout id reported to the base class; onCreate also inflates the same activity_settings
     * layout through its generated binding class.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's root becomes the content view, so the findViewById calls below search this
        // inflated tree; they must stay after setContentView, or they return null.
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each row's click goes to a launcher method below; the back icon goes to
        // onBackButtonClicked.
        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.generalSettingsRl.setOnClickListener(view -> onGeneralSettingsClicked());
        binding.printerSettingsRl.setOnClickListener(view -> onPrinterSettingsClicked());
        binding.sessionContainer.setOnClickListener(view -> setSessionsSelected());
        binding.changePasswordContainer.setOnClickListener(view -> onChangePasswordClick());
        binding.notificationsContainer.setOnClickListener(view -> onNotificationsClick());
        binding.asocAccessContainer.setOnClickListener(view -> onAsocAccessClick());
        binding.cardsContainer.setOnClickListener(view -> onCardsClick());

        associationRepository = AssociationRepository.getInstance();


        // Only on API 34 (UPSIDE_DOWN_CAKE) and newer, each view is passed with a dimension
        // resource and the axis to apply it to. Rows get an sp_55 height, their icons an sp_70
        // width and sp_25 height, the toolbar an sp_65 height and the back icon an sp_30 width. On
        // older versions the layout's own values stand.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){

            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.general_settings_rl), R.dimen.sp_55, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.general_iv), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.general_iv), R.dimen.sp_25, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.printer_settings_rl), R.dimen.sp_55, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.printer_iv), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.printer_iv), R.dimen.sp_25, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.session_container), R.dimen.sp_55, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.sessions_logo), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.sessions_logo), R.dimen.sp_25, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.change_password_container), R.dimen.sp_55, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.change_password_logo), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.change_password_logo), R.dimen.sp_25, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.asoc_access_container), R.dimen.sp_55, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.asoc_access_logo), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.asoc_access_logo), R.dimen.sp_25, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.notifications_container), R.dimen.sp_55, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.notifications_logo), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.notifications_logo), R.dimen.sp_25, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.cards_container), R.dimen.sp_55, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.cards_logo), R.dimen.sp_70, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.cards_logo), R.dimen.sp_25, Dimension.HEIGHT);
        }

    }

    /**
     * initUI runs here rather than once in onCreate, so the printer row matches the repository's
     * current value whenever the user comes back from a child screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    /**
     * The printer row and separatorLine2 always change together; GONE removes them from the
     * layout, so no blank gap or stray divider is left behind.
     */
    private void initUI() {
        if (associationRepository.getNeedsPrintOptions()) {
            binding.printerSettingsRl.setVisibility(View.VISIBLE);
            binding.separatorLine2.setVisibility(View.VISIBLE);
        } else {
            binding.printerSettingsRl.setVisibility(View.GONE);
            binding.separatorLine2.setVisibility(View.GONE);
        }
    }

    /**
     * Calls finish() only; no result is set for the caller.
     */
    protected void onBackButtonClicked() {
        finish();
    }

    /**
     * Returns early while isChildActivityOpen() reports true, so a second tap does nothing;
     * otherwise the open state is marked before startActivity. The other launchers below follow
     * the same guard and order.
     */
    protected void onGeneralSettingsClicked() {
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(this, GeneralSettingsActivity.class);
        startActivity(intent);
    }

    protected void onPrinterSettingsClicked() {
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(this, SelectPrinterActivity.class);
        startActivity(intent);
    }

    /**
     * Despite its name this is a launcher like its siblings: same guard, then it opens
     * SessionsActivity.
     */
    protected void setSessionsSelected() {
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(this, SessionsActivity.class);
        startActivity(intent);
    }

    protected void onChangePasswordClick() {
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivity(intent);
    }

    protected void onNotificationsClick() {
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(this, NotificationsActivity.class);
        startActivity(intent);
    }

    protected void onAsocAccessClick() {
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(this, AsocAccessActivity.class);
        startActivity(intent);
    }

    protected void onCardsClick() {
        if (isChildActivityOpen()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(this, MyCardsActivity.class);
        startActivity(intent);
    }


}
