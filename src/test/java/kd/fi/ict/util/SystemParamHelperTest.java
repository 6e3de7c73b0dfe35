/*
 * Checks per-org reading of a boolean system parameter and of a list setting, over data seeded
 * once by HostData.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.fi.ict.HostData;

class SystemParamHelperTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    @Test
    void readsSystemParameters() {
        assertTrue(SystemParamHelper.getBooleanParam("autoverify", 100L, false));
        // Org 200 gives back whichever default is passed, false here and true below, so its result
        // follows the default.
        assertFalse(SystemParamHelper.getBooleanParam("autoverify", 200L, false));
        assertTrue(SystemParamHelper.getBooleanParam("autoverify", 200L, true));
        assertEquals(Arrays.asList("a", "b"), SystemParamHelper.getSystemParamSettings("accounts", 100L, String.class));
        // An org without the list setting is expected to give an empty list, not null.
        assertEquals(Collections.emptyList(), SystemParamHelper.getSystemParamSettings("accounts", 200L, String.class));
    }
}
