/*
 * Builds cache key strings. getKey and getUserKey give plain org-booktype keys, the second one per
 * user. getCacheKey wraps a CacheKeyPrefix and its parameters in a CacheKey, whose toString
 * returns the built text. The three constants are fixed key names.
 */
package kd.fi.ict.cache;

import kd.fi.ict.enums.CacheKeyPrefix;
import kd.fi.ict.exception.BOSException;
import kd.fi.ict.util.ContextUtil;

public class CacheKey {

    public static final String ACCSYS_BOOK_CACHE = "accsys-book-cache";
    public static final String ACCSYS_MAINVIEWORGBOOKTYPE = "accsys-mainvieworgbooktype-cache";
    public static final String ACCSYS_STATVIEWORGBOOKTYPE = "accsys-statvieworgbooktype-cache";

    private String value;

    private CacheKey(){
        throw new IllegalStateException("Utility class");
    }

    private CacheKey(String value) {
        this.value = value;
    }

    /**
     * For example, org 100 and booktype 2 give "100-2". getUserKey puts the current user id in
     * front, so user 7 gives "7-100-2".
     */
    public static String getKey(long org, long booktype) {
        return org + "-" + booktype;
    }

    public static String getUserKey(long org, long booktype) {
        return ContextUtil.getUserId() + "-" + org + "-" + booktype;
    }

    /**
     * Joins the prefix's enum name and each parameter with "|". A prefix P with params 5 and "a"
     * gives "P|5|a", and a null element appends "null". With no params the varargs array is empty
     * and the bare name is returned. A null prefix throws BOSException.
     */
    public static CacheKey getCacheKey(CacheKeyPrefix prefix, Object... params) {
        if (prefix == null) {
            throw new BOSException(new Exception("The cache key prefix cannot be empty!"));
        }
        if (params != null) {
            StringBuilder sb = new StringBuilder(prefix.name());
            for (Object key : params) {
                sb.append("|").append(key);
            }
            return new CacheKey(sb.toString());
        } else {
            return new CacheKey(prefix.name());
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
