/*
 * Supplies fixed in-memory data for the association and apartment access lists in settings.
 * mockAsocAcces builds one association entry holding two apartment entries made by mockApAcces.
 * Both entry types expose their public fields through the list-item interfaces they implement.
 */
package com.evdazo.ebloc.ro.utils.mocks;

import com.evdazo.ebloc.ro.ui.settings.asocAccess.ApAccessListItem;
import com.evdazo.ebloc.ro.ui.settings.asocAccess.AsocAccessListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MockSettingsRepository {

    /**
     * Inner class, so each instance needs an enclosing MockSettingsRepository, which the factory
     * methods here provide.
     */
    public class AsocAcces implements AsocAccessListItem {
        public String numeAsociatie;
        public boolean userGlobal;
        public int[] paginiAcces;

        public List<ApAccessListItem> apartamente = new ArrayList<>();

        @Override
        public String getTitle() {
            return numeAsociatie;
        }

        @Override
        public boolean isUserGlobal() {
            return userGlobal;
        }

        @Override
        public List<ApAccessListItem> getApartments() {
            return apartamente;
        }
    }

    public MockSettingsRepository.ApAcces mockApAcces(int nrAp) {
        MockSettingsRepository.ApAcces apAcces = new MockSettingsRepository.ApAcces();
        // Every apartment gets the same title text and prefix; only nrAp changes the title.
        apAcces.titluApartament = "Ap. " + nrAp + " Popa Dorin";
        apAcces.prefix = "B2 Scara A";
        apAcces.paginiAcces = new int[]{0, 1, 3};
        return apAcces;
    }

    public MockSettingsRepository.AsocAcces mockAsocAcces(int index) {
        MockSettingsRepository.AsocAcces asocAcces = new MockSettingsRepository.AsocAcces();
        asocAcces.numeAsociatie = "Asoc. Nume " + index;
        // Even indexes give a global user and odd ones do not: index 2 is global, index 3 is not.
        asocAcces.userGlobal = index % 2 == 0;
        asocAcces.paginiAcces = new int[]{0, 4, 5, 1, 6, 8, 9, 10};
        // Arrays.asList gives a fixed-size list, so adding or removing apartments later throws
        // UnsupportedOperationException.
        asocAcces.apartamente = Arrays.asList(mockApAcces(1), mockApAcces(2));
        return asocAcces;
    }

    public class ApAcces implements ApAccessListItem {
        public String titluApartament;
        public String prefix;
        public int[] paginiAcces;

        @Override
        public String getTitle() {
            return titluApartament;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }
    }
}
