/*
 * Stand-in for the host platform: a form page, implemented by the host.
 */
package kd.bos.form;

import kd.bos.bill.BillShowParameter;
import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {

    IDataModel getModel();

    void showForm(BillShowParameter parameter);
}
