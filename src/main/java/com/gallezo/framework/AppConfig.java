/*
 * Holds process-wide mutable settings as public statics: feature switches, SDK ids and keys, ad
 * unit ids and the current login state. Any class can read or overwrite them directly, with no
 * synchronization. Values set at runtime, such as LoginToken and fl_user_id, live only in memory.
 */
package com.gallezo.framework;

public class AppConfig {

    public static boolean isGooglePlay = false;

    public static boolean isOpenAD = true;

    /**
     * A boxed Boolean, unlike the other flags, so it can hold null.
     */
    public static Boolean isShowSplash = true;

    public static String App_Id = "YOUR_APP_ID";
    public static String App_Key = "YOUR_APP_KEY";

    /**
     * Ad unit ids, one per ad format.
     */
    public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";
    public static String REWARDED_VIDEO_ID = "YOUR_REWARDED_VIDEO_ID";
    public static String Banner_ID = "YOUR_BANNER_ID";
    public static String NATIVE_ID = "YOUR_NATIVE_ID";
    public static String SPLASH_ID = "YOUR_SPLASH_ID";

    /**
     * Switches for the attribution and analytics features.
     */
    public static boolean isOpenDataAttribution = true;
    public static boolean isOpenDataAnalytics = true;


    public static String TalkingDataKey = "YOUR_TALKINGDATA_KEY";

    public static String TenJinApiKey = "YOUR_TENJIN_API_KEY";


    public static String UmengAppKey = "YOUR_UMENG_APP_KEY";


    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Runtime login state, empty until login sets it.
     */
    public static String LoginToken = "";
    /**
     * Empty means no user; RewardedVideoAD.loadAd calls equals on it, so it must stay non-null.
     */
    public static String fl_user_id = "";
    public static boolean GameInit = false;


    public static String ALI_APP_KEY = "YOUR_ALI_APP_KEY";

    /**
     * SM_ORG_KEY, SM_APP_KEY and SM_PUB_KEY go into SmAntiFraud.SmOption in ShumeiDevice.init as
     * organization, app id and public key.
     */
    public static String SM_ORG_KEY = "YOUR_SM_ORG_KEY";
    public static String SM_APP_KEY = "default";
    public static String SM_PUB_KEY = "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjExMDA5MDMzMDA4WhcNNDExMDA0MDMzMDA4WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCTcePenA0dh8bRQAI8aeW1QZ8xgCc8UOLLnWJS/tY5XeYVQgw72JHE1LisVOL1YSRz5X2SEmIW6oskgVh8NWbk0EM3hrKgPGJajXX+ZPEb5lmxIKqYzTk+RpP8o8zKv4lKl2dYhjRFoAvuKqxVR+iwuUrUmtu4wFE5qjHT+gD7qjxd5DCAeFVWouyYlF7SDjxVehmLtyvih2SIXFtxaKCSTtneVHeqHrkoRiZfLNuKgzI7hY/M7fvpg14152aVd35qwNe2EfUgk4BuGqaqjktzNViRLIcEYVY8r8VR6IyBmXFBjuvuTrjvmM5YF5PCzBQpxu4BzUml1xteCH4wZ0cRAgMBAAGjUDBOMB0GA1UdDgQWBBTGf0zHqU5QEtK6ro7JGLCugnUjDzAfBgNVHSMEGDAWgBTGf0zHqU5QEtK6ro7JGLCugnUjDzAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQCRj5RczNJ5aFpt3DaWvV0UzDJ0xjeZi8wVEvs6f9lk/RmcHUmcD0YVW4NWMzqMh0AWpV8VlJG7Qf4uaWfec8YdXDj7EAGKnVBHfEOGqLqqP6eYOTCN97kifrFlzKS/6yRAtRuCwSZK2heXDspgU4ynVI1TBuu8/ITfhgdIhjKZDCHto0CPbNELPEChUbVUrlT13HeSPb+Q8Pn0wENGLjSRa3Y0JFljqqbH7xre17kT9mddigkEhVsAG+FP6t3a9e0t3FEQwQ9wRaYA6Ky9ORZVQzE7zwC9ivh3kYCZt/D4R1J8SpN+KdKiORGFX3xoXcYzPosjn0NlYznM8jcLYrR4";
    public static String SM_AIN_KEY = "YOUR_SM_AIN_KEY";


    public static String Umeng_App_Maste = "YOUR_UMENG_APP_MASTER_SECRET";
}
