/*
 * Stand-in for the host platform: reads accounting periods (bd_period).
 */
package kd.fi.bd.business.service;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class PeriodService {

    /**
     * The period's end date, or null when there is no such period.
     */
    public static Date getEndDate(long periodId) {
        DynamicObject period = BusinessDataServiceHelper.loadSingle(periodId, "bd_period");
        return period == null ? null : period.getDate("enddate");
    }
}
