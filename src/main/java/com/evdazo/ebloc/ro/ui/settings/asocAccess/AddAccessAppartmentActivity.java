package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityAddAccessApartmentBinding;
import com.evdazo.ebloc.ro.models.response.settings.BasicStatusResponse;
import com.evdazo.ebloc.ro.models.response.settings.InfoCodClientResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SettingsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.LinkedList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Screen for adding apartment access by a 7-character client code. The server validates the code,
 * the user ticks the agreement for that same code, and only then does the add button send it.
 */
public class AddAccessAppartmentActivity extends BaseSliderActivity {

  private ActivityAddAccessApartmentBinding binding;

  private boolean hasError = false;
  /**
   * Codes waiting for a validation reply, oldest first. Each reply or error pops the head, so this
   * assumes replies arrive in the order the requests were sent. Popping an empty list throws.
   */
  private final LinkedList<String> codeSentForValidation = new LinkedList<>();
  /**
   * Set only when a validation reply matches the field text. The add button requires this and
   * lastAgreedCode to both equal the current text.
   */
  private String lastValidedCode = null;
  private String lastAgreedCode = null;

  private AuthRepository authRepository;
  private SettingsRepository settingsRepository;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityAddAccessApartmentBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // used to close activity when back button from toolbar pressed
    binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
    // used to hide keyboard when pressing in empty area
    binding.card3Cv.setOnClickListener(v -> onCard3Click());
    // used to add new acces code
    binding.addApartamentBtn.setOnClickListener(v -> onAddAppBtnClick());
    // used to bind checkbox text to evet
    binding.codClientCbLabelTv.setOnClickListener(v -> onCodClientCbLabelClick());
    // used to handle when checkobx is ckecked
    binding.codClientCb.setOnCheckedChangeListener((compoundButton, b) -> onCodClientCeckboxChange((CheckBox) compoundButton));

    authRepository = AuthRepository.getInstance();
    settingsRepository = SettingsRepository.getInstance();

    // transform all user input to upper case
    binding.codClientEd.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

    // add input restrictions to code client text field
    binding.codClientEd.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // setText re-enters this watcher with the cleaned text, which no longer holds whitespace, so
        // the recursion stops. setText also resets the cursor, hence the move to the end.
        String currentText = binding.codClientEd.getText().toString();
        if (currentText.contains(" ") || currentText.contains("\n") || currentText.contains("\t") || currentText.contains("\r")) {
          binding.codClientEd.setText(charSequence.toString().replace(" ", "").replace("\n", "").replace("\t", "").replace("\r", ""));
          int pos2 = binding.codClientEd.getText().toString().length();
          binding.codClientEd.setSelection(pos2, pos2);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Text still holding whitespace is skipped; the space stripping above re-fires this
        // watcher with the cleaned text.
        if (editable.toString().contains(" ") ||
          editable.toString().contains("\n") ||
          editable.toString().contains("\t") ||
          editable.toString().contains("\r")) {

        } else if (editable.toString().length() == 7) {
          // if code length is the right lenght, check if it was already validated, and if not, validate it

          String newCode = editable.toString().toUpperCase().trim();

          // Retyping the code that was already agreed restores the ticked state without a new
          // server round trip. lastValidedCode is restored, as the code was validated before it was agreed.
          if(lastAgreedCode != null &&
              lastAgreedCode.equals(newCode)) {

            lastValidedCode = newCode;
            binding.codClientCb.setChecked(true);
            binding.codClientValidateCv.setVisibility(View.VISIBLE);

          } else {
            // Cleared so the add button refuses the code until the new validation reply arrives.
            lastValidedCode = null;
            hasError = false;
            // uncheck checkbox
            binding.codClientCb.setChecked(false);

            // in case other elemnt are vissible, hide them until new text is validated
            binding.codClientValidateCv.setVisibility(View.GONE);

            // set progress bar is visible until response
            binding.codClientPb.setVisibility(View.VISIBLE);

            // add new valid text for validation
            codeSentForValidation.add(newCode);

            // validate code
            settingsRepository.appSettingsGetInfoCodClient(authRepository.getSessionId(), newCode);
          }

        } else {
          // reset error
          hasError = false;
          // Any length other than 7 clears the error, so hasError only holds while a 7-character
          // code stands rejected.
          binding.codClientError.setText("");
          binding.codClientError.setVisibility(View.INVISIBLE);

          // uncheck checkbox
          binding.codClientCb.setChecked(false);
          // in case other elemnt are vissible, hide them until new text is validated
          binding.codClientValidateCv.setVisibility(View.GONE);

        }
      }
    });

    binding.codClientEd.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if(binding.codClientEd.getText().length() > 0) {
          int pos2 = binding.codClientEd.getText().toString()
              .length();
          binding.codClientEd.setSelection(pos2, pos2);
        }
      }
    });

    // hide elements which appear adter validation
    binding.codClientValidateCv.setVisibility(View.GONE);


    // Only on API 34 and above: resizes the toolbar height, the back icon width and the checkbox
    // height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
      AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

      AppUtils.adjustGenericLayout(this, findViewById(R.id.cod_client_cb), R.dimen.sp_44, Dimension.HEIGHT);
    }
  }

  /**
   * Handlers touch views, so every subject is observed on the main thread. Subscriptions go into
   * the base class's subscription holder.
   */
  @Override
  protected void bind() {
    subscription.add(
        settingsRepository.getGetInfoCodClientSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleInfoCodClientResponse())
    );

    subscription.add(
        settingsRepository.getGetInfoCodClientErrSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleInfoCodClientError())
    );

    subscription.add(
        settingsRepository.getGetInfoCodClientNoInternetSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleInfoCodClientNoInternet())
    );

    subscription.add(
        settingsRepository.getAddAccesCodClientSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleAddCodClientResponse())
    );

    subscription.add(
        settingsRepository.getAddAccesCodClientErrSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleAddCodClientError())
    );

    subscription.add(
        settingsRepository.getAddAccesCodClientNoInternetSubject()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleAddCodClientNoInternet())
    );
  }


  // Section for local loading
  @Override
  public void onBackPressed() {
    // if is loading, do not leave page
    if(isLocalLoading()) {
      // Back is ignored while an add request is in flight.
      return;
    }

    finish();
  }

  protected void onBackButtonClicked() {
    if(isLocalLoading()) {
      return;
    }

    finish();
  }


  protected void onCard3Click() {
    AppUtils.hideKeyboard(this);
    binding.codClientEd.clearFocus();
  }

  /**
   * Adding needs no error, exactly 7 characters, and a code that is both validated and agreed.
   * Otherwise the user gets a dialog explaining what is missing.
   */
  protected void onAddAppBtnClick() {
    if(isLocalLoading()) {
      return;
    }

    String newValidatedCode = binding.codClientEd.getText().toString();

    if(!hasError &&
        newValidatedCode.length() == 7) {

      if(lastValidedCode != null &&
          lastValidedCode.equals(newValidatedCode) &&
          lastAgreedCode != null &&
          lastAgreedCode.equals(newValidatedCode)) {

        // Blocks back, the checkbox and this button. Success finishes the screen; an error or a
        // no-internet reply resets this state.
        setLocalLoading(true);

        // disable agree checkbox
        binding.codClientCb.setEnabled(false);

        // show loading
        binding.addApartmentLoadingFl.setVisibility(View.VISIBLE);

        // hide button text
        binding.addApartamentBtn.setText("");

        // add access
        settingsRepository.appSettingsAddAccesCodClient(authRepository.getSessionId(), newValidatedCode, null, 0, null);
      } else {
        // code is valid but the agreement was not accepted
        AppUtils.messageBoxInfo(this, R.string.asoc_acces_not_agreed);
      }
    } else {
      // After the dialog, focus returns to the field with the keyboard open so the code can be
      // corrected.
      AppUtils.messageBoxInfo(this, R.string.asoc_acces_not_filled, () -> {
        binding.codClientEd.requestFocus();
        AppUtils.openKeyboard(this, binding.codClientEd);
      });
    }

  }

  protected void onCodClientCbLabelClick() {
    AppUtils.hideKeyboard(this);
    binding.codClientEd.clearFocus();

    // block agree event
    if(isLocalLoading()) {
      return;
    }


    // Toggles the box, which fires onCodClientCeckboxChange like a direct tap.
    binding.codClientCb.performClick();
  }

  protected void onCodClientCeckboxChange(CheckBox checkbox) {

    // block agree event
    if(isLocalLoading()) {
      return;
    }


    if (checkbox.isChecked()) {
      // A tick only sticks for a 7-character code with no error; otherwise it is undone, which
      // re-fires this listener as unchecked.
      if(binding.codClientEd.getText().length() == 7 && !hasError) {
        AppUtils.hideKeyboard(this);
        binding.codClientEd.clearFocus();

        lastAgreedCode = binding.codClientEd.getText().toString().trim();
      } else {
        // if checked without having any text in field, reverse check
        checkbox.setChecked(false);
      }
    } else {
      // Only a deliberate untick on a full code drops the agreement. When the watcher unchecks the
      // box because the length changed, the agreement is kept, so retyping the same code restores
      // it.
      if(binding.codClientEd.getText().length() == 7) {
        lastAgreedCode = null;
      }
    }
  }

  private Action1<InfoCodClientResponse> handleInfoCodClientResponse() {
    return response -> {
      // Each reply pops the oldest pending code, and the result is applied only if that code still
      // matches the field. A reply for a superseded code just hides the progress bar.
      String tempValidatedCode = codeSentForValidation.pop();

      if(tempValidatedCode.equals(binding.codClientEd.getText().toString().trim())) {
        lastValidedCode = tempValidatedCode;

        // show next group of elemnts
        binding.codClientValidateCv.setVisibility(View.VISIBLE);
        binding.codClientCbLabelTv.setText(String.format(getResources().getString(R.string.asoc_acces_agreement), response.getAsoc().toUpperCase()));
      }

      // hide progress bar
      binding.codClientPb.setVisibility(View.INVISIBLE);

      // Posted so the scroll runs after layout has measured the newly shown card.
      binding.contenctSv.post(() -> {
        binding.contenctSv.smoothScrollTo(0, binding.codClientValidateCv.getBottom());
      });
    };
  }

  private Action1<BasicStatusResponse> handleAddCodClientResponse() {
    return response -> {
      // Stamps the last sync with server time and flags access rights for refresh before closing.
      AssociationRepository.setLastDataSync(AssociationRepository.getInstance().getCurrentServerTime());
      settingsRepository.setAccessRightsRefreshRequired(true);

      finish();
    };
  }

  /**
   * Maps server error strings to messages. Unknown strings keep -1 and fall to the invalid-code
   * message, and "nologin" logs out instead.
   */
  private Action1<String> handleInfoCodClientError() {
    return error -> {
      int errorCode = -1;

      switch (error) {
        case "nologin":
          errorCode = 0;
          break;
        case "deny":
          errorCode = 1;
          break;
        case "old":
          errorCode = 2;
          break;
        case "exist":
          errorCode = 3;
          break;
        case "email":
          errorCode = 4;
          break;
        case "invalid":
          errorCode = 5;
          break;
      }

      switch (errorCode) {
        case 0:
          logoutAndGoToLoginScreen();
          break;
        case 1:
          binding.codClientError.setText(getResources().getString(R.string.asoc_acces_deny_error));
          break;
        case 2:
          binding.codClientError.setText(getResources().getString(R.string.asoc_acces_old_error));
          break;
        case 3:
          binding.codClientError.setText(getResources().getString(R.string.asoc_acces_exist_error));
          break;
        case 4:
          binding.codClientError.setText(getResources().getString(R.string.asoc_acces_email_error));
          break;
        case 5:
        default:
          binding.codClientError.setText(getResources().getString(R.string.asoc_acces_invalid_error));
          break;
      }

      // Drops the pending code. For the code still in the field it also drops the agreement and
      // sets the error, shown only if the field holds 7 characters; an older code's reply changes
      // neither.
      boolean isCurrentCode = codeSentForValidation.pop().equals(binding.codClientEd.getText().toString().trim());
      if(isCurrentCode) {
        lastAgreedCode = null;
      }

      if(isCurrentCode && binding.codClientEd.getText().length() == 7) {
        binding.codClientError.setVisibility(View.VISIBLE);
      }

      // hide progress bar
      binding.codClientPb.setVisibility(View.INVISIBLE);

      binding.contenctSv.post(() -> {
        binding.contenctSv.smoothScrollTo(0, binding.codClientCv.getBottom());
      });

      if(isCurrentCode) {
        hasError = true;
      }
    };
  }

  /**
   * Runs the supplied callback directly with no dialog. The queued code is not popped here.
   */
  private Action1<NoInternetErrorResponse> handleInfoCodClientNoInternet() {
    return cb -> {
      cb.callback.run();
    };
  }

  private Action1<String> handleAddCodClientError() {
    return error -> {
      int errorCode = -1;

      switch (error) {
        case "nologin":
          errorCode = 0;
          break;
        case "deny":
          errorCode = 1;
          break;
        case "old":
          errorCode = 2;
          break;
        case "exist":
          errorCode = 3;
          break;
        case "email":
          errorCode = 4;
          break;
        case "invalid":
          errorCode = 5;
          break;
      }

      setLocalLoading(false);
      binding.codClientCb.setEnabled(true);
      binding.addApartmentLoadingFl.setVisibility(View.GONE);
      binding.addApartamentBtn.setText(getResources().getString(R.string.asoc_access_add_apartment_button));

      // show generic message box
      switch (errorCode) {
        case 0:
          logoutAndGoToLoginScreen();
          break;
        case 1:
          AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_deny_error));
          break;
        case 2:
          AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_old_error));
          break;
        case 3:
          AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_exist_error));
          break;
        case 4:
          AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_email_error));
          break;
        case 5:
        default:
          AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_invalid_error));
          break;
      }
    };
  }

  /**
   * Restores the button, then offers a retry that re-applies the loading state before running the
   * callback. Loading is cleared if the callback throws.
   */
  private Action1<NoInternetErrorResponse> handleAddCodClientNoInternet() {
    return cb -> {
      setLocalLoading(false);

      // hide loading
      binding.addApartmentLoadingFl.setVisibility(View.GONE);

      // show button text
      binding.addApartamentBtn.setText(getResources().getString(R.string.asoc_access_add_apartment_button));

      AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
        try {
          setLocalLoading(true);

          // show loading
          binding.addApartmentLoadingFl.setVisibility(View.VISIBLE);

          // hide button text
          binding.addApartamentBtn.setText("");

          cb.callback.run();
        } catch (Exception e) {
          setLocalLoading(false);
        }
      });
    };
  }

  // set logout method
  private void logoutAndGoToLoginScreen() {
    // finish() keeps back navigation from returning here after logout.
    authRepository.logOut();
    Intent intent = new Intent(this, LoginActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_add_access_apartment;
  }

}
