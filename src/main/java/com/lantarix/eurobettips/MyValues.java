/*
 * Holds a process-wide map from names to objects, which screens use to pass data such as the
 * tapped item under "itemdata". It also keeps constant ad and analytics identifiers that the tab
 * fragments read through getters.
 */
package com.lantarix.eurobettips;

import java.util.HashMap;
import java.util.Map;

public class MyValues {
    private static Map<String, Object> values;

    /**
     * Creates the map only once, so repeated calls keep existing entries. getObject and putObject
     * use the map directly, so init must run before either.
     */
    public static void init() {
        if (null == values) {
            values = new HashMap<String, Object>();
        }
    }

    /**
     * Returns null for a name that was never stored.
     */
    public static Object getObject(String name) {
        return values.get(name);
    }

    public static void putObject(Object value, String name) {
        values.put(name, value);
    }

    private final static String AD_BANNER_UNIT_ID = "YOUR_AD_BANNER_UNIT_ID";
    private final static String AD_INTERS_UNIT_ID = "YOUR_AD_INTERSTITIAL_UNIT_ID";
    private final static String ANALYTICS_ID = "YOUR_ANALYTICS_ID";

    public static String GetAdBannerID() {
        return AD_BANNER_UNIT_ID;
    }

    public static String GetAdIntersID() {
        return AD_INTERS_UNIT_ID;
    }

    public static String GetAnalyticsID() {
        return ANALYTICS_ID;
    }
}
