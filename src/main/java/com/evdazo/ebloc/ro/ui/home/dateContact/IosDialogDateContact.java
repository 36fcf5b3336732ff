/*
 * Shows the contact list in a titleless dialog built from DialogIosDateContactBinding, hosting a
 * ContactsAdapter. The caller's handler is wrapped so the dialog first records the tapped number,
 * which getClickedPhoneNumber returns afterwards. The list must be set before the dialog is first
 * shown. onCreate hands the current list to the adapter, and a later setPersoaneContact does not
 * reach it.
 */
package com.evdazo.ebloc.ro.ui.home.dateContact;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.DialogIosDateContactBinding;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IosDialogDateContact extends Dialog {
    private final Context context;
    private List<PersoanaContact> persoaneContact;
    private DialogIosDateContactBinding binding;
    private ContactsAdapter.PhoneButtonClickHandler phoneButtonClickHandler;
    private String clickedPhoneNumber;

    public IosDialogDateContact(@NonNull Context context,
                                @NonNull ContactsAdapter.PhoneButtonClickHandler
                                        phoneButtonClickHandler) {
        super(context);
        // Stays empty until a call button is pressed.
        clickedPhoneNumber = "";
        persoaneContact = new ArrayList<>();
        this.context = context;
        // Stores the number with brackets and spaces removed before passing the contact on. This
        // is the same form the adapter uses for its intents.
        this.phoneButtonClickHandler = persoanaContact -> {
            clickedPhoneNumber = persoanaContact.phoneNumber.replace("(", "")
                    .replace(")", "")
                    .replace(" ", "")
                    .trim();
            phoneButtonClickHandler.onClick(persoanaContact);
        };
    }

    @Override
    protected void onCreate(Bundle saveIntanceState) {
        super.onCreate(saveIntanceState);
        // hide title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // inflate layout for custom dialog
        binding = DialogIosDateContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeTv.setOnClickListener(v -> cancel());
        // Outside taps cannot cancel the dialog. The close text calls cancel, and the overridden
        // onBackPressed dismisses it directly.
        setCancelable(false);

        prepareCotactsAdapter();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), findViewById(R.id.dialog), R.dimen.sp_100, Dimension.MIN_HEIGHT);
        }
    }

    public String getClickedPhoneNumber() {
        return clickedPhoneNumber;
    }

    public void setPersoaneContact(List<PersoanaContact> persoaneContact) {
        // null is stored as an empty list so the adapter's item count never dereferences null.
        if (persoaneContact == null) persoaneContact = new ArrayList<>();
        this.persoaneContact = persoaneContact;
    }

    private void prepareCotactsAdapter() {
        // Every button in the adapter that performs an action runs this, dismissing the dialog
        // afterwards.
        final Action1<View> closeDialogAction = v -> dismiss();
        final ContactsAdapter adapter =
                new ContactsAdapter(context, persoaneContact, phoneButtonClickHandler, closeDialogAction);
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.contactsRv.setLayoutManager(llm);
        binding.contactsRv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
