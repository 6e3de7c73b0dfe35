/*
 * Opens one gl_voucher bill in a new main tab. It opens in edit status only when the current user
 * passes both the modify data rule for that voucher and the org-dimension modify permission, and
 * otherwise in view status. The hasRight flag is passed to the show parameter unchanged.
 */
package kd.fi.ict.util;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.context.RequestContext;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.fi.ict.constant.BillParamConstant;
import kd.fi.ict.constant.EntityName;

public class VoucherUtils {
    private static final String PERM_MODIFY = "4715a0df000000ac";
    private static final String OP_MODIFY = "modify";

    /**
     * Defaults hasRight to true.
     */
    public static void hyperLinkSingleVoucher(long orgId, long voucherId, IFormView view) {
        hyperLinkSingleVoucher(orgId, voucherId, view, true);
    }

    public static void hyperLinkSingleVoucher(long orgId, long voucherId, IFormView view, boolean hasRight) {
        // With a null view the method returns before any permission query runs.
        if (null == view) {
            return;
        }
        BillShowParameter showParameter = new BillShowParameter();
        showParameter.setFormId(EntityName.GL_VOUCHER);
        showParameter.setPkId(voucherId);
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);

        // 需同时满足数据规则和组织维度的修改权限才以编辑状态打开
        boolean canModify = true;
        // When no rule filter comes back, canModify stays true. Otherwise the voucher must match
        // both its id and the rule filter in an exists query.
        QFilter ruleFilter = PermissionServiceHelper.getOperationRuleFilter(BillParamConstant.GL_APP_ID,
            EntityName.GL_VOUCHER, OP_MODIFY, null);
        if (null != ruleFilter) {
            QFilter idFilter = new QFilter("id", "=", voucherId);
            canModify = QueryServiceHelper.exists(EntityName.GL_VOUCHER, new QFilter[] {idFilter, ruleFilter});
        }

        // The &= means a failed data-rule check cannot be overturned here, and checkPermission
        // must return exactly 1 for the voucher to be editable.
        canModify &= PermissionServiceHelper.checkPermission(RequestContext.getOrCreate().getCurrUserId(),
            "DIM_ORG", orgId, BillParamConstant.GL_APP_ID, EntityName.GL_VOUCHER,
            PERM_MODIFY) == 1;
        if (canModify) {
            showParameter.setBillStatus(BillOperationStatus.EDIT);
            showParameter.setStatus(OperationStatus.EDIT);
        } else {
            showParameter.setBillStatus(BillOperationStatus.VIEW);
            showParameter.setStatus(OperationStatus.VIEW);
        }
        // hasRight does not depend on canModify and is set the same way in both statuses.
        showParameter.setHasRight(hasRight);
        view.showForm(showParameter);
    }

}
