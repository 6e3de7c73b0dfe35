/*
 * Stand-in for the host platform: values cached per thread under a key, computed on first use.
 */
package kd.bos.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ThreadCache {

    private static final ThreadLocal<Map<String, Object>> CACHE = ThreadLocal.withInitial(HashMap::new);

    public static Object get(String key, Supplier<?> supplier) {
        Map<String, Object> cache = CACHE.get();
        if (!cache.containsKey(key)) {
            cache.put(key, supplier.get());
        }
        return cache.get(key);
    }
}
