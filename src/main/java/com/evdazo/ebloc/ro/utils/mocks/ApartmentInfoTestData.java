/*
 * Builds random ApartmentInfo objects for screens that need sample data. The constructor reads the
 * raw names resource once into a list. Each getMockApartmentInfo call then fills a fresh object
 * with a random id, a random apartment number and random picks from that list and the fixed option
 * lists.
 */
package com.evdazo.ebloc.ro.utils.mocks;

import android.content.Context;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * This class provides methods for generating a mock {@link ApartmentInfo}
 */

public class ApartmentInfoTestData {

    /**
     * The empty strings let a mock leave the prefix, label or suffix blank.
     */
    private List<String> prefixes = Arrays.asList("Scara A", "Scara B", "Scara C", "Intrarea 1", "");
    private List<String> labels = Arrays.asList("Ap. ", "Apartament", "");
    private List<String> apartmentSuffix = Arrays.asList("A", "B", "");
    private List<String> names;

    public ApartmentInfoTestData(Context context) {
        names = readNamesFile(context);
    }

    public ApartmentInfo getMockApartmentInfo() {

        ApartmentInfo mockApartmentInfo = new ApartmentInfo();
        // Any int value, including negative ones.
        mockApartmentInfo.setId(new Random().nextInt());
        mockApartmentInfo.setPrefix(generateRandomChoice(prefixes));
        mockApartmentInfo.setLabel(generateRandomChoice(labels));
        // A number from 1 to 1000 followed by an optional suffix, so 42 with "B" gives "42B", or
        // just "42" with the empty suffix.
        mockApartmentInfo.setApartment((new Random().nextInt(1000) + 1) + generateRandomChoice(apartmentSuffix));
        mockApartmentInfo.setName(generateRandomChoice(names));

        return mockApartmentInfo;
    }

    /**
     * One entry per line of the resource; if an IOException occurs, the lines read before it are
     * still returned.
     */
    private List<String> readNamesFile(Context context) {

        List<String> names = new ArrayList<>();

        try {
            InputStream is = context.getResources().openRawResource(R.raw.names);
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String readLine;

            while ((readLine = bufferedReader.readLine()) != null)
                names.add(readLine);

            is.close();
            bufferedReader.close();
        } catch (IOException io) { }

        return names;
    }

    /**
     * Index is a random value in 0..999 taken modulo the size; an empty list makes the modulo
     * throw ArithmeticException.
     */
    private <T> T generateRandomChoice(List<T> choices) {
        return choices.get((new Random().nextInt(1000)) % choices.size());
    }
}
