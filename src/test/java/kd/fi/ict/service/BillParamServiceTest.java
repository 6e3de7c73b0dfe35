/*
 * Checks what BillParamService reads from the seeded bill parameters, including a parameter whose
 * value cannot be parsed.
 */
package kd.fi.ict.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.fi.ict.HostData;

class BillParamServiceTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    @Test
    void readsBillParameters() {
        // The seeded values give 500 for the org threshold, the new org combo version switched
        // off, and 20 for the default threshold.
        assertEquals(500, BillParamService.queryOrgThresholdSize());
        assertFalse(BillParamService.isOrgComboItemNewVersion());
        assertEquals(20, BillParamService.queryDefaultOrgThresholdSize());
        // The seeded manual-check threshold does not parse as a number, so the call throws
        // NumberFormatException instead of returning a value.
        assertThrows(NumberFormatException.class, BillParamService::manualCheckEntryThresholdSize);
    }
}
