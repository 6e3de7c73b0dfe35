/*
 * Checks how VoucherUtils.hyperLinkSingleVoucher opens a voucher: the form id, key and tab style
 * it sets, and whether the status is edit or view. The data rule that a test inserts into
 * perm_datarule is deleted after each test, so later tests start without it.
 */
package kd.fi.ict.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.fi.ict.HostData;

class VoucherUtilsTest {

    @BeforeAll
    static void seed() {
        HostData.seed();
    }

    @AfterEach
    void dropRule() {
        DB.execute(DBRoute.of("gl"), "delete from perm_datarule", null);
    }

    private static BillShowParameter open(long orgId, long voucherId) {
        // A one-slot array lets the anonymous view hand back the parameter passed to showForm; it
        // stays null if showForm is never called, and the fake view has no model.
        BillShowParameter[] shown = new BillShowParameter[1];
        VoucherUtils.hyperLinkSingleVoucher(orgId, voucherId, new IFormView() {
            @Override
            public IDataModel getModel() {
                return null;
            }

            @Override
            public void showForm(BillShowParameter parameter) {
                shown[0] = parameter;
            }
        });
        return shown[0];
    }

    @Test
    void opensInEditOnlyWithRuleAndPermission() {
        BillShowParameter edit = open(100L, 1L);
        assertEquals("gl_voucher", edit.getFormId());
        assertEquals(1L, edit.getPkId());
        assertEquals(ShowType.MainNewTabPage, edit.getOpenStyle().getShowType());
        assertEquals(OperationStatus.EDIT, edit.getStatus());
        // The same voucher opened for org 200 is expected in view mode.
        assertEquals(OperationStatus.VIEW, open(200L, 1L).getStatus());

        // Adds a modify rule "fid <> 1" for gl_voucher; after it, voucher 1 is expected in view
        // mode while voucher 2, which the rule still matches, opens in edit mode.
        DB.execute(DBRoute.of("gl"), "insert into perm_datarule values (?, ?, ?, ?)",
                new Object[] {"83bfebc8000017ac", "gl_voucher", "modify", "fid <> 1"});
        assertEquals(OperationStatus.VIEW, open(100L, 1L).getStatus());
        assertEquals(OperationStatus.EDIT, open(100L, 2L).getStatus());
    }
}
