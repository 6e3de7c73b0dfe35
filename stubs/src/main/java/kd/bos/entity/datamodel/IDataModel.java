/*
 * Stand-in for the host platform: the field values of a form, implemented by the host.
 */
package kd.bos.entity.datamodel;

public interface IDataModel {

    Object getValue(String name);

    void setValue(String name, Object value);
}
