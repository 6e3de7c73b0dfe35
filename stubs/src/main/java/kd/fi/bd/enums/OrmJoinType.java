/*
 * Stand-in for the host platform: how a flex dimension joins its entity.
 */
package kd.fi.bd.enums;

public enum OrmJoinType {
    FORCE_INNER
}
