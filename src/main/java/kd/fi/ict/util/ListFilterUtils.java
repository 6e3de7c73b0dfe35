/*
 * Prepares list-page filter columns and form defaults. Organization columns get the account
 * organizations the user may view, book-type columns are narrowed to the main book type, and
 * account-table columns default to their first option. A form's period type is derived from its
 * first selected organization and book type. The init methods change the filter columns in place
 * and touch only columns whose field name has a matching prefix; getDefaultId supplies the
 * organization default by preferring the current request organization.
 */
package kd.fi.ict.util;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.MulBasedataDynamicObjectCollection;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.filter.FilterColumn;
import kd.bos.form.IFormView;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.field.ComboItem;
import kd.bos.list.IListView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bd.util.BatchProcessUtil;
import kd.fi.ict.accsys.AccSysUtil;
import kd.fi.ict.constant.EntityName;
import kd.fi.ict.constant.GLField;

/**
 * @Description:列表界面过滤器工具类
 */
public class ListFilterUtils {
    /**
     * 初始化列表界面查询条件 业务单元
     */
    public static void initListOrgFilter(IListView listView, FilterContainerInitArgs args) {
        String billFormID = listView.getBillFormId();
        List<FilterColumn> listFilterColumns = args.getCommonFilterColumns();
        // Every common filter column is cast to CommonFilterColumn, so the list must hold only
        // that type; columns for other fields are left untouched.
        for (Iterator<FilterColumn> iterator = listFilterColumns.iterator(); iterator.hasNext();) {
            CommonFilterColumn commFilter = (CommonFilterColumn)iterator.next();
            String fieldName = commFilter.getFieldName();
            if (!fieldName.startsWith("org.") && !fieldName.startsWith("useorg.")) {
                continue;
            }
            // The options are loaded again for each matching column, checked for view permission
            // against this bill form, and they replace any options already on the column.
            List<ComboItem> comboItems = AccSysUtil.getAllAcctOrgComboItem(billFormID, true, PermissonType.VIEW);
            commFilter.setComboItems(comboItems);
            // getDefaultId reads the first item when it finds no match, so it is called only for a
            // non-empty list; an empty list leaves the column without a new default.
            if (!comboItems.isEmpty()) {
                commFilter.setDefaultValue(getDefaultId(comboItems));
            }

        }
    }

    /**
     * 初始化列表界面查询条件主账簿类型
     * 
     * @param view
     * @param listFilterColumns
     */
    public static void initListBookFilter(IFormView view, List<FilterColumn> listFilterColumns) {
        for (Iterator<FilterColumn> iterator = listFilterColumns.iterator(); iterator.hasNext();) {
            CommonFilterColumn commFilter = (CommonFilterColumn)iterator.next();
            String fieldName = commFilter.getFieldName(); // 主账簿类型
            // Any booktype column is cut down to a single option, the main book type, and that
            // option is also used as the default.
            if (fieldName.startsWith("booktype.")) {
                DynamicObject mainBookType = AccSysUtil.getMainBookType();
                ComboItem comboItem = new ComboItem();
                comboItem.setId(mainBookType.getString("id"));
                comboItem.setValue(mainBookType.getString("id"));
                comboItem.setCaption(new LocaleString(mainBookType.getString("name")));
                List<ComboItem> comboItemlst = new ArrayList<ComboItem>() {
                    {
                        add(comboItem);
                    }
                };
                commFilter.setComboItems(comboItemlst);
                commFilter.setDefaultValue(comboItem.getValue());
            }
        }
    }

    /**
     * 初始化列表界面查询条件科目表
     * 
     * @param view
     * @param listFilterColumns
     */
    public static void initListAcctTableFilter(IFormView view, List<FilterColumn> listFilterColumns) {
        for (Iterator<FilterColumn> iterator = listFilterColumns.iterator(); iterator.hasNext();) {
            CommonFilterColumn commFilter = (CommonFilterColumn)iterator.next();
            String fieldName = commFilter.getFieldName();
            if (fieldName.startsWith("accounttable.")) {
                List<ComboItem> comboItems = commFilter.getComboItems();
                // The default is the first option already on the column; with no options the
                // column keeps whatever default it had.
                if (comboItems.size() > 0) {
                    String defBookType = comboItems.get(0).getValue();
                    commFilter.setDefaultValue(defBookType);
                }
            }
        }
    }

    /**
     * 按第一个组织及账簿类型设置期间类型默认值
     * 
     * @param view
     * @param orgField
     */
    public static void setPeriodTypeDefaultValue(IFormView view, String orgField) {

        IDataModel model = view.getModel();
        MulBasedataDynamicObjectCollection mulOrg = (MulBasedataDynamicObjectCollection)model.getValue(orgField);
        // Only the first selected organization counts; an empty or missing selection falls through
        // to clearing periodtype.
        if (Objects.nonNull(mulOrg) && mulOrg.size() > 0) {
            // 获取到第一个财务组织信息
            long orgId = mulOrg.get(0).getLong("fbasedataid_id");
            Set<Long> bookTypeId=Sets.newHashSet((Long)view.getModel().getValue(GLField.id_("booktype")));
            QFilter fbookstype=new QFilter("bookstype", "in", bookTypeId);

            // Reads the periodtype of account books that match this organization and the form's
            // book type; when several rows come back, the first one wins.
            final DynamicObjectCollection periodType = BatchProcessUtil.batchQueryDynColl(Sets.newHashSet(orgId), batchData-> {
                QFilter fOrgIds=new QFilter("org", "in", batchData);
                return QueryServiceHelper.query(EntityName.GL_ACCOUNTBOOK, "periodtype", new QFilter[]{fbookstype,fOrgIds});
            });
            if(!periodType.isEmpty()){
                model.setValue("periodtype", periodType.get(0).getLong("periodtype"));
                return;
            }
        }
        // Reached when no organization is selected or no account book matches, so a stale period
        // type is not left on the form.
        model.setValue("periodtype",null);

    }

    public static String getDefaultId(List<ComboItem> items) {
        long currOrgId = RequestContext.get().getOrgId();
        for (ComboItem item : items) {
            // Null items and empty values are skipped. The current organization id is returned
            // only if some item value parses to it: with current org 100, items "200","100" give
            // "100", while items "200","300" give "200".
            if (Objects.nonNull(item) && item.getValue().length() > 0
                && Long.valueOf(item.getValue()).equals(currOrgId)) {
                return currOrgId + "";
            }
        }
        return items.get(0).getValue();
    }
}
