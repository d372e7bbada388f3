/*
 * One method that returns request parameters as a map from string to string.
 */
package app.config;

import java.util.Map;

/** A source of request parameters. */
public interface ParamSource
{
    Map<String, String> getParams();
}
