/*
 * Wraps android.util.Log for one tag, putting a bracketed prefix before each message and
 * formatting any arguments with String.format in Locale.US. Verbose and debug output is gated by
 * the lowest level enabled for the tag, read once at construction, while info, warn, error and wtf
 * calls always log.
 */
package logging;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

public class TaggedLogger
{
    private final String prefix;
    private final String mTag;
    private final GmsLogger gmsLogger;
    private final int logLevel;

    public TaggedLogger(String tag, String... prefixes)
    {
        this(tag, buildPrefix(prefixes));
    }

    private static String buildPrefix(String... prefixes)
    {
        // No prefixes gives an empty prefix; ("a", "b") gives "[a,b] " with a trailing space.
        if (prefixes.length == 0)
        {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        for (String s : prefixes)
        {
            // A length above 1 means something follows the opening bracket, so commas go only
            // between entries; an empty first entry leaves no comma after it.
            if (builder.length() > 1)
            {
                builder.append(",");
            }
            builder.append(s);
        }
        builder.append(']').append(' ');
        return builder.toString();
    }

    private TaggedLogger(String tag, String prefix)
    {
        this.prefix = prefix;
        this.mTag = tag;
        this.gmsLogger = new GmsLogger(tag);
        // Lowest priority enabled for this tag, or 8 when none is enabled
        int level;
        for (level = Log.VERBOSE; level <= Log.ASSERT && !Log.isLoggable(this.mTag, level); level++)
        {
        }
        // The level is read only here, so later changes to the tag's loggable level are not seen
        // by this logger.
        this.logLevel = level;
    }

    /**
     * For example, with DEBUG (3) the lowest enabled level, VERBOSE (2) is off and DEBUG and
     * higher are on; a logLevel of 8 turns off every gated call.
     */
    public boolean isLoggable(int level)
    {
        return this.logLevel <= level;
    }

    public void v(String message, Object... args)
    {
        if (isLoggable(Log.VERBOSE))
        {
            Log.v(this.mTag, format(message, args));
        }
    }

    public void d(String message, Object... args)
    {
        if (isLoggable(Log.DEBUG))
        {
            Log.d(this.mTag, format(message, args));
        }
    }

    public void i(String message, Object... args)
    {
        Log.i(this.mTag, format(message, args));
    }

    public void w(String message, Object... args)
    {
        Log.w(this.mTag, format(message, args));
    }

    public void e(String message, Object... args)
    {
        Log.e(this.mTag, format(message, args));
    }

    public void errorWithCause(String message, Throwable throwable, Object... args)
    {
        Log.e(this.mTag, format(message, args), throwable);
    }

    public void wtfWithCause(String message, Throwable throwable, Object... args)
    {
        Log.wtf(this.mTag, format(message, args), throwable);
    }

    public void wtf(Throwable throwable)
    {
        Log.wtf(this.mTag, throwable);
    }

    private final String format(String message, Object... args)
    {
        // Without arguments the message is used as is, so a literal % needs no escaping; with
        // arguments it has to be a valid format string.
        if ((args != null) && (args.length > 0))
        {
            message = String.format(Locale.US, message, args);
        }
        return this.prefix.concat(message);
    }
}
