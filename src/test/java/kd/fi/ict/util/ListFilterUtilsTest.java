/*
 * Checks how ListFilterUtils prepares filter columns and form defaults. The org column gets the
 * accounting orgs offered to the user and defaults to the current org. The book type and account
 * table columns get their options and defaults. A form's period type follows the book of its first
 * selected org. A minimal IFormView keeps its model in a plain map, so the values the utility sets
 * can be read back.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.form.IFormView;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.field.ComboItem;
import kd.fi.ict.HostData;

class ListFilterUtilsTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    private static ComboItem item(String value) {
        ComboItem item = new ComboItem();
        item.setValue(value);
        return item;
    }

    private static List<String> values(List<ComboItem> items) {
        return items.stream().map(ComboItem::getValue).collect(Collectors.toList());
    }

    @Test
    void preparesListFilters() {
        // Current org 300 is among the offered orgs, so it becomes the org column's default.
        RequestContext.get().setOrgId(300L);
        CommonFilterColumn org = new CommonFilterColumn("org.name");
        CommonFilterColumn other = new CommonFilterColumn("billno");
        ListFilterUtils.initListOrgFilter(() -> "ict_bill", new FilterContainerInitArgs(Arrays.asList(org, other)));
        // Only orgs 100 and 300 are offered, in id order, with 300's caption taken from its name.
        assertEquals(Arrays.asList("100", "300"), values(org.getComboItems()));
        assertEquals("华北公司", org.getComboItems().get(1).getCaption().toString());
        assertEquals("300", org.getDefaultValue());
        // Only the column on org.name is filled; billno gets no items and no default.
        assertEquals(0, other.getComboItems().size());
        assertNull(other.getDefaultValue());
        RequestContext.get().setOrgId(999L);
        // When the current org is not among the items, the default falls back to the first item,
        // 100.
        assertEquals("100", ListFilterUtils.getDefaultId(org.getComboItems()));
        // Restores org 100 for later tests.
        RequestContext.get().setOrgId(100L);

        CommonFilterColumn book = new CommonFilterColumn("booktype.name");
        CommonFilterColumn table = new CommonFilterColumn("accounttable.name");
        table.getComboItems().addAll(Arrays.asList(item("11"), item("10")));
        List<FilterColumn> columns = Arrays.asList(book, table);
        // Both initializers work with a null view. The book type column receives only type 2 and
        // defaults to it.
        ListFilterUtils.initListBookFilter(null, columns);
        ListFilterUtils.initListAcctTableFilter(null, columns);
        assertEquals(Arrays.asList("2"), values(book.getComboItems()));
        assertEquals("2", book.getDefaultValue());
        // The account table column keeps its preset items and defaults to the first one, 11, not
        // the lowest id.
        assertEquals("11", table.getDefaultValue());
    }

    @Test
    void defaultsThePeriodTypeFromTheFirstOrgsBook() {
        Map<String, Object> values = new HashMap<>();
        // Only getModel and showForm are implemented; the model reads from and writes to the
        // values map.
        IFormView view = new IFormView() {
            @Override
            public IDataModel getModel() {
                return new IDataModel() {
                    @Override
                    public Object getValue(String name) {
                        return values.get(name);
                    }

                    @Override
                    public void setValue(String name, Object value) {
                        values.put(name, value);
                    }
                };
            }

            @Override
            public void showForm(BillShowParameter parameter) {
            }
        };
        // Book type 2 stays fixed. Each pass selects a single org, stored as a multi-base-data
        // collection whose row holds the org id in fbasedataid_id.
        values.put("booktype_id", 2L);
        for (long orgId : new long[] {100L, 300L}) {
            DynamicObject row = new DynamicObject(EntityMetadataCache.getDataEntityType("bos_org"));
            row.set("fbasedataid_id", orgId);
            MulBasedataDynamicObjectCollection orgs = new MulBasedataDynamicObjectCollection();
            orgs.add(row);
            values.put("org", orgs);
            ListFilterUtils.setPeriodTypeDefaultValue(view, "org");
            // Org 100's type-2 book gives period type 1. Org 300 has no such book, so the period
            // type is set to null.
            assertEquals(orgId == 100L ? Long.valueOf(1L) : null, values.get("periodtype"));
        }
        values.put("periodtype", 1L);
        values.put("org", new MulBasedataDynamicObjectCollection());
        ListFilterUtils.setPeriodTypeDefaultValue(view, "org");
        // An empty org selection clears a period type that was set earlier.
        assertNull(values.get("periodtype"));
    }
}
