package com.qualaro.model;

/** App-wide settings; plain values for this build, set at start-up from the store's config. */
public class AppConstants {
    public static final String EMPTY_STRING = "";
    /**
     * Read when each login or registration call executes, so a change also reaches calls made
     * earlier but not yet run.
     */
    public static String APP_ID = "qualaro-demo";
    public static String QUALARO_VERSION = "4.5";
    public static String BUY_BUTTON_COLOR = "#1E88E5";
    public static String PRIMARY_COLOR = "#FFFFFF";
    public static String ACCENT_COLOR = "#FF5722";
    public static String PRIVATE_DELIVERY_DATE_TEXT_COLOR = "";
    /** Source of the push that opened the app; cleared after the first other event is sent. */
    public static String PUSH_SOURCE = "";
    public static String KLAVIYO_COOKIE = "";
    public static boolean HAS_PREVIEW_MODE_ENABLED = false;
}
