/*
 * Produces a fake payment-history response for display without a server. randomTestData fills a
 * list with apartment entries taken from an ApartmentInfoTestData, which the constructor builds
 * once from the given Context. It then wraps that list in the nested response type with result
 * "ok".
 */
package com.evdazo.ebloc.ro.utils.mocks;

import android.content.Context;

import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class PaymentHistoryTestData {

    /**
     * Source of every apartment entry in randomTestData; it is built in the constructor from the
     * Context.
     */
    private ApartmentInfoTestData apartmentInfoTestData;

    public PaymentHistoryTestData(Context context) {
        apartmentInfoTestData = new ApartmentInfoTestData(context);
    }

    public PaymentHistoryGetInfoResponse randomTestData() {
        List<ApartmentInfo> apartmentInfoList = new ArrayList<>();
        int random = new Random().nextInt(20);
        // Adds entries until the size exceeds random + 4, so the list holds 5 to 24 items: a draw
        // of 0 gives 5.
        while (apartmentInfoList.size() <= random + 4) {
            apartmentInfoList.add(apartmentInfoTestData.getMockApartmentInfo());
        }

        PaymentHistoryGetInfoResponse showFullHistoryResponse = new PaymentHistoryGetInfoResponse();
        showFullHistoryResponse.setApartmentInfoList(apartmentInfoList);
        showFullHistoryResponse.setResult("ok");

        return showFullHistoryResponse;
    }

    private ApartmentInfo generateApartmentInfo() {
        return new ApartmentInfo(new Random().nextInt(),
                "",
                "Ap. ",
                "" + new Random().nextInt(100),
                generateRandomString(5) + " " + generateRandomString(5));
    }

    private String generateRandomString(int length) {
        return UUID.randomUUID().toString().substring(0, length).toUpperCase();
    }

    /**
     * Plain holder pairing a result string with the apartment list; both stay null until their
     * setters are called.
     */
    public static class PaymentHistoryGetInfoResponse {
        private String result;
        private List<ApartmentInfo> apartmentInfoList;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public List<ApartmentInfo> getApartmentInfoList() {
            return apartmentInfoList;
        }

        public void setApartmentInfoList(List<ApartmentInfo> apartmentInfoList) {
            this.apartmentInfoList = apartmentInfoList;
        }

    }

}
