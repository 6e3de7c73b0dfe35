/*
 * Lists cache key prefixes; only the system parameter prefix exists.
 */
package kd.fi.ict.enums;

/**
 * 缓存枚举类
 */
public enum CacheKeyPrefix {

    SYS_PARAM //系统参数缓存key
}
