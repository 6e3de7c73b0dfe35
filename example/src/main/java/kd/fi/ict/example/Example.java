/*
 * Plays the host's part: sets the current user and org, seeds the stand-in database, and calls
 * three jobs of the library, printing what they return.
 */
package kd.fi.ict.example;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.ict.accsys.AccountBookInfo;
import kd.fi.ict.lock.Lock;
import kd.fi.ict.lock.LockKey;
import kd.fi.ict.util.PeriodUtil;

public class Example {

    public static void main(String[] args) {
        // ContextUtil.getUserId reads the user id set here from RequestContext, so the context has
        // to be filled before any of the library calls below run.
        RequestContext.get().setCurrUserId(7L);
        RequestContext.get().setOrgId(100L);
        // Seeds the database from example-data.sql with H2's RUNSCRIPT before any query. The route
        // name has no effect, since DBRoute.of returns the same route for every name.
        DB.execute(DBRoute.of("gl"), "runscript from 'classpath:/example-data.sql' charset 'UTF-8'", null);

        // The book's current period id and org id are used by the period lookups and the lock call
        // below.
        AccountBookInfo book = AccountBookInfo.of(100L, 2L);
        System.out.println("book: " + book + "; orgName:" + book.getOrgName() + "; curperiod ends " + book.getCurperiodEndDate());

        // previous and next are read without a null check, so the seeded data must hold a period
        // on both sides of the book's current period.
        DynamicObject previous = PeriodUtil.getPreviousPeriod(book.getCurPeriodId());
        DynamicObject next = PeriodUtil.getNextPeriod(book.getCurPeriodId());
        System.out.println("previous period: " + previous.getLong("id") + ", year " + previous.getInt("periodyear")
                + " number " + previous.getInt("periodnumber"));
        System.out.println("next period: " + next.getLong("id") + ", year " + next.getInt("periodyear")
                + " number " + next.getInt("periodnumber"));

        // Lock.tryLock takes the AccountRec lock for the org pair formed by the book's org and org
        // 200. It runs the handler inside the lock's transaction, and done reports the value that
        // tryLock returns.
        boolean done = Lock.tryLock(book.getOrgId(), 200L, LockKey.AccountRec,
                () -> System.out.println("reconciling org pair " + book.getOrgId() + "-200 under the lock"));
        System.out.println("tryLock returned " + done);
    }
}
