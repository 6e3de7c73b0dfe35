/*
 * Stand-in for the host platform: the type of a DataSet column, read from the SQL type of a query
 * column or from a value.
 */
package kd.bos.algo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Types;

import kd.bos.algo.datatype.BigDecimalType;
import kd.bos.algo.datatype.BooleanType;
import kd.bos.algo.datatype.IntegerType;
import kd.bos.algo.datatype.LongType;
import kd.bos.algo.datatype.StringType;

public class DataType implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final LongType LongType = new LongType();
    public static final IntegerType IntegerType = new IntegerType();
    public static final BigDecimalType BigDecimalType = new BigDecimalType();
    public static final StringType StringType = new StringType();
    public static final BooleanType BooleanType = new BooleanType();
    public static final DataType DateType = new DataType("Date");
    public static final DataType AnyType = new DataType("Any");

    private final String name;

    protected DataType(String name) {
        this.name = name;
    }

    public static DataType of(int sqlType) {
        switch (sqlType) {
            case Types.BIGINT:
                return LongType;
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
                return IntegerType;
            case Types.DECIMAL:
            case Types.NUMERIC:
            case Types.DOUBLE:
                return BigDecimalType;
            case Types.CHAR:
            case Types.VARCHAR:
                return StringType;
            case Types.BOOLEAN:
                return BooleanType;
            case Types.DATE:
            case Types.TIMESTAMP:
                return DateType;
            default:
                return AnyType;
        }
    }

    public static DataType of(Object value) {
        if (value instanceof Long) {
            return LongType;
        } else if (value instanceof Integer) {
            return IntegerType;
        } else if (value instanceof BigDecimal) {
            return BigDecimalType;
        } else if (value instanceof String) {
            return StringType;
        } else if (value instanceof Boolean) {
            return BooleanType;
        }
        return value instanceof java.util.Date ? DateType : AnyType;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DataType && name.equals(((DataType) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
