/*
 * Stand-in for Facebook's CallbackManager (a sign-in service, not rebuilt): hands an activity
 * result to the handler registered for its request code.
 */
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * A concrete class here, while Facebook's CallbackManager is an interface whose Factory returns an
 * internal implementation.
 */
public class CallbackManager {

    /** Reads the result of one request code. */
    public interface Handler {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Handler> handlers = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void register(int requestCode, Handler handler) {
        handlers.put(requestCode, handler);
    }

    /** Returns whether a handler took the result. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Handler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }
}
