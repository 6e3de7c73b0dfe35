/*
 * Serializable holder for manual reconciliation data: a list and a Long-keyed map of
 * RecordManualVo entries plus debit and credit totals. Callers fill the list, map and totals
 * themselves; nothing here keeps the totals in step with the entries.
 */
package kd.fi.ict.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManualReconciliationVo implements Serializable {
    private static final long serialVersionUID = -1393505467319042231L;
    private List<RecordManualVo> recordManualList;
    /**
     * Totals start at zero rather than null, so a caller can add to them without a null check
     * unless a setter stores null.
     */
    private BigDecimal debitTotal = BigDecimal.ZERO;
    private BigDecimal creditTotal = BigDecimal.ZERO;
    /**
     * Never initialized here, so the getter returns null until a map is set.
     */
    private Map<Long, RecordManualVo> recordManuaMap;

    public Map<Long, RecordManualVo> getRecordManuaMap() {
        return recordManuaMap;
    }

    public void setRecordManuaMap(Map<Long, RecordManualVo> recordManuaMap) {
        this.recordManuaMap = recordManuaMap;
    }

    public List<RecordManualVo> getRecordManualList() {
        // Created on first read, and the stored list itself is returned, so entries a caller adds
        // to it stay in this object.
        if (null == recordManualList) {
            recordManualList = new ArrayList<>(10);
        }
        return recordManualList;
    }

    public void setRecordManualList(List<RecordManualVo> recordManualList) {
        this.recordManualList = recordManualList;
    }

    public BigDecimal getDebitTotal() {
        return debitTotal;
    }

    public void setDebitTotal(BigDecimal debitTotal) {
        this.debitTotal = debitTotal;
    }

    public BigDecimal getCreditTotal() {
        return creditTotal;
    }

    public void setCreditTotal(BigDecimal creditTotal) {
        this.creditTotal = creditTotal;
    }
}
