/*
 * Maps the two account book natures, primary and management, to their codes "1" and "2" and back.
 */
package kd.fi.ict.enums;

public enum AccountBooksNature {

    PRIMARY("1"),
    MANAGEMENT("2"),
    ;

    String code;

    AccountBooksNature(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Linear scan over the constants; an unknown or null code throws IllegalArgumentException
     * instead of returning null.
     */
    public static AccountBooksNature getByCode(String code) {
        for (AccountBooksNature nature : values()) {
            if (nature.code.equals(code)) {
                return nature;
            }
        }
        throw new IllegalArgumentException("Invalid account books nature code: " + code);
    }

}
