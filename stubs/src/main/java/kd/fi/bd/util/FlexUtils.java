/*
 * Stand-in for the host platform: flex (assist) properties by flex field name, from the host
 * entity bd_flexproperty.
 */
package kd.fi.bd.util;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.flex.FlexProperty;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class FlexUtils {

    public static Map<String, FlexProperty> batchGetFlexProperty(String[] flexFields) {
        Map<String, FlexProperty> props = new HashMap<>();
        for (DynamicObject row : QueryServiceHelper.query("bd_flexproperty", "id,flexfield",
                new QFilter("flexfield", "in", flexFields).toArray())) {
            props.put(row.getString("flexfield"), new FlexProperty(row.getLong("id")));
        }
        return props;
    }
}
