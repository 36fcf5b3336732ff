/*
 * Shows the current association's details on the info page: name, email, opening hours, payment
 * place, public bank accounts, fiscal code, address, officers and any error or warning banner.
 * Data comes from the AssociationRepository and HomeRepository singletons. bind subscribes to the
 * page-rights and current-page streams on an io thread and handles results on the main thread.
 * Both paths end in updateUi, which reads associationRepository's current association with its
 * timetable and account lists and hides each card whose text is empty. The fragment is retained,
 * so onCreate, with its repository lookups and adapter, runs once for the instance.
 */
package com.evdazo.ebloc.ro.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentInfoBinding;
import com.evdazo.ebloc.ro.models.response.other.AccountInfo;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.other.TimetableInfo;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoFragment extends BaseFragment {
    /**
     * Id of this page, used in the rights lookup and the current-page comparison; it must match
     * the id the rest of the app gives the info page.
     */
    private final int currentPageId = 4;
    private FragmentInfoBinding binding;
    private AssociationRepository associationRepository;
    private HomeRepository homeRepository;

    private AccountsAdapter accountsAdapter;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        associationRepository = AssociationRepository.getInstance();
        homeRepository = HomeRepository.getInstance();
        // A retained fragment keeps its fields across rotation, so the single AccountsAdapter
        // keeps its items and is reattached to each new RecyclerView in onCreateView.
        setRetainInstance(true);

        accountsAdapter = new AccountsAdapter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_info;
    }

    @Override
    public void initViewElements() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is rebuilt here for each new view, so updateUi must not run before
        // onCreateView has set it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentInfoBinding.bind(rootView);

        binding.accountsRv.setAdapter(accountsAdapter);

        return rootView;
    }

    @Override
    public void bind() {
        // Picks an association with view rights on this page, starting from the shared current
        // association's id. No match shows the no-right screen and leaves homeRepository's
        // association to the Home page. The shared association is replaced only while this page
        // is the one shown.
        subscription.add(associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationInfos -> {
                    // The helper receives the list, this page id and the shared association's id;
                    // a null result is treated as no association with view rights.
                    AssociationInfo associationInfo = AppUtils.getCurrentAssociationWithViewPageRight(associationInfos, currentPageId, associationRepository.getCurrentAssociation().getId());
                    // Called for both outcomes, so a page that regains rights switches back from
                    // the no-access layout.
                    showNoRightScreen(associationInfo == null);
                    if (associationInfo != null) {
                        homeRepository.setCurrentAssociation(associationInfo);

                        if (isCurrentPageVisible()) {
                            associationRepository.setCurrentAssociation(associationInfo, true);
                        }
                        // after the shared association is replaced, as updateUi reads it
                        updateUi();
                    }
                }));

        // On each page switch, if this page is now shown and Home holds a different association,
        // that one becomes shared so both pages agree; updateUi then runs even when another page
        // is shown.
        subscription.add(associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    if (isCurrentPageVisible()) {
                        if (homeRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()) {
                            associationRepository.setCurrentAssociation(homeRepository.getCurrentAssociation(), true);
                        }
                    }
                    updateUi();
                }));
    }

    private boolean isCurrentPageVisible() {
        // Only page ids are compared, so any page object carrying id 4 counts as this page.
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }

    /**
     * The content and no-access layouts are always set opposite to each other.
     */
    private void showNoRightScreen(boolean show) {
        if (show) {
            binding.infoContentRl.setVisibility(View.GONE);
            binding.noAccessRl.setVisibility(View.VISIBLE);
        } else {
            binding.infoContentRl.setVisibility(View.VISIBLE);
            binding.noAccessRl.setVisibility(View.GONE);
        }
    }

    public void updateUi() {
        AssociationInfo infoResponse = associationRepository.getCurrentAssociation();
        // Each section goes through setupInfoElementWithLabel, which hides its card when the text
        // is null or empty.
        setupInfoSection(binding.nameTv, binding.nameLabel, binding.nameCv, infoResponse.getName());
        setupInfoSection(binding.emailTv, binding.emailLabel, binding.emailCv, infoResponse.getEmail());
        setupTimetable(infoResponse);
        setupAccounts(infoResponse.getId());
        setupInfoSection(binding.fiscalTv, binding.fiscalLabel, binding.fiscalCv, infoResponse.getFiscalCode());

        String address = FormattingUtils.getAddressForDisplay(infoResponse);
        setupInfoSection(binding.addressTv, binding.addressLabel, binding.addressCv, address);
        setupInfoElementWithLabel(binding.presidentTv, binding.presidentLabel, binding.presidentCv, infoResponse.getPresidentName(), infoResponse.getPresidentTitle());
        setupInfoElementWithLabel(binding.adminTv, binding.adminLabel, binding.adminCv, infoResponse.getAdministratorName(), infoResponse.getAdministratorTitle());
        setupInfoElementWithLabel(binding.accountantTv, binding.accountantLabel, binding.accountantCv, infoResponse.getAccountantName(), infoResponse.getAccountantTitle());
        setupInfoElementWithLabel(binding.censorTv, binding.censorLabel, binding.censorCv, infoResponse.getCensorName(), infoResponse.getCensorTitle());

        // Set again on every updateUi call, replacing the earlier listener; the address is read
        // from the view at tap time, so it follows the last association shown.
        binding.emailTv.setOnClickListener(view -> {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("plain/text");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{binding.emailTv.getText().toString()});
            startActivity(Intent.createChooser(email, "Trimitere email..."));
        });

        // Null and empty messages both hide the banner; the text is only set while the banner is
        // shown.
        if (infoResponse.getMsgError() != null && !infoResponse.getMsgError().isEmpty()) {
            binding.alertaCv.setVisibility(View.VISIBLE);
            binding.alertaTv.setText(infoResponse.getMsgError());
        } else {
            binding.alertaCv.setVisibility(View.GONE);
        }

        if (infoResponse.getMsgWarning() != null && !infoResponse.getMsgWarning().isEmpty()) {
            binding.avertizareCv.setVisibility(View.VISIBLE);
            binding.avertizareTv.setText(infoResponse.getMsgWarning());
        } else {
            binding.avertizareCv.setVisibility(View.GONE);
        }
    }

    private void setupTimetable(AssociationInfo infoResponse) {
        List<String> timetableLines = new ArrayList<>();

        // Lines follow the order the repository returns; an empty list yields empty text, which
        // hides the hours card.
        List<TimetableInfo> timetables = associationRepository.getTimetableInfoList(infoResponse.getId());

        for (TimetableInfo timetable : timetables) {
            StringBuilder sb = new StringBuilder();
            // An empty date means a weekly slot named by its day-of-week number; otherwise the
            // weekday is derived from the date and the day and short month are added. Each time is
            // zero-padded, e.g. start 8:5 and end 16:0 give "orele: 08:05 - 16:00".
            if (timetable.getDate().isEmpty()) {
                sb.append(FormattingUtils.getDayOfWeek(timetable.getDayOfWeek())).append(", ");
                sb.append("orele: ").append(String.format("%02d", timetable.getHourStart())).append(":").
                        append(String.format("%02d", timetable.getMinStart()))
                        .append(" - ").append(String.format("%02d", timetable.getHourEnd())).append(":")
                        .append(String.format("%02d", timetable.getMinEnd()));
            } else {
                sb.append(FormattingUtils.getDayOfWeek(FormattingUtils.getDayOfWeek(timetable.getDate()))).append(", ");
                sb.append(addSpecificDay(timetable));
                sb.append("orele: ").append(String.format("%02d", timetable.getHourStart())).append(":").
                        append(String.format("%02d", timetable.getMinStart()))
                        .append(" - ").append(String.format("%02d", timetable.getHourEnd())).append(":")
                        .append(String.format("%02d", timetable.getMinEnd()));
            }
            timetableLines.add(sb.toString());
        }

        String timeTableText = addEndLineCharacter(timetableLines);
        setupInfoSection(binding.timetableTv, binding.timetableLabel, binding.timetableCv, timeTableText);

        setupPaymentLocation(infoResponse);
    }

    /**
     * Puts a newline between items and none at the end: a, b, c become a, newline, b, newline, c,
     * and a single item is returned as is.
     */
    private String addEndLineCharacter(List<String> strings) {
        if (strings.size() == 0) {
            return "";
        }

        if (strings.size() == 1) {
            return strings.get(0);
        }

        String result = "";
        for (int i = 0; i < strings.size() - 1; i++) {
            result += strings.get(i);
            result += "\n";
        }

        result += strings.get(strings.size() - 1);
        return result;
    }

    private String addSpecificDay(TimetableInfo timetable) {
        // Only the first NNNN-NN-NN run in the date is used; group 1 is the month and group 2 the
        // day. For digits NNNN-05-07 the result is "07 ", the short name of month 5, then ", ".
        String pattern = "\\d{4}-(\\d{2})-(\\d{2})";
        Pattern pt = Pattern.compile(pattern);
        if (!timetable.getDate().isEmpty()) {
            Matcher matcher = pt.matcher(timetable.getDate());

            if (matcher.find()) {
                return matcher.group(2) + " " + FormattingUtils.getMonthShortForm(Integer.parseInt(matcher.group(1))) + ", ";
            }
        }
        // Without a match the line carries only the weekday and hours.
        return "";
    }

    private void setupPaymentLocation(AssociationInfo infoResponse) {
        // An empty payment place hides both its text and the divider line above it.
        if (!infoResponse.getLocationOfPayment().isEmpty()) {
            binding.locationOfPaymentTv.setText(infoResponse.getLocationOfPayment());
            binding.paymentLocationDivisor.setVisibility(View.VISIBLE);
            binding.locationOfPaymentTv.setVisibility(View.VISIBLE);
        } else {
            binding.paymentLocationDivisor.setVisibility(View.GONE);
            binding.locationOfPaymentTv.setVisibility(View.GONE);
        }
    }

    private void setupAccounts(int idAsoc) {
        List<AccountInfo> accounts = getPublicAccounts(idAsoc);
        // Label, card and list are shown or hidden together, so no empty accounts header appears.
        List<View> views = Arrays.asList(binding.accountsRv, binding.accountsLabel, binding.accountsCv);
        // When there are no public accounts the adapter keeps its earlier rows, but they stay
        // hidden with the list.
        if (accounts.isEmpty()) {
            AppUtils.toggleViewListVisibility(views, false);
        } else {
            accountsAdapter.setItems(accounts);
            AppUtils.toggleViewListVisibility(views, true);
        }
    }

    /**
     * Keeps only the entries marked public from this association's account list, in their original
     * order.
     */
    private List<AccountInfo> getPublicAccounts(int idAsoc) {
        List<AccountInfo> accounts = new ArrayList<>();
        List<AccountInfo> assocInfos = associationRepository.getAccountInfoList(idAsoc);

        for (AccountInfo accountInfo : assocInfos) {
            if (accountInfo.isPublicAccount()) {
                accounts.add(accountInfo);
            }
        }

        return accounts;
    }


    private void setupInfoElementWithLabel(TextView tv, TextView label, CardView cv, String text, String titleText) {
        if (text == null || text.isEmpty()) {
            cv.setVisibility(View.GONE);
        } else {
            cv.setVisibility(View.VISIBLE);
            tv.setText(text);

            // An empty title leaves whatever label text the layout or an earlier call set;
            // setupInfoSection passes an empty title, so its labels are never changed here.
            if (titleText != null && !titleText.isEmpty()) {
                label.setText(titleText);
            }
        }
    }

    private void setupInfoSection(TextView tv, TextView label, CardView cv, String text) {
        setupInfoElementWithLabel(tv, label, cv, text, "");
    }
}
