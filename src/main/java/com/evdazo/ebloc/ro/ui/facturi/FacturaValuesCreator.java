/*
 * Turns a Factura's amounts into the localized status strings shown for it: one string for
 * distribution and one for payment. The wording depends on the concrete subtype: FactChelt,
 * FactFond, or anything else, which the payment path casts to FactVenit. getDistribuireValue
 * returns a DistributieValues holder. getPlataValue returns one string, and both it and the
 * adapter's row colouring rely on isFacturaScadenta, which compares the due date with the device
 * clock. Every amount shown goes through FormattingUtils with precision 2 and is followed by the
 * currency_type string.
 */
package com.evdazo.ebloc.ro.ui.facturi;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.facturi.FactChelt;
import com.evdazo.ebloc.ro.models.response.facturi.FactFond;
import com.evdazo.ebloc.ro.models.response.facturi.FactVenit;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

/**
 * Has no fields; an instance is needed only to call getDistribuireValue, because DistributieValues
 * is a non-static inner class created there.
 */
public class FacturaValuesCreator {

    public FacturaValuesCreator() {

    }

    /**
     * Result holder whose fields the adapter reads directly from the same package. Every branch of
     * getDistribuireValue assigns distributie, while anterior stays null unless a FactChelt of tip
     * 1 has a positive earlier distributed sum.
     */
    public class DistributieValues {
        String distributie;
        String anterior;

        public boolean hasSecondLine() {
            return anterior != null && !anterior.isEmpty();
        }
    }

    public DistributieValues getDistribuireValue(Factura factura) {
        DistributieValues values = new DistributieValues();
        // Read once for all branches; the FactFond branch ignores it.
        int distributie = factura.getDistributie();

        if (factura instanceof FactChelt) {
            FactChelt factChelt = (FactChelt) factura;
            int sumaDistribAnt = factChelt.getSumaDistribAnterior();

            if (factChelt.getTip() == 1 && sumaDistribAnt > 0) {
                // The earlier-distributed amount becomes a second line, and completeness is judged
                // on the sum of both amounts.
                values.anterior = AppUtils
                        .getString(R.string.factura_label_anterior) + ": " + FormattingUtils
                        .formatNumberToString(sumaDistribAnt, 2) + " " + AppUtils
                        .getString(R.string.currency_type);

                // Completeness is tested before zero. With suma 1000 and anterior 600, distributie
                // 400 gives the complete label, 0 gives "not distributed this month" and 250 shows
                // 250; anterior 600 with distributie 0 and suma 600 also reads as complete.
                if (sumaDistribAnt + distributie == factura.getSuma()) {
                    values.distributie = AppUtils
                            .getString(R.string.factura_label_distribuita_complet);
                } else if (distributie == 0) {
                    values.distributie = AppUtils
                            .getString(R.string.factura_label_nedistribuita_luna_aceasta);
                } else {
                    values.distributie = AppUtils
                            .getString(R.string.factura_label_distribuit_luna_aceasta) + ": " +
                            FormattingUtils.formatNumberToString(distributie, 2) + " " +
                            AppUtils.getString(R.string.currency_type);
                }

            } else {
                // fara anterior
                if (distributie == 0) {
                    // Here zero is tested before equality, so suma 0 with distributie 0 reads as
                    // not distributed this month rather than complete.
                    values.distributie = AppUtils
                            .getString(R.string.factura_label_nedistribuita_luna_aceasta);
                } else if (distributie == factura.getSuma()) {
                    values.distributie = AppUtils
                            .getString(R.string.factura_label_distribuita_complet);
                } else {
                    values.distributie = AppUtils
                            .getString(R.string.factura_label_distribuit_luna_aceasta) + ": " +
                            FormattingUtils.formatNumberToString(distributie, 2) + " " +
                            AppUtils.getString(R.string.currency_type);
                }
            }
        } else if (factura instanceof FactFond) {
            FactFond factFond = (FactFond) factura;

            // Only getPlataFond() decides the label; no amount is shown for FactFond.
            if (factFond.getPlataFond() == 0) {
                // penalizare
                values.distributie = AppUtils
                        .getString(R.string.factura_label_penalizare_furnizor_fond);
            } else {
                // plata
                values.distributie = AppUtils.getString(R.string.factura_label_plata_fond);
            }
        }

        else {
            // Covers every type other than FactChelt and FactFond. With suma 300, distributie 120
            // shows the partial label with 120, while any distributie at or above 300 gives the
            // complete label.
            if (distributie == 0) {
                values.distributie = AppUtils.getString(R.string.factura_label_nerepartizata);
            } else if (distributie < factura.getSuma()) {
                values.distributie = AppUtils.getString(R.string.factura_label_repartizat) + " " +
                        FormattingUtils.formatNumberToString(distributie, 2) + " " + AppUtils
                        .getString(R.string.currency_type);
            } else {
                values.distributie = AppUtils
                        .getString(R.string.factura_label_repartizata_complet);
            }
        }
        return values;
    }

    /**
     * verify statuses for the plata message labels
     */
    public static String getPlataValue(Factura factura) {
        if (factura instanceof FactChelt) {
            FactChelt factChelt = (FactChelt) factura;
            int sumaPlatita = factChelt.getSumaPlatit();

            // Complete only on exact equality; an overpayment falls to the later branches. With
            // suma 1000 and paid 400, an overdue invoice or tip 3 shows the remainder 600;
            // otherwise it shows paid 400.
            if (sumaPlatita == factura.getSuma()) {
                return AppUtils.getString(R.string.factura_label_platita_complet);
            } else if (isFacturaScadenta(factura) || factChelt.getTip() == 3) {
                return AppUtils.getString(R.string.factura_label_rest_plata) + ": " +
                        FormattingUtils.formatNumberToString(factura.getSuma() - sumaPlatita, 2) +
                        " " + AppUtils.getString(R.string.currency_type);
            } else {
                return AppUtils.getString(R.string.factura_label_platit) + ": " +
                        FormattingUtils.formatNumberToString(sumaPlatita, 2) + " " + AppUtils
                        .getString(R.string.currency_type);
            }

        } else if (factura instanceof FactFond) {
            FactFond factFond = (FactFond) factura;
            int val = factFond.getSumaPlatit();

            // Unlike FactChelt, this uses less-than, so a payment at or above the sum always reads
            // as complete, and an overdue unpaid part shows suma minus val.
            if (isFacturaScadenta(factura) && val < factura.getSuma()) {
                return AppUtils.getString(R.string.factura_label_rest_plata) + ": " +
                        FormattingUtils
                                .formatNumberToString(factura.getSuma() - val, 2) + " " +
                        AppUtils
                                .getString(R.string.currency_type);
            } else {
                if (val < factura.getSuma()) {
                    return AppUtils.getString(R.string.factura_label_platit) + ": " +
                            FormattingUtils
                                    .formatNumberToString(val, 2) + " " + AppUtils
                            .getString(R.string.currency_type);
                } else {
                    return AppUtils.getString(R.string.factura_label_platita_complet);
                }
            }
        } else {
            // Any Factura that is neither FactChelt nor FactFond must be a FactVenit here, or the
            // cast throws ClassCastException. The overdue remainder label is joined with a space
            // rather than a colon.
            FactVenit factVenit = (FactVenit) factura;
            int value = factVenit.getSumaIncasat();
            if (value == factura.getSuma()) {
                return AppUtils.getString(R.string.factura_label_incasata_complet);
            } else if (isFacturaScadenta(factura)) {
                return AppUtils.getString(R.string.factura_label_rest_de_incasat) + " " +
                        FormattingUtils
                                .formatNumberToString(factura.getSuma() - value, 2) + " "
                        + AppUtils.getString(R.string.currency_type);
            } else {
                return AppUtils.getString(R.string.factura_label_incasat) + ": " +
                        FormattingUtils.formatNumberToString(factVenit.getSumaIncasat(), 2) + " "
                        + AppUtils.getString(R.string.currency_type);
            }
        }
    }

    /**
     * Settlement is checked with getValPlatita, not the getSumaPlatit or getSumaIncasat used
     * above. The current time is divided down to seconds before the comparison, so getUnixTime
     * must return epoch seconds, and a time equal to the due moment is not yet overdue.
     */
    public static boolean isFacturaScadenta(Factura item) {
        if (item.getSuma() == item.getValPlatita()) {
            return false;
        } else {
            return (System.currentTimeMillis() / 1000) > FormattingUtils
                    .getUnixTime(item.getDataScadenta());
        }
    }
}
