/*
 * Reads per-organization application parameters and caches each result in ThreadCache, so repeated
 * calls with the same arguments reuse the first answer. getBooleanParam and getSystemParamSettings
 * both load the parameter for the organization through an AppParam.
 */
package kd.fi.ict.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.cache.ThreadCache;
import kd.bos.entity.param.AppParam;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.ict.cache.CacheKey;
import kd.fi.ict.constant.IctConstants;
import kd.fi.ict.enums.CacheKeyPrefix;

public class SystemParamHelper {

    public static boolean getBooleanParam(String paramKey, long orgId, boolean defVal) {
        CacheKey key = CacheKey.getCacheKey(CacheKeyPrefix.SYS_PARAM, paramKey, orgId, defVal);
        // The key includes defVal, so calls with different defaults are cached apart.
        // Boolean.parseBoolean yields true only for "true" in any case, so "1" gives false, and a
        // missing parameter gives defVal.
        return (Boolean)ThreadCache.get(key.toString(), ()-> {
            final AppParam param = new AppParam(IctConstants.ICT_BIZAPPID, "10", orgId, 0L);
            final Object params = SystemParamServiceHelper.loadAppParameterFromCache(param, paramKey);
            if (null != params) {
                return Boolean.parseBoolean(params.toString());
            }
            return defVal;
        });
    }


    public static <T> List<T> getSystemParamSettings(String paramKey, long orgId, final Class<T> clazz) {

        return (List<T>)ThreadCache.get("Ict_getSystemParamSetting_" + paramKey + orgId, ()-> {
            final Object paramVal = getObjectParam(paramKey, orgId);
            if (paramVal == null) {
                return Collections.emptyList();
            }
            String paramValStr = paramVal.toString();
            if (StringUtils.isBlank(paramValStr)) {
                return Collections.emptyList();
            }
            // The value is split on commas, trimmed and stripped of empty tokens, so " a, ,b "
            // becomes [a, b]; each token is a String cast to clazz, so clazz must accept String.
            return Arrays.stream(paramValStr.split(",")).map(String::trim).filter(StringUtils::isNotEmpty).map(clazz::cast).collect(Collectors.toList());
        });

    }

    private static Object getObjectParam(String paramKey, long orgId) {
        // The "getObjectParam" suffix keeps these cache entries apart from the keys
        // getBooleanParam builds.
        final CacheKey key = CacheKey.getCacheKey(CacheKeyPrefix.SYS_PARAM, paramKey, orgId, "getObjectParam");
        return ThreadCache.get(key.toString(), ()-> {
            final AppParam param = new AppParam(IctConstants.ICT_BIZAPPID, "10", orgId, 0L);
            return SystemParamServiceHelper.loadAppParameterFromCache(param, paramKey);
        });
    }
}
