/*
 * Stand-in for the obfuscated Gson class that the game ships: hands each call on to the real Gson.
 */
package com.google.gson;

public class f_2 {

    private final Gson gson = new GsonBuilder().setLenient().create();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    /** fromJson. */
    public <T> T d(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /** Called once at start with the app's package; the real library keeps nothing from it. */
    public static void g(String packageName, boolean debug) {
    }
}
