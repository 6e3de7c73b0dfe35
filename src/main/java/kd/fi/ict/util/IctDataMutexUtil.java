/*
 * Takes and releases platform data-mutex locks on a batch of bill ids of one entity, always with
 * the modify operation and the default_netctrl group. requireMutex sends one strict lock request
 * per id and returns a message for each id it could not lock, naming the holder and the lock time
 * when lock info exists; an empty map means every id was locked. batchRelease sends matching
 * release requests and only logs the ids it fails to release. Release must use the same entity key
 * and ids that were locked.
 */
package kd.fi.ict.util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mutex.DataMutex;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * 数据对象互斥锁公共操作类
 */
public class IctDataMutexUtil {

    private static Log logger = LogFactory.getLog(IctDataMutexUtil.class);

    /**
     * 格式化时间字符
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Formats lock timestamps into the failure messages, one formatter per thread since
     * SimpleDateFormat is not thread-safe.
     */
    private static ThreadLocal<SimpleDateFormat> timesdf = ThreadLocal.withInitial(() -> new SimpleDateFormat(TIME_FORMAT));
    /**
     * 互斥锁字段
     */
    private static final String MUTEX_DATAOBJID = "dataObjId";
    /**
     * Together with MUTEX_DATAOBJID, these are the keys of each request map passed to
     * DataMutex.batchrequire and batchRelease.
     */
    private static final String MUTEX_GROUPID = "groupId";
    private static final String MUTEX_ENTITYKEY = "entityKey";
    private static final String MUTEX_OPERATIONKEY = "operationKey";
    private static final String MUTEX_ISSTRICT = "isStrict";

    /**
     * billids must not be null; an empty set sends an empty request list. The result is keyed by
     * bill id and holds failures only.
     */
    public static Map<Long, String> requireMutex(String entityKey, Set<Long> billids) {
        // 申请数据对象互斥锁
        Map<Long, String> returnMsg = new HashMap<>(billids.size());
        boolean isStrict = true;
        String netGroupId = "default_netctrl";
        List<Map<String, Object>> mutexRequireList = new ArrayList<Map<String, Object>>(billids.size());
        // Each id is sent as its decimal string, which is why result keys are turned back into ids
        // with Long.valueOf.
        for (Long billid : billids) {
            Map<String, Object> requireParam = new HashMap<String, Object>(8);
            requireParam.put(MUTEX_DATAOBJID, billid.toString());
            requireParam.put(MUTEX_GROUPID, netGroupId);
            requireParam.put(MUTEX_ENTITYKEY, entityKey);
            requireParam.put(MUTEX_OPERATIONKEY, "modify");
            requireParam.put(MUTEX_ISSTRICT, isStrict);
            mutexRequireList.add(requireParam);
        }
        // Caches holder names within this call, so a user who holds many of the ids is loaded only
        // once.
        Map<Long, String> userMap = new HashMap<>(4);
        // try-with-resources closes the mutex client; an IOException from it is wrapped below.
        try (DataMutex dataMutex = DataMutex.create()) {
            Map<String, Boolean> mutexResult = dataMutex.batchrequire(mutexRequireList);
            for (Map.Entry<String, Boolean> mutexItem : mutexResult.entrySet()) {
                String objId = mutexItem.getKey();
                Boolean ret = mutexItem.getValue();
                Long ID = Long.valueOf(objId);
                // Only ids whose lock request failed get a message; the ids that were locked are
                // left out of the map.
                if (!ret) {
                    // Lock info for the current holder, looked up with the same id, group and
                    // entity key as the request.
                    Map<String, String> lockInfo = dataMutex.getLockInfo(objId, netGroupId, entityKey);
                    StringBuilder sb = new StringBuilder();
                    if (lockInfo != null) {
                        sb.append(ResManager.loadKDString("该对象被用户", "IctDataMutexUtil_0",
                                "fi-ict-common", new Object[0]));
                        Long userid = Long.valueOf(lockInfo.get("userid"));
                        // A user that cannot be loaded is not cached, so that user is looked up
                        // again for each later failed id.
                        if (Objects.isNull(userMap.get(userid))) {
                            DynamicObject userObj = BusinessDataServiceHelper
                                    .loadSingleFromCache(userid, "bos_user", "name");
                            if (userObj != null) {
                                userMap.put(userid, userObj.getString("name"));
                            }
                        }
                        sb.append(userMap.get(userid));
                        // lockedTime is read as epoch milliseconds; the message becomes prefix,
                        // user name, then "在" and the formatted time when present, then "锁定".
                        String timeStr = lockInfo.get("lockedTime");
                        if (timeStr != null) {
                            Long timeL = Long.parseLong(timeStr);
                            if (timeL != null) {
                                sb.append(ResManager.loadKDString("在", "IctDataMutexUtil_1",
                                        "fi-ict-common", new Object[0])).append(timesdf.get().format(new Date(timeL)));
                            }
                        }
                        sb.append(ResManager.loadKDString("锁定", "IctDataMutexUtil_2",
                                "fi-ict-common", new Object[0]));
                    } else {
                        // Without lock info, a fixed generic message is used instead of naming the
                        // holder.
                        sb.append(ResManager.loadKDString("该对象被用户锁定", "IctDataMutexUtil_3",
                                "fi-ict-common", new Object[0]));
                    }
                    returnMsg.put(ID, sb.toString());
                }
            }
        } catch (IOException e) {
            // An I/O failure of the mutex client is rethrown as a KDException with code
            // MUTEX_REQUIRE_ERROR and the original message.
            throw new KDException(e,
                    new ErrorCode("MUTEX_REQUIRE_ERROR",
                            String.format(
                                    ResManager.loadKDString("申请数据对象互斥锁出错：%s。", "IctDataMutexUtil_4", "fi-ict-common",
                                            new Object[0]),
                                    e.getMessage())));
        }
        return returnMsg;
    }

    /**
     * 批量释放数据对象互斥锁
     *
     * @param entityNumber 释放对象
     * @param lockIDs      释放ID
     */
    public static void batchRelease(String entityNumber, Set<Long> lockIDs) {
        // 批量释放数据对象互斥锁
        String netGroupId = "default_netctrl";
        // An empty set sends nothing and opens no mutex client; a null set throws
        // NullPointerException.
        if (!lockIDs.isEmpty()) {
            List<Map<String, Object>> mutexRequireList = new ArrayList<Map<String, Object>>(lockIDs.size());
            for (Long lockID : lockIDs) {
                Map<String, Object> requireParam = new HashMap<String, Object>(8);
                requireParam.put(MUTEX_DATAOBJID, lockID.toString());
                requireParam.put(MUTEX_GROUPID, netGroupId);
                requireParam.put(MUTEX_ENTITYKEY, entityNumber);
                // Group, entity and operation must match the values used in requireMutex; no
                // isStrict entry is sent on release.
                requireParam.put(MUTEX_OPERATIONKEY, "modify");
                mutexRequireList.add(requireParam);
            }
            try (DataMutex dataMutex = DataMutex.create()) {
                Map<String, Boolean> releaseResult = dataMutex.batchRelease(mutexRequireList);
                for (Map.Entry<String, Boolean> releaseItem : releaseResult.entrySet()) {
                    boolean releaseRet = releaseItem.getValue();
                    String objId = releaseItem.getKey();
                    // A failed release is only logged; callers get no signal that a lock may still
                    // be held.
                    if (!releaseRet) {
                        logger.info("释放数据对象[" + objId + "]互斥锁失败.");
                    }
                }
            } catch (IOException e) {
                // Release I/O errors reuse the MUTEX_REQUIRE_ERROR code, with their own localized
                // message.
                throw new KDException(e,
                        new ErrorCode("MUTEX_REQUIRE_ERROR",
                                String.format(
                                        ResManager.loadKDString("释放数据对象互斥锁出错（异常信息：%1$s）。", "IctDataMutexUtil_5",
                                                "fi-ict-common", new Object[0]),
                                        e.getMessage())));
            }
        }
    }
}
