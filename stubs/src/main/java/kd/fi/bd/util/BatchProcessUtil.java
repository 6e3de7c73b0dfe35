/*
 * Stand-in for the host platform: runs an action over a collection in batches of at most 1000.
 */
package kd.fi.bd.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObjectCollection;

public class BatchProcessUtil {

    private static final int BATCH = 1000;

    public static <T, R> void batchProcess(Collection<T> data, Function<List<T>, R> action) {
        List<T> all = new ArrayList<>(data);
        for (int i = 0; i < all.size(); i += BATCH) {
            action.apply(all.subList(i, Math.min(all.size(), i + BATCH)));
        }
    }

    /**
     * The rows of every batch's query, together.
     */
    public static <T> DynamicObjectCollection batchQueryDynColl(Collection<T> data, Function<List<T>, DynamicObjectCollection> query) {
        DynamicObjectCollection rows = new DynamicObjectCollection();
        batchProcess(data, batch -> rows.addAll(query.apply(batch)));
        return rows;
    }
}
