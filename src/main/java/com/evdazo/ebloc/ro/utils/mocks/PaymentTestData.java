/*
 * Builds random in-memory payment data for screens to show without a server: lists of receipts,
 * and a card-payment response listing apartments with their debts. Each public method assembles
 * its result from small private generators that draw from fresh Random instances and UUIDs, so
 * repeated calls give different data. Apartment totals are summed from the generated debts.
 * Apartment names are picked from the lines of a raw text resource read through the given Context.
 */
package com.evdazo.ebloc.ro.utils.mocks;

import android.content.Context;
import android.util.Log;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.PlatesteGetApResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.other.Receipt;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class PaymentTestData {

    /**
     * Returns 5 to 24 receipts, because the loop runs while the size is at most random + 4: a draw
     * of 0 gives 5 and a draw of 19 gives 24.
     */
    public List<Receipt> randomTestData() {
        List<Receipt> receiptList = new ArrayList<>();
        int random = new Random().nextInt(20);
        while (receiptList.size() <= random + 4) {
            receiptList.add(new Receipt(
                    generateAsociation(),
                    generateApartmentInfo(),
                    generateReceipt(),
                           /* date */
                    1420063200000L + new Random().nextLong()));

        }
        return receiptList;
    }

    public PlatesteGetApResponse mockPlatesteGetAppResponse(String result, Context context) {
        // Number of apartments in the response, from 1 to 20; the loop below adds entries until
        // the list reaches exactly this size.
        int nrAp = new Random().nextInt(20) + 1;
        PlatesteGetApResponse response = new PlatesteGetApResponse();

        response.setResult(result);
        String s = "Comisionul este de 0,9% şi va fi repartizat plătitorului în următoarea lună de cheltuieli. ";
        // Each pass appends the whole message built so far, doubling its length.
        for (int i = 0; i < new Random().nextInt(4); i++) {
            s += s.replace("\n", "");
        }
        response.setPayCardMessage(s);
        // Card payment is switched on here, so every name generated below gets the " [CARD]"
        // suffix.
        response.setPayCardActiv(1);

        List<ApartmentInfoPlateste> apartmentInfoPlatesteList = new ArrayList<>();
        while (apartmentInfoPlatesteList.size() != nrAp) {

            int id = generateRandomIntId();
            String name = chooseItemFromList(context, R.raw.names);
            if (response.getPayCardActiv() == 1) {
                name += " [CARD]";
            }
            String prefix = generateApartmentPrefix();
            String label = generateLabel();
            String apartament = generateApartment();
            ApartmentInfoPlateste apartmentInfoPlateste = new ApartmentInfoPlateste();
            apartmentInfoPlateste.setId(id);
            apartmentInfoPlateste.setName(name);
            apartmentInfoPlateste.setPrefix(prefix);
            apartmentInfoPlateste.setLabel(label);
            apartmentInfoPlateste.setApartment(apartament);
            // The total is summed from the debts set just before it, so it includes the negative
            // advance that generateDebts always puts first.
            apartmentInfoPlateste.setDebts(generateDebts(4));
            apartmentInfoPlateste.setTotalPay(calculateTotalPlata(apartmentInfoPlateste.getDebts()));
            apartmentInfoPlateste.setMonthsNotPaid(new Random().nextInt(20));
            apartmentInfoPlatesteList.add(apartmentInfoPlateste);

        }
        response.setApartmentInfoList(apartmentInfoPlatesteList);
        // Sets how many leading apartments get rightPay 1 and a " [MEU]" suffix: 2 to 5 when there
        // are more than four apartments, and 1 when there are one to four. With at least five
        // apartments, get(i) stays in range.
        int random5 = 0;
        if (apartmentInfoPlatesteList.size() > 4) {
            random5 = new Random().nextInt(4) + 2;
        } else if (apartmentInfoPlatesteList.size() > 1 || apartmentInfoPlatesteList.size() == 1) {
            random5 = 1;
        }
        for (int i = 0; i < random5; i++) {
            apartmentInfoPlatesteList.get(i).setRightPay(1);
            apartmentInfoPlatesteList.get(i).setName(apartmentInfoPlatesteList.get(i).getName() + " [MEU]");
        }
        return response;
    }

    private AssociationInfo generateAsociation() {
        AssociationInfo info = new AssociationInfo();
        info.setName(generateRandomString(4));
        return info;
    }

    /**
     * Holds a random id, an empty string, "Ap. ", a number from 0 to 99 as text, and two
     * five-character uppercase strings joined by a space.
     */
    private ApartmentInfo generateApartmentInfo() {
        return new ApartmentInfo(new Random().nextInt(),
                "",
                "Ap. ",
                "" + new Random().nextInt(100),
                generateRandomString(5) + " " + generateRandomString(5));
    }

    private ApartmentInfoAddReceipt generateReceipt() {
        ApartmentInfoAddReceipt receipt = new ApartmentInfoAddReceipt("receipt");

        // The total runs from 1000 to 10000998, since nextInt(9999999) yields 0 to 9999998.
        int i = new Random().nextInt(9999999) + 1000;
        receipt.setTotalPay(i);
        return receipt;
    }

    private String generateRandomString(int length) {
        // The first eight characters of a UUID string are hex digits, so the lengths 4 and 5 used
        // here give uppercase hex text only.
        return UUID.randomUUID().toString().substring(0, length).toUpperCase();
    }

    private int generateRandomIntId() {
        // Two numbers from 0 to 9999 are joined as decimal text and parsed back, so 1234 and 56
        // give 123456. The largest result, 99999999, still fits in an int.
        int first = (int) (new Random().nextDouble() * 10000);
        int second = (int) Math.floor(new Random().nextDouble() * 10000);
        return Integer.parseInt(String.valueOf(first).concat(String.valueOf(second)));
    }

    private <T> T generateRandomChoice(List<T> list) {
        // The remainder of nextInt(1000) by the size is always a valid index. An empty list makes
        // the modulo throw ArithmeticException.
        return list.get(new Random().nextInt(1000) % list.size());
    }

    private String generateAMonth() {
        // Years run from 1990 to 2019 and months from 1 to 12, with the month padded to two
        // digits, e.g. "1995-03".
        String year = String.valueOf(new Random().nextInt(30) + 1990);
        String month = String.valueOf(new Random().nextInt(12) + 1);
        return year + "-" + (month.length() == 1 ? "0" + month : month);
    }

    private List<Debt> generateDebts(int maxDebts) {
        // Picks 1 to maxDebts entries in total. The first entry is always an advance and the rest
        // are ordinary debts, so a count of 1 leaves only the advance.
        int count = new Random().nextInt(maxDebts) + 1;
        List<Debt> debts = new ArrayList<>();
        debts.add(mockAdvance());
        while (debts.size() < count) {
            debts.add(mockDebt());
        }
        return debts;
    }

    private int calculateTotalPlata(List<Debt> debts) {
        // Adds every amount, credits included: an advance of -3000 and a debt of 5000 give 2000.
        int sum = 0;
        for (Debt debt : debts) {
            sum += debt.getAmount();
        }
        return sum;
    }

    //There is some essential corelation between numbers and money tittle ( type )
    private Debt mockDebt() {
        int id = generateRandomIntId();
        int apId = generateRandomIntId();
        int type;
        String luna;
        String title = "";
        // Each code in this list has a matching case in the switch below, so the title is never
        // left empty.
        List<Integer> types = Arrays.asList(8, 20, 13, 9, 10, 11, 18, 19);
        // The amount runs from 1000 to 10999.
        int sum = new Random().nextInt(10000) + 1000;
        luna = generateAMonth();
        type = generateRandomChoice(types);

        switch (type) {
            case 8:
                title = "Intretinere";
                break;
            case 9:
                title = "Fond rulment";
                break;
            case 10:
                title = "Fond reparatii";
                break;
            case 11:
                title = "Fond altele";
                break;
            case 13:
                title = "Penalizari furnizori";
                break;
            case 18:
                title = "Fond special";
                break;
            case 19:
                title = "Fond penalizari";
                break;
            case 20:
                title = "Penalizare procentuala";
                break;
        }
        // Exactly one int in eight is divisible by 8, so about one debt in eight becomes a credit,
        // with its amount negated and its id set to 0.
        if (new Random().nextInt() % 8 == 0) {
            sum *= (-1);
            id = 0;
        }
        return new Debt(id, type, apId, sum, 0, luna, title);
    }

    private List<Debt> mockAvansMaiMareDecatPayment() {
        Debt payment = mockDebt();
        Debt avans = mockDebt();
        payment.setAmount(new Random().nextInt(10000) + 1000);
        payment.setTitle("Payment");
        avans.setTitle("[AV]payment");
        avans.setAmount((payment.getAmount() + 1000) * (-1));
        payment.setType(100);
        avans.setType(100);
        return Arrays.asList(payment, avans);
    }

    /**
     * Reuses a random debt for its ids and month, then sets the title, type 100 and a negative
     * amount from -1000 to -10999.
     */
    private Debt mockAdvance() {
        int randomAmmount = new Random().nextInt(10000) + 1000;
        Debt debt = mockDebt();
        debt.setTitle("[AV]payment");
        debt.setAmount(randomAmmount * (-1));
        debt.setType(100);
        return debt;
    }

    private String generateApartmentPrefix() {
        // Yields "Scara" or "Blocul" plus a number from 0 to 999, such as "Scara 42", or an empty
        // string for the third choice.
        int choice = new Random().nextInt(3);
        String[] prefix = new String[]{"Scara", "Blocul", ""};
        String s = prefix[choice];
        if (!s.equals("")) {
            s += " " + new Random().nextInt(1000);
            return s;
        }
        return "";
    }

    private String generateLabel() {
        // Uses the same scheme with four choices: "Apartament", "Ap." or "Intrarea" plus a number
        // from 0 to 999, or an empty string.
        int choice = new Random().nextInt(4);
        String[] labels = new String[]{"Apartament", "Ap.", "Intrarea", ""};
        String s = labels[choice];
        if (!s.equals("")) {
            s += " " + new Random().nextInt(1000);
            return s;
        }
        return "";
    }

    private String generateApartment() {
        // Gives a number from 1 to 1000 followed by one decimal digit character, so 457 and '3'
        // give "4573".
        char apCharacter = Character.forDigit(new Random().nextInt(10), 10);
        return (new Random().nextInt(1000) + 1) + "" + apCharacter;
    }

    /**
     * Reads every line of the raw resource into a list and returns one at random. A read error is
     * only logged; if it comes before any line is read, the list is empty and generateRandomChoice
     * throws.
     */
    private String chooseItemFromList(Context context, int resourceId) {
        List<String> items = new ArrayList<>();
        InputStream inputStream;
        InputStreamReader inputStreamReader;
        BufferedReader bufferedReader;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                items.add(line);
            }
            inputStream.close();
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            Log.d("E-BLOC.RO: PAYMENTS", e.getMessage());
        } catch (IOException e) {
            Log.d("E-BLOC.RO: PAYMENTS", e.getMessage());
        }
        return generateRandomChoice(items);
    }
}
