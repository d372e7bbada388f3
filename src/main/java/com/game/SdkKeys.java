package com.game;

/** Keys of the ad SDKs. */
public class SdkKeys {
    /** The mediation SDK's app key. */
    public static String appKey = "mediation-app-key";
}
