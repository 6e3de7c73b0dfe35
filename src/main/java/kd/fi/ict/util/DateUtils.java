/*
 * getEndDate gives a fixed far-future date that serves as an open-ended validity bound.
 * stringToDate parses text with a pattern chosen by the caller and turns a parse failure into an
 * unchecked exception with a localized message.
 */
package kd.fi.ict.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;

public class DateUtils {
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_yyyyMMdd = "yyyyMMdd";
    public static final String FORMAT_HHMMSS = "yyyyMMddHHmmss";

    public static Date getEndDate() {
        try {
            // A new SimpleDateFormat per call keeps its mutable parse state unshared; the literal
            // always matches the pattern, so the catch is not expected to run.
            SimpleDateFormat dt = new SimpleDateFormat(FORMAT_YMD);
            return dt.parse("2999-12-31");
        } catch (ParseException e) {
            throw new KDBizException(
                    ResManager.loadKDString("日期解析异常", "AccountServiceHelper_0", "fi-ict-common", new Object[0]));
        }
    }
    
    
    /**
     * 字符串转日期类型，并校验格式
     */
    public static Date stringToDate(String datestr, String dateformat) {
        // The formatter is strict and must read the whole string, so "2023-02-30" with yyyy-MM-dd
        // and trailing text are refused like any other bad string.
        SimpleDateFormat df = new SimpleDateFormat(dateformat);
        df.setLenient(false);
        try {
            ParsePosition pos = new ParsePosition(0);
            Date date = df.parse(datestr, pos);
            if (date == null || pos.getIndex() != datestr.length()) {
                throw new ParseException(datestr, pos.getErrorIndex());
            }
            return date;
        } catch (ParseException e) {
            throw new RuntimeException(ResManager.loadKDString("日期“%1$s”格式错误，正确格式为“%2$s”。", "DateUtils_0",
                    "bos-ext-fi", new Object[] { datestr, dateformat }));
        }
    }
}
