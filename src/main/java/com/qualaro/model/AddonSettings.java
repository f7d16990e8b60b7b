/*
 * Holds addon flags and values as static mutable fields shared across the process. The booleans
 * start false, the URLs start empty, and giftWrapperProduct and addonConfigJson stay null until
 * set. The nested objects are built eagerly. So newAddonObject.getClientCaching().getAndroid()
 * yields a Platform with caching off and cacheInSeconds zero, unless newAddonObject is replaced.
 */
package com.qualaro.model;

import org.json.JSONObject;

/** Flags and values of the store's addons, filled from its config. */
public class AddonSettings {
    public static boolean shopifyMarketsEnabled;
    public static boolean developerModeEnabled;
    public static boolean multiLanguageEnabled;
    public static boolean inHousePushEnabled;
    public static boolean dataMigrationEnabled;
    public static boolean isDeviceRegistered;
    public static boolean giftWrapperEnabled;
    public static OrderItem giftWrapperProduct;
    public static String inHouseEventsBaseUrl = "";
    public static String inHouseRegisterBaseUrl = "";
    public static String klaviyoUrl = "";
    public static JSONObject addonConfigJson;
    public static NewAddonObject newAddonObject = new NewAddonObject();

    public static class NewAddonObject {
        private ClientCaching clientCaching = new ClientCaching();

        public ClientCaching getClientCaching() {
            return clientCaching;
        }
    }

    public static class ClientCaching {
        /**
         * Only an android platform entry exists.
         */
        private Platform android = new Platform();

        public Platform getAndroid() {
            return android;
        }
    }

    public static class Platform {
        public boolean enabled;
        /**
         * Zero by default; no range is enforced here.
         */
        public int cacheInSeconds;

        public boolean getEnabled() {
            return enabled;
        }

        public int getCacheInSeconds() {
            return cacheInSeconds;
        }
    }
}
