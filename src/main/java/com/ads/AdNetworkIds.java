/*
 * Assigns fixed integer ids to ad networks and converts between those ids and lowercase network
 * names. idOf and nameOf are separate switch tables, so a network added to one has to be added to
 * the other to convert in both directions.
 */
package com.ads;

public class AdNetworkIds {
    /**
     * Ids are not contiguous: 5, 6 and 13 have no constant, and the values run up to 19.
     */
    public final static int BAT = 1;
    public final static int FACEBOOK = 2;
    public final static int ADMOB = 3;
    public final static int MOBVISTA = 4;
    public final static int INMOBI = 7;
    public final static int YEAHMOBI = 8;
    public final static int APPLOVIN = 9;
    public final static int VUNGLE = 10;
    public final static int ADCOLONY = 11;
    public final static int HEYZAP = 12;
    public final static int UNITY = 14;
    public final static int IRON_SOURCE = 15;
    public final static int MOB_POWER = 16;
    public final static int VUNGLE_2 = 17;
    public final static int ADX = 18;
    public final static int TOPON = 19;

    /**
     * Matching is exact and case-sensitive because a switch on a String compares with equals, so
     * "Admob" gives -1.
     */
    public static int idOf(String adnetworkName){
        // A null name returns -1 here because switching on a null String would throw
        // NullPointerException.
        if (adnetworkName == null) return -1;
        switch (adnetworkName){
            case "bat":return BAT;
            case "facebook":return FACEBOOK;
            case "admob":return ADMOB;
            case "mobvista":return MOBVISTA;
            case "inmobi":return INMOBI;
            case "yeahmobi":return YEAHMOBI;
            case "applovin":return APPLOVIN;
            case "vungle":return VUNGLE;
            case "adcolony":return ADCOLONY;
            case "heyzap":return HEYZAP;
            case "unity":return UNITY;
            case "iron_source":return IRON_SOURCE;
            case "mobpower":return MOB_POWER;
            case "adx":return ADX;
            case "topon":return TOPON;
            default:break;
        }
        return -1;
    }

    /**
     * Ids with no case, such as 5, 6 or 13, return "unknown" rather than null.
     */
    public static String nameOf(int adnetworkType){
        switch (adnetworkType){
            case BAT: return "bat";
            case FACEBOOK:return "facebook";
            case ADMOB:return "admob";
            case MOBVISTA:return "mobvista";
            case INMOBI:return "inmobi";
            case YEAHMOBI:return "yeahmobi";
            case APPLOVIN:return "applovin";
            case VUNGLE_2:return "vungle";
            case ADCOLONY:return "adcolony";
            case HEYZAP:return "heyzap";
            case UNITY:return "unity";
            case MOB_POWER:return "mobpower";
            case IRON_SOURCE:return "iron_source";
            case ADX:return "adx";
            case TOPON:return "topon";
            default:return "unknown";
        }
    }
}
