/*
 * Permission kinds, each carrying the permission item it stands for.
 */
package kd.fi.ict.util;

public enum PermissonType {
    /**
     * 查看
     */
    VIEW("view");

    private final String permItem;

    PermissonType(String permItem) {
        this.permItem = permItem;
    }

    public String getPermItem() {
        return permItem;
    }
}
