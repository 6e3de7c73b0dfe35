/*
 * Stand-in for the host platform: an entity widened by flex dimensions, with the filters and
 * selected fields that the dimensions add.
 */
package kd.fi.bd.business.vo;

import java.util.List;

import kd.bos.entity.MainEntityType;
import kd.bos.orm.query.QFilter;

public class FlexDynamicOrmVO {

    private final MainEntityType mainEntityType;
    private final List<QFilter> filters;
    private final List<String> selectFields;

    public FlexDynamicOrmVO(MainEntityType mainEntityType, List<QFilter> filters, List<String> selectFields) {
        this.mainEntityType = mainEntityType;
        this.filters = filters;
        this.selectFields = selectFields;
    }

    public MainEntityType getMainEntityType() {
        return mainEntityType;
    }

    public List<QFilter> getFilters() {
        return filters;
    }

    public List<String> getSelectFields() {
        return selectFields;
    }
}
