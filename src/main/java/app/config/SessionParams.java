/*
 * Creates one random UUID per instance as session_id, so the id stays fixed for the object's
 * lifetime. getParams returns the same immutable single-entry map on every call.
 */
package app.config;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

// 包含session_id的参数
public final class SessionParams implements ParamSource
{
    // session_id,生成一个随机UUID
    private final Map<String, String> params = Collections.singletonMap("session_id", UUID.randomUUID().toString());

    @Override
    public final synchronized Map<String, String> getParams()
    {
        return params;
    }
}
