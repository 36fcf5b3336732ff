/*
 * Supplies the main screen's pager with one fragment and one title per tab. updateTabs replaces
 * the tab list in three steps: it empties both lists and notifies the pager, rebuilds the lists,
 * and notifies again. While rebuilding, it reuses the fragment of any tab that was already shown
 * and creates fragments only for new tabs. fragments and tabObjects are parallel lists, so index i
 * in one matches index i in the other, and getCount, getItem and getPageTitle all read them by the
 * pager's position. The context is used only to read title strings.
 */
package com.evdazo.ebloc.ro.ui.mainScreen;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.addReceipt.AddReceiptFragment;
import com.evdazo.ebloc.ro.ui.avizier.AvizierFragment;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.contact.ContactFragment;
import com.evdazo.ebloc.ro.ui.counter.CounterFragment;
import com.evdazo.ebloc.ro.ui.documente.DocumentsFragment;
import com.evdazo.ebloc.ro.ui.facturi.FacturiFragment;
import com.evdazo.ebloc.ro.ui.home.HomeFragment;
import com.evdazo.ebloc.ro.ui.info.InfoFragment;
import com.evdazo.ebloc.ro.ui.log.LogFragment;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import com.evdazo.ebloc.ro.ui.paymentHistory.PaymentsHistoryFragment;
import com.evdazo.ebloc.ro.ui.receipts.ReceiptsFragment;
import com.evdazo.ebloc.ro.ui.solduri.SolduriFragment;

import java.util.ArrayList;
import java.util.List;

public class HorizontalFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept the same length and order as tabObjects.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<MainTabs> tabObjects = new ArrayList<MainTabs>();
    private Context context;

    public HorizontalFragmentAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager to drop the page and ask for it again.
        if (isItemInFinalPosition(object))
            return POSITION_NONE;

        return super.getItemPosition(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(tabObjects.get(position));
    }

    public void updateTabs(List<MainTabs> tabObjects) {
        // Copies the old lists first, because both fields are cleared before the new tabs are
        // matched against the old ones.
        List<MainTabs> oldObjects = new ArrayList<MainTabs>();
        List<Fragment> oldFragments = new ArrayList<Fragment>();
        oldObjects.addAll(this.tabObjects);
        oldFragments.addAll(this.fragments);
        this.tabObjects.clear();
        this.fragments.clear();
        // The pager is notified while the list is empty, so it drops its current pages before the
        // new list is built.
        notifyDataSetChanged();

        // The new tabs are copied into the field list rather than keeping the caller's list.
        this.tabObjects.addAll(tabObjects);
        for (int i = 0; i < tabObjects.size(); i++) {
            boolean found = false;
            for (int j = 0; j < oldObjects.size(); j++) {
                // Enum values are singletons, so == finds the same tab. For example, old [HOME,
                // PAYMENTS] and new [HOME, INFO, PAYMENTS] give [old Home, new Info, old
                // Payments].
                if (oldObjects.get(j) == tabObjects.get(i)) {
                    this.fragments.add(oldFragments.get(j));
                    found = true;
                    break;
                }
            }
            if (!found) {
                BaseFragment fragment = null;
                // Every MainTabs value has a case here, so no current tab leaves fragment null.
                switch (tabObjects.get(i)) {
                    case HOME:
                        fragment = HomeFragment.newInstance();
                        break;
                    case COUNTERS:
                        fragment = CounterFragment.newInstance();
                        break;
                    case PAYMENTS:
                        fragment = PaymentFragment.newInstance();
                        break;
                    case INFO:
                        fragment = InfoFragment.newInstance();
                        break;
                    case RECEIPTS:
                        fragment = ReceiptsFragment.newInstance();
                        break;
                    case ADD_RECEIPTS:
                        fragment = AddReceiptFragment.newInstance();
                        break;
                    case CONTACT:
                        fragment = ContactFragment.newInstance();
                        break;
                    case FACTURI:
                        fragment = FacturiFragment.newInstance();
                        break;
                    case SOLDURI:
                        fragment = SolduriFragment.newInstance();
                        break;
                    case AVIZIER:
                        fragment = AvizierFragment.newInstance();
                        break;
                    case DOCUMENTE:
                        fragment = DocumentsFragment.newInstance();
                        break;
                    case PAYMENT_HISTORY:
                        fragment = PaymentsHistoryFragment.newInstance();
                        break;
                    case LOG:
                        fragment = LogFragment.newInstance();
                        break;
                }
                this.fragments.add(fragment);
            }
        }

        notifyDataSetChanged();
    }

    private boolean isItemInFinalPosition(Object object) {
        // The base PagerAdapter returns POSITION_UNCHANGED (-1) for every object, so this is true
        // only while tabObjects is empty. That happens during the first notify in updateTabs.
        return this.tabObjects.size() - 1 == super.getItemPosition(object);
    }

    private String getTitle(MainTabs tab) {
        // Stays empty only for a tab with no case below; every current MainTabs value has one.
        String title = "";
        switch (tab) {
            case HOME:
                title = this.context.getResources().getString(R.string.home);
                break;
            case COUNTERS:
                title = this.context.getResources().getString(R.string.counter);
                break;
            case PAYMENTS:
                title = this.context.getResources().getString(R.string.payment);
                break;
            case INFO:
                title = this.context.getResources().getString(R.string.info);
                break;
            case CONTACT:
                title = this.context.getResources().getString(R.string.contact);
                break;
            case RECEIPTS:
                title = this.context.getResources().getString(R.string.receipts);
                break;
            case ADD_RECEIPTS:
                title = this.context.getResources().getString(R.string.add_receipt);
                break;
            case FACTURI:
                title = this.context.getResources().getString(R.string.invoices);
                break;
            case SOLDURI:
                title = this.context.getResources().getString(R.string.solduri);
                break;
            case AVIZIER:
                title = this.context.getResources().getString(R.string.notice_board);
                break;
            case DOCUMENTE:
                title = this.context.getResources().getString(R.string.documents);
                break;
            case LOG:
                title = this.context.getResources().getString(R.string.log);
                break;
            case PAYMENT_HISTORY:
                title = this.context.getResources().getString(R.string.payments_history);
                break;
        }

        return title;
    }
}
