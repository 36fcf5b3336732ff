/*
 * Lists contact persons for a dialog, each row showing a name, a type label and a phone number,
 * with buttons for call, SMS, WhatsApp and Skype. The constructor decides once which buttons can
 * appear, based on telephony support and whether the WhatsApp and Skype packages are installed.
 * When none is available, a row shows a fallback message instead of the buttons. The call button
 * delegates to the supplied PhoneButtonClickHandler, while the other buttons start intents
 * themselves. Every button that acts then runs closeDialogAction so the host dialog closes.
 */
package com.evdazo.ebloc.ro.ui.home.dateContact;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;

import java.util.List;

import rx.functions.Action1;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private final List<PersoanaContact> persoaneContact;
    private final Context context;
    /**
     * Captured at construction, so installing or removing an app while the adapter lives does not
     * update the rows.
     */
    private final boolean phoneHasWhaptsApp;
    private final boolean phoneHasSkypeApp;
    private final boolean phoneHasTelephony;
    private final PhoneButtonClickHandler phoneButtonClickHandler;
    private final Action1<View> closeDialogAction;

    public ContactsAdapter(Context context,
                           List<PersoanaContact> persoaneContact,
                           PhoneButtonClickHandler phoneButtonClickHandler,
                           Action1<View> closeDialogAction) {
        this.persoaneContact = persoaneContact;
        this.context = context;
        phoneHasWhaptsApp = isPackageInstalled("com.whatsapp", context.getPackageManager());
        phoneHasSkypeApp = isPackageInstalled("com.skype.raider", context.getPackageManager());
        phoneHasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        this.phoneButtonClickHandler = phoneButtonClickHandler;
        this.closeDialogAction = closeDialogAction;
    }

    @Override
    public ContactsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View contentView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_contact, parent, false);
        return new ContactsAdapter.ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ContactsAdapter.ViewHolder holder, int position) {
        // The second argument marks the final row so its separator line is hidden.
        holder.bind(persoaneContact.get(position), (persoaneContact.size() - 1) == position);
    }

    @Override
    public int getItemCount() {
        return persoaneContact.size();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * turned into false.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface PhoneButtonClickHandler {
        void onClick(PersoanaContact persoanaContact);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTv;
        private final TextView typeTv;
        private final View separatorLine;
        private final View phoneView;
        private final View smsView;
        private final View whatsappView;
        private final View skypeView;
        private final TextView phoneTv;
        private final View contactImposibleTv;
        private final View logosLl;

        public ViewHolder(View contentView) {
            super(contentView);
            nameTv = contentView.findViewById(R.id.name_tv);
            typeTv = contentView.findViewById(R.id.type_tv);
            separatorLine = contentView.findViewById(R.id.separator_line);
            phoneView = contentView.findViewById(R.id.phone_iv);
            smsView = contentView.findViewById(R.id.sms_iv);
            whatsappView = contentView.findViewById(R.id.whatup_iv);
            skypeView = contentView.findViewById(R.id.skype_iv);
            phoneTv = contentView.findViewById(R.id.phone_tv);
            contactImposibleTv = contentView.findViewById(R.id.contact_imposible_tv);
            logosLl = contentView.findViewById(R.id.logos_ll);
        }

        public void bind(PersoanaContact persoanaContact, boolean isLastItem) {
            nameTv.setText(persoanaContact.name);
            typeTv.setText(getTypeAsString(persoanaContact.type));
            phoneTv.setText(getPhoneNumberForDisplay(persoanaContact));

            // These defaults are restored on every bind because holders are recycled. The end of
            // the method may override them.
            contactImposibleTv.setVisibility(View.GONE);
            logosLl.setVisibility(View.VISIBLE);

            if (isLastItem) separatorLine.setVisibility(View.GONE);
            else separatorLine.setVisibility(View.VISIBLE);

            // Without telephony both call and SMS are hidden. With it, placing the call is left to
            // the handler rather than done here.
            if (!phoneHasTelephony) {
                phoneView.setVisibility(View.GONE);
                smsView.setVisibility(View.GONE);
            }
            else {
                phoneView.setVisibility(View.VISIBLE);
                smsView.setVisibility(View.VISIBLE);
                phoneView.setOnClickListener(v -> {
                    phoneButtonClickHandler.onClick(persoanaContact);
                    ContactsAdapter.this.closeDialogAction.call(v);
                });
                smsView.setOnClickListener(v -> {
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
                    // The number is stripped of brackets and spaces before going into the smsto
                    // URI. The empty sms_body extra opens the composer with no text.
                    intent.setData(Uri.parse("smsto:" + getPhoneNumberForCallIntent(persoanaContact)));
                    intent.putExtra("sms_body", "");
                    context.startActivity(intent);
                    ContactsAdapter.this.closeDialogAction.call(v);
                });
            }

            if (phoneHasWhaptsApp) {
                whatsappView.setVisibility(View.VISIBLE);
                whatsappView.setOnClickListener(v -> {
                    // The WhatsApp link receives the same normalized number as the SMS intent.
                    String url = "whatsapp://send?phone=" + getPhoneNumberForCallIntent(persoanaContact);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    ContactsAdapter.this.closeDialogAction.call(v);
                });
            }
            else {
                whatsappView.setVisibility(View.GONE);
                // The hidden button still gets a listener, which replaces any listener left from
                // an earlier bind.
                whatsappView.setOnClickListener(v -> ContactsAdapter.this.closeDialogAction.call(v));
            }

            if (phoneHasSkypeApp) {
                skypeView.setVisibility(View.VISIBLE);
                skypeView.setOnClickListener(v -> {
                    String url = "skype:" + getPhoneNumberForCallIntent(persoanaContact);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    ContactsAdapter.this.closeDialogAction.call(v);
                });
            }
            else {
                skypeView.setVisibility(View.GONE);
                // An empty listener replaces any Skype handler kept from an earlier bind of this
                // recycled holder.
                skypeView.setOnClickListener(v -> {});
            }

            // Only when all three channels are unavailable does the row swap the logo strip for
            // the fallback text.
            if (!phoneHasTelephony && !phoneHasWhaptsApp && !phoneHasSkypeApp) {
                contactImposibleTv.setVisibility(View.VISIBLE);
                logosLl.setVisibility(View.GONE);
            }

        }

        /**
         * For country RO every "+4" is removed and the result trimmed, so "+40722 123 456" is
         * shown as "0722 123 456". Numbers from other countries are kept as stored, only trimmed.
         */
        private String getPhoneNumberForDisplay(PersoanaContact persoanaContact) {
            String phoneNumber;
            if (persoanaContact.country.equals("RO")) phoneNumber =
                    persoanaContact.phoneNumber.replace("+4", "").trim();
            else phoneNumber = persoanaContact.phoneNumber.trim();
            return phoneNumber;
        }

        /**
         * Removes brackets and every space, so "+40 (722) 123 456" becomes "+40722123456". Other
         * characters such as dashes are kept.
         */
        private String getPhoneNumberForCallIntent(PersoanaContact persoanaContact) {
            return persoanaContact.phoneNumber.replace("(", "")
                    .replace(")", "")
                    .replace(" ", "")
                    .trim();
        }

        /**
         * Maps the numeric contact type to a string resource id. Types 2, 3 and 4 each have their
         * own label, while 1 and any other value fall back to the proprietar label.
         */
        private int getTypeAsString(int type) {
            switch (type) {
                case 2: {
                    return R.string.date_contact_type_chirias;
                }
                case 3: {
                    return R.string.date_contact_other_type;
                }
                case 4: {
                    return R.string.date_contact_membru_type;
                }
                case 1:
                default: {
                    return R.string.date_contact_type_proprietar;
                }
            }
        }
    }
}
