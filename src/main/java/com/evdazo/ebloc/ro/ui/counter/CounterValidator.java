package com.evdazo.ebloc.ro.ui.counter;

import com.evdazo.ebloc.ro.models.response.other.CounterIndex;

public class CounterValidator {

    /**
     * Checks run in order: null or non-editable gives INVALID, and an unchanged counter with an
     * index passes without limit checks. Then come the hard limits, the mandatory photo, and
     * finally confirmation.
     */
    public ValidationResult isValid(CounterData counterData) {
        if (counterData == null) {
            return ValidationResult.INVALID;
        }
        if (!counterData.canBeEdited()) {
            // ignore not editable counters
            return ValidationResult.INVALID;
        }
        if ((!counterData.isUserModified()) && (counterData.getIndexNew() != CounterIndex.INDEX_NOT_SET)) {
            return ValidationResult.VALID;
        }

        int hardLimit = counterData.getCounterInfo().getMaxLimit();
        // Mirrors the hard limit below zero, e.g. max 500 rejects consumption under -500.
        int softLimit = -1 * hardLimit;
        // Integer division runs before the multiply. With 0 persons (read as 1000), improbable 30
        // and central heating, this gives 30 * 1000 / 1000 * 2 = 60.
        int probableLimit = counterData.getCounterInfo().getImprobableLimit() * counterData.getNumberOfPersons() / 1000
                * heatingSystemFactor(counterData);

        if (counterData.calculateConsumption() > hardLimit) {
            // invalid consumption -> do not save
            return ValidationResult.INVALID;
        }
        // The sentinel is exempt because its consumption would be hugely negative.
        if ((counterData.calculateConsumption() < softLimit) && (counterData.getIndexNew() != CounterIndex.INDEX_NOT_SET)) {
            // invalid consumption -> do not save
            return ValidationResult.INVALID;
        }
        // ########################################################
        // HERE, consumption is between [softLimit ; hardLimit]...
        // ########################################################
        if ((counterData.getIndexNew() != CounterIndex.INDEX_NOT_SET) && (counterData.isImageMandatory())
                && (!counterData.hasGuid())) {
            // here, the index is entered but the photo is mandatory and the photo is not attached...
            return ValidationResult.REQUIRES_IMAGE;
        }
        // A missing index never returns VALID and always needs confirmation.
        if (counterData.getIndexNew() == CounterIndex.INDEX_NOT_SET) {
            // no index entered
            return ValidationResult.REQUIRES_CONFIRMATION;
        } else { // at this point, we know we have an index !

            // Negative consumption or consumption above the probable limit needs confirmation
            if (counterData.calculateConsumption() < 0) {
                return ValidationResult.REQUIRES_CONFIRMATION;
            }
            if (counterData.calculateConsumption() > probableLimit) {
                return ValidationResult.REQUIRES_CONFIRMATION;
            }
        }
        return ValidationResult.VALID;
    }

    private int heatingSystemFactor(CounterData counterData) {
        // For heating consumption, if we have a central we double probableLimit
        if ((counterData.getCounterInfo().getCounterType() == 1)
                && (counterData.apartamentulAreCentrala())) {
            return 2;
        }
        return 1;
    }
}
