/*
 * Checks DateUtils: the fixed end date, parsing a compact yyyyMMdd string, and the message
 * produced for input that does not fit the pattern.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class DateUtilsTest {

    @Test
    void parsesDates() {
        SimpleDateFormat f = new SimpleDateFormat(DateUtils.FORMAT_YMD);
        assertEquals("2999-12-31", f.format(DateUtils.getEndDate()));
        // The leap day 2024-02-29 parses from the compact pattern.
        assertEquals("2024-02-29", f.format(DateUtils.stringToDate("20240229", DateUtils.FORMAT_yyyyMMdd)));
        // Bad input raises a RuntimeException whose message names both the input and the expected
        // pattern.
        RuntimeException e = assertThrows(RuntimeException.class, () -> DateUtils.stringToDate("abc", DateUtils.FORMAT_YMD));
        assertEquals("日期“abc”格式错误，正确格式为“yyyy-MM-dd”。", e.getMessage());
    }
}
