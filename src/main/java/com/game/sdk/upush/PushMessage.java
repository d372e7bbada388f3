/*
 * A plain holder with getters only; fields absent from the data stay null, so callers check the
 * maps before reading a language.
 */
package com.game.sdk.upush;

import java.util.Map;

/** A push's data, read by Gson from the data map: its type and its texts by language. */
public class PushMessage {

    private String type;
    private Map<String, String> localizedTitles;
    private Map<String, String> localizedBodies;

    public String getType() {
        return type;
    }

    public Map<String, String> getLocalizedTitles() {
        return localizedTitles;
    }

    public Map<String, String> getLocalizedBodies() {
        return localizedBodies;
    }
}
