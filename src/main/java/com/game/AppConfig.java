/*
 * Holds umengAppKey, a mutable static string readable anywhere in the app.
 */
package com.game;

/** App-wide settings. */
public class AppConfig {
    public static String umengAppKey = "umeng-app-key";
}
