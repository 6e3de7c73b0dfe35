/*
 * Reads the accounting system: the accounting organizations as drop-down options, and the main
 * book type.
 */
package kd.fi.ict.accsys;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.field.ComboItem;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ict.constant.EntityName;
import kd.fi.ict.constant.IctConstants;
import kd.fi.ict.enums.AccountBooksNature;
import kd.fi.ict.util.ContextUtil;
import kd.fi.ict.util.PermissonType;

public class AccSysUtil {

    /**
     * One item per accounting organization, value its id and caption its name. With checkPerm only
     * the organizations on which the current user holds the permission item of permType for the
     * bill form.
     */
    public static List<ComboItem> getAllAcctOrgComboItem(String billFormId, boolean checkPerm, PermissonType permType) {
        long userId = ContextUtil.getUserId();
        List<ComboItem> items = new ArrayList<>();
        for (DynamicObject org : QueryServiceHelper.query(EntityName.BOS_ORG, "id,name",
                new QFilter[] {new QFilter("isaccounting", "=", true)}, "id")) {
            long orgId = org.getLong("id");
            if (checkPerm && PermissionServiceHelper.checkPermission(userId, "DIM_ORG", orgId, IctConstants.ICT_BIZAPPID,
                    billFormId, permType.getPermItem()) != 1) {
                continue;
            }
            ComboItem item = new ComboItem();
            item.setValue(String.valueOf(orgId));
            item.setCaption(new LocaleString(org.getString("name")));
            items.add(item);
        }
        return items;
    }

    /**
     * 主账簿类型
     */
    public static DynamicObject getMainBookType() {
        return BusinessDataServiceHelper.loadSingleFromCache(EntityName.BD_ACCOUNTBOOKSTYPE, "id,name",
                new QFilter[] {new QFilter("booknature", "=", AccountBooksNature.PRIMARY.getCode())});
    }
}
