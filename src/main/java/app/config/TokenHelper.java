/*
 * Static shortcut that asks the platform singleton's token provider for the token of the given
 * endpoint.
 */
package app.config;

import platform.Platform;

public final class TokenHelper
{
    public static String buildToken(Platform.Request.Endpoint endpoint)
    {
        return Platform.getInstance().getTokenProvider().getToken(endpoint);
    }
}
