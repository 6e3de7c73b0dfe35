/*
 * Stand-in for the host platform: a registry of the bills held for editing in this process, keyed
 * by entity, group and id, with the holding user (the current user of RequestContext) and the time
 * it was taken.
 */
package kd.bos.mutex;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.context.RequestContext;

public class DataMutex implements Closeable {

    private static final Map<String, String[]> HELD = new HashMap<>();

    public static DataMutex create() {
        return new DataMutex();
    }

    private static String key(Object id, Object group, Object entity) {
        return entity + "/" + group + "/" + id;
    }

    /**
     * Takes each requested id; an id that another user holds gives false.
     */
    public Map<String, Boolean> batchrequire(List<Map<String, Object>> requests) {
        String user = String.valueOf(RequestContext.get().getCurrUserId());
        Map<String, Boolean> result = new LinkedHashMap<>();
        synchronized (HELD) {
            for (Map<String, Object> r : requests) {
                String[] holder = HELD.computeIfAbsent(key(r.get("dataObjId"), r.get("groupId"), r.get("entityKey")),
                        k -> new String[] {user, String.valueOf(System.currentTimeMillis())});
                result.put((String) r.get("dataObjId"), holder[0].equals(user));
            }
        }
        return result;
    }

    /**
     * The holder's userid and lockedTime (epoch milliseconds), or null when the id is free.
     */
    public Map<String, String> getLockInfo(String dataObjId, String groupId, String entityKey) {
        synchronized (HELD) {
            String[] holder = HELD.get(key(dataObjId, groupId, entityKey));
            if (holder == null) {
                return null;
            }
            Map<String, String> info = new HashMap<>();
            info.put("userid", holder[0]);
            info.put("lockedTime", holder[1]);
            return info;
        }
    }

    /**
     * Releases each id the current user holds; any other id gives false.
     */
    public Map<String, Boolean> batchRelease(List<Map<String, Object>> requests) {
        String user = String.valueOf(RequestContext.get().getCurrUserId());
        Map<String, Boolean> result = new LinkedHashMap<>();
        synchronized (HELD) {
            for (Map<String, Object> r : requests) {
                String key = key(r.get("dataObjId"), r.get("groupId"), r.get("entityKey"));
                String[] holder = HELD.get(key);
                result.put((String) r.get("dataObjId"), holder != null && holder[0].equals(user) && HELD.remove(key) != null);
            }
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        // the registry lives on; nothing to release
    }
}
