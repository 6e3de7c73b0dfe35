/*
 * Stand-in for the host platform: widens an entity whose rows carry an assist group (property
 * assgrp, table gl_assistgrp with one column per flex dimension) by flex dimensions. A forced inner
 * join keeps only rows whose group fills the dimension, with one of the given values when there
 * are some, and selects the dimension's value under its name.
 */
package kd.fi.bd.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.orm.query.QFilter;
import kd.fi.bd.business.vo.FlexDynamicOrmVO;
import kd.fi.bd.enums.OrmJoinType;

public class FlexDynamicOrmBuildHelper {

    public static FlexDynamicOrmVO build(String entityName, Map<String, Set<Object>> flexFilter, OrmJoinType joinType, boolean useAlias) {
        List<QFilter> filters = new ArrayList<>();
        List<String> selectFields = new ArrayList<>();
        for (Map.Entry<String, Set<Object>> flex : flexFilter.entrySet()) {
            String path = "assgrp." + flex.getKey();
            filters.add(flex.getValue().isEmpty() ? new QFilter(path, "is not null", null) : new QFilter(path, "in", flex.getValue()));
            selectFields.add(path + " " + flex.getKey());
        }
        return new FlexDynamicOrmVO(EntityMetadataCache.getDataEntityType(entityName), filters, selectFields);
    }
}
