/*
 * Stand-in for the host platform: a list page, implemented by the host.
 */
package kd.bos.list;

public interface IListView {

    String getBillFormId();
}
