/*
 * Supplies the default time zone id, read once at construction, and a timestamp refreshed on every
 * getParams call. The method is synchronized because it writes into the same map it returns.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

// 时区与时间戳参数
public final class TimeParams implements ParamSource
{
    private Map<String, String> params = new HashMap<String, String>(2);

    public TimeParams()
    {
        params.put("timezone_id", TimeZone.getDefault().getID());
    }

    @Override
    public final synchronized Map<String, String> getParams()
    {
        // 毫秒转成秒
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
