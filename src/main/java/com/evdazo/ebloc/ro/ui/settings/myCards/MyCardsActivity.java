/*
 * Lists the user's saved payment cards, lets them rename or delete one through a bottom sheet, and
 * starts the add-card flow. Requests go to MyCardsRepository with the session id from
 * AuthRepository. Their results arrive on the streams subscribed in bind() and are handled on the
 * main thread. A successful rename or delete triggers a fresh card fetch, and each fetched list is
 * also handed to PaymentsRepository. A local loading flag is raised when a request starts and
 * lowered when the card list arrives or a "readonly" error comes back; while it is up, taps on
 * cards and buttons do nothing. Text produced by the add-card result is held until the next
 * onResume.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityMyCardsBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.MyCardsRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyCardsActivity extends BaseSliderActivity
{
    private AuthRepository authRepository;
    private MyCardsRepository myCardsRepository;
    private CardsAdapter cardsAdapter;
    private CustomBottomSheetDialog optionsBottomSheetDialog;
    /**
     * Pending dialog text; empty means nothing to show. onAddCardResult fills it, and onResume
     * shows it once the activity is in front again, then clears it.
     */
    private String messageToShow = "";
    private ActivityResultLauncher<Intent> addCardLauncher;

    /**
     * Result codes compared in onAddCardResult. Only ADD_CARD_SUCCESS_RESULT is tested there, and
     * every other code takes the error branch.
     */
    public static final int ADD_CARD_SUCCESS_RESULT = 1005;
    public static final int ADD_CARD_MANUAL_CLOSED = 1006;
    public static final int ADD_CARD_COMPLETED_WITH_ERROR_RESULT = 1003;
    /**
     * Key of the Intent extra that carries the error text appended to bank_error.
     */
    public static final String ADD_CARD_ERROR_MESSAGE = "add_card_error";

    private ActivityMyCardsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityMyCardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.addCardBtn.setOnClickListener(view -> onAddNewCardClick());
        // The Activity Result API requires the launcher to be registered while the activity is
        // being created, before it is started, so this cannot move to a click handler.
        addCardLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    this.onAddCardResult(result.getResultCode(), result.getData());
                });
        authRepository = AuthRepository.getInstance();
        myCardsRepository = MyCardsRepository.getInstance();
        // A single bottom sheet is built here and reused for every card; cardOptionsClick rewrites
        // its views and listeners each time it opens.
        optionsBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_card_options);
        optionsBottomSheetDialog.createCustomDialog();

        // Initial fetch. The list and empty views stay hidden, and the loading frame shows, until
        // handleMyCardsResponse runs.
        myCardsRepository.appSettingsGetCard(authRepository.getSessionId());
        binding.cardListCv.setVisibility(View.GONE);
        binding.noCardsCv.setVisibility(View.GONE);
        binding.loadingFl.setVisibility(View.VISIBLE);
        setLocalLoading(true);

        // Only on API level 34 and later are these views resized through AppUtils. The last call
        // reaches into the options sheet, which already exists because createCustomDialog ran
        // above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
        {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_150, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, optionsBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.top_session_disconnect_rl), R.dimen.sp_44, Dimension.HEIGHT);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Clearing the text after showing it keeps the dialog from reappearing on later resumes.
        if(!messageToShow.isEmpty())
        {
            AppUtils.messageBoxInfo(this, messageToShow, () -> {});
            messageToShow = "";
        }
    }

    @Override
    protected void bind()
    {
        // Each stream subscribes on the io scheduler and delivers on the main thread, because
        // every handler below touches views.
        subscription.add(myCardsRepository.getMyCardsResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleMyCardsResponse()));

        subscription.add(myCardsRepository.getAppSettingsSetTitluCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNewCardTitleSaved()));

        subscription.add(myCardsRepository.getAppSettingsDeleteCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleCardDeleted()));

        subscription.add(myCardsRepository.getErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleErrorResponse()));

        subscription.add(myCardsRepository.getNoInternetErrorResponseAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetResponse()));
    }

    protected void onBackButtonClicked()
    {
        finish();
    }

    protected void onAddNewCardClick()
    {
        // Ignores the tap while another child flow is open or a rename or delete request is in
        // flight.
        if(isChildActivityOpen() || isLocalLoading())
        {
            return;
        }

        // The flag is raised before the WebView check so taps during the check and its dialog are
        // ignored. It is lowered on "no", on any other WebView error, or once the check passes.
        setChildActivityOpen();

        // Constructing a WebView fails when no WebView provider is installed or enabled
        try
        {
            // The instance is only a probe and is never used; reaching the next statement means a
            // WebView provider is available.
            var webView = new WebView(MyCardsActivity.this);
        }
        catch (Exception e)
        {
            // Only this message offers a choice: "no" lowers the flag, and "yes" opens the system
            // screen that lists all applications. Any other failure just lowers the flag.
            if(e.getMessage() != null && e.getMessage().contains("No WebView installed"))
            {
                AppUtils.messageBoxQuestion(this, R.string.webview_deactivated, R.string.button_no, R.string.button_yes, true, ()->{
                    setChildActivityClosed();
                }, ()->{
                    startActivity(new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS));
                });
            }
            else
            {
                setChildActivityClosed();
            }
            return;
        }

        // The flag is down while the confirmation dialog shows and goes up again only if the user
        // confirms, right before AddCardActivity is launched.
        setChildActivityClosed();

        AppUtils.messageBoxInfo(this, R.string.card_add_confirm, ()->{

            setChildActivityOpen();

            var intent = new Intent(MyCardsActivity.this, AddCardActivity.class);
            addCardLauncher.launch(intent);
        });
    }

    private Action1<GetMyCardsResponse> handleMyCardsResponse()
    {
        return response ->
        {
            // An empty list shows the empty view and replaces the cards held by PaymentsRepository
            // with a new empty list.
            if(response.getMyCardList().isEmpty())
            {
                binding.noCardsCv.setVisibility(View.VISIBLE);
                binding.cardListCv.setVisibility(View.GONE);

                PaymentsRepository.getInstance().setCards(new ArrayList<>());

                // Both branches hide the loading frame and lower the flag. Rename and delete
                // handlers only refetch, so their requests stay "loading" until this runs.
                binding.loadingFl.setVisibility(View.GONE);
                setLocalLoading(false);
            }
            else
            {
                binding.noCardsCv.setVisibility(View.GONE);
                binding.cardListCv.setVisibility(View.VISIBLE);

                // The adapter is rebuilt on every non-empty response. Its rows come from
                // myCardsRepository.getCards(), while PaymentsRepository receives the response's
                // own list.
                CardsAdapter.OnCardOptionsClick cardOptionsClick = cardOptionsClick();
                cardsAdapter = new CardsAdapter(this, myCardsRepository.getCards(), cardOptionsClick);
                binding.cardsLv.setAdapter(cardsAdapter);

                PaymentsRepository.getInstance().setCards(response.getMyCardList());

                binding.loadingFl.setVisibility(View.GONE);
                setLocalLoading(false);
            }
        };
    }

    private Action1<BasicResponse> handleNewCardTitleSaved()
    {
        return response ->
        {
            // Hides the save spinner and closes the sheet, then refetches. The loading flag stays
            // raised until that fetch answers.
            optionsBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.save_loading_fl).setVisibility(View.GONE);
            optionsBottomSheetDialog.closeCustomBsDialog();
            myCardsRepository.appSettingsGetCard(authRepository.getSessionId());
        };
    }

    private Action1<BasicResponse> handleCardDeleted()
    {
        return response ->
        {
            // Same sequence as after a rename: hide the delete spinner, close the sheet and
            // refetch the list, which lowers the flag.
            optionsBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.delete_card_loading_fl).setVisibility(View.GONE);
            optionsBottomSheetDialog.closeCustomBsDialog();
            myCardsRepository.appSettingsGetCard(authRepository.getSessionId());
        };
    }

    /**
     * The server reports errors as short codes. "nok" shows an error and then logs out,
     * "nologin" logs out at once, and "readonly" restores the sheet's buttons and shows a message.
     * Any other code is ignored.
     */
    private Action1<String> handleErrorResponse()
    {
        return response ->
        {
            switch(response)
            {
                case "nok":
                    AppUtils.messageBoxInfo(MyCardsActivity.this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "readonly":
                    // Undoes what starting a save or delete did: hides both spinners and restores
                    // the button labels that were set to "" when the request began.
                    var sheetLayout = optionsBottomSheetDialog.getCustomSheetLayout();
                    sheetLayout.findViewById(R.id.save_loading_fl).setVisibility(View.GONE);
                    sheetLayout.findViewById(R.id.delete_card_loading_fl).setVisibility(View.GONE);
                    ((Button) sheetLayout.findViewById(R.id.save_bt)).setText(R.string.card_save_modification_button);
                    ((Button) sheetLayout.findViewById(R.id.delete_card_bt)).setText(R.string.card_delete_button);
                    setLocalLoading(false);
                    AppUtils.messageBoxInfo(this, R.string.user_not_allowed_to_change_title, () -> {});
                    break;
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleNoInternetResponse()
    {
        // Shows a retry dialog; pressing retry runs the callback carried by the response, and any
        // exception it throws is dropped.
        return response -> AppUtils.messageBoxInfo(
                this,
                R.string.no_internet_error,
                R.string.retry,
                () -> {
                    try
                    {
                        response.callback.run();
                    }
                    catch (Exception ignored)
                    {
                    }
                }

        );
    }

    /**
     * Logs out and opens the login screen, then finishes this activity so it is removed from the
     * back stack.
     */
    private void logoutAndGoToLoginScreen()
    {
        authRepository.logOut();
        startActivity(new Intent(MyCardsActivity.this, LoginActivity.class));
        finish();
    }

    private CardsAdapter.OnCardOptionsClick cardOptionsClick()
    {
        return clickedCard ->
        {
            // Taps on a card do nothing while a request is in flight.
            if(isLocalLoading())
            {
                return;
            }

            // The shared sheet's views are filled for this card, and both button listeners are
            // replaced here so they capture the current clickedCard.
            var customSheetLayout = optionsBottomSheetDialog.getCustomSheetLayout();

            TextView cardDetailsTv = customSheetLayout.findViewById(R.id.card_bottom_sheet_details);
            // getTypeName's label and the card number fill the card_number format; for example,
            // type 3 gives "MasterCard", and an unknown type gives "".
            cardDetailsTv.setText(String.format(getResources().getString(R.string.card_number), getTypeName(clickedCard), clickedCard.getCardNr()));

            TextView cardTitleTv = customSheetLayout.findViewById(R.id.card_title_text);
            cardTitleTv.setText(clickedCard.getTitle());

            ImageView cardLogoIv = customSheetLayout.findViewById(R.id.card_logo_iv);
            cardLogoIv.setImageDrawable(getLogo(clickedCard));

            customSheetLayout.findViewById(R.id.save_loading_fl).setVisibility(View.GONE);
            Button saveTitleBtn = customSheetLayout.findViewById(R.id.save_bt);
            saveTitleBtn.setText(R.string.card_save_modification_button);
            saveTitleBtn.setOnClickListener(view ->
            {
                if(isLocalLoading())
                {
                    return;
                }

                // No request is sent when the title is unchanged. A title longer than 100
                // characters is rejected: 101 characters shows card_title_too_long, while exactly
                // 100 is sent.
                var currentTitle = cardTitleTv.getText().toString();
                if(currentTitle.equals(clickedCard.getTitle()))
                {
                    return;
                }

                if(currentTitle.length() > 100)
                {
                    AppUtils.messageBoxInfo(this, R.string.card_title_too_long);
                    return;
                }

                // Once sent, the flag goes up and the button text is emptied so the spinner shows
                // in its place. handleNewCardTitleSaved, or a "readonly" error, clears the
                // spinner.
                cardTitleTv.clearFocus();
                myCardsRepository.appSettingsSetTitluCard(authRepository.getSessionId(), clickedCard.getIdCard(), currentTitle);
                setLocalLoading(true);
                saveTitleBtn.setText("");

                customSheetLayout.findViewById(R.id.save_loading_fl).setVisibility(View.VISIBLE);
            });

            Button deleteCard = customSheetLayout.findViewById(R.id.delete_card_bt);
            deleteCard.setText(R.string.card_delete_button);
            deleteCard.setOnClickListener(view ->
            {
                if(isLocalLoading())
                {
                    return;
                }

                // Deletion needs confirmation; only the "yes" action sends the request, raises the
                // flag and swaps the button label for the spinner.
                AppUtils.messageBoxQuestion(
                        this,
                        R.string.card_delete_confirm,
                        R.string.button_no,
                        R.string.button_yes,
                        false,
                        () -> {},
                        () ->
                        {
                            myCardsRepository.appSettingsDeleteCard(authRepository.getSessionId(), clickedCard.getIdCard());
                            setLocalLoading(true);
                            deleteCard.setText("");
                            customSheetLayout.findViewById(R.id.delete_card_loading_fl).setVisibility(View.VISIBLE);
                        }
                );
            });
            optionsBottomSheetDialog.showCustomBsDialog();
        };
    }

    /**
     * Type codes 1 to 4 map to the Visa, Visa Electron, Mastercard and Maestro logos; any other
     * value gets the unknown-card logo.
     */
    private Drawable getLogo(CreditCard card)
    {
        switch(card.getType())
        {
            case 1:
                return ContextCompat.getDrawable(this, R.drawable.ic_visa);
            case 2:
                return ContextCompat.getDrawable(this, R.drawable.ic_visa_electron);
            case 3:
                return ContextCompat.getDrawable(this, R.drawable.ic_mastercard);
            case 4:
                return ContextCompat.getDrawable(this, R.drawable.ic_maestro);
            default:
                return ContextCompat.getDrawable(this, R.drawable.ic_card_unknown);
        }
    }

    /**
     * Uses the same type codes as getLogo; any other value yields an empty label.
     */
    private String getTypeName(CreditCard card)
    {
        switch(card.getType())
        {
            case 1:
                return "Visa";
            case 2:
                return "Visa Electron";
            case 3:
                return "MasterCard";
            case 4:
                return "Maestro";
            default:
                return "";
        }
    }

    private void onAddCardResult(int resultCode, Intent data)
    {
        // The list is refetched after every add-card result, successful or not.
        myCardsRepository.appSettingsGetCard(authRepository.getSessionId());

        // On success the card_added_message text is queued. Otherwise bank_error plus the returned
        // error text is queued, and nothing is queued when no data Intent came back.
        if(resultCode == ADD_CARD_SUCCESS_RESULT)
        {
            messageToShow = getResources().getString(R.string.card_added_message);
        }
        else
            {
            if(data != null)
            {
                String errorMessage = data.getStringExtra(ADD_CARD_ERROR_MESSAGE);
                messageToShow = getResources().getString(R.string.bank_error) + errorMessage;
            }
        }
    }

    /**
     * Returns the same layout that ActivityMyCardsBinding inflates in onCreate.
     */
    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_my_cards;
    }
}
