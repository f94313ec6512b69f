/*
 * Holds mutable ad state as public static fields, each starting false or 0.
 */
package com.obvabex.dailytodonotes.ads;

public class AdsConstants {
    public static Boolean consentAnswer = false;
    public static Boolean adsFlag = false;
    public static Integer adsCounter = 0;

    public static boolean adsLoaded = false;
}
