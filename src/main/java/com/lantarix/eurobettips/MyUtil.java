/*
 * Rewrites English betting-tip labels into display text, using localized strings from resources.
 */
package com.lantarix.eurobettips;

import android.content.Context;

public class MyUtil {

    public static String GetLocaleTips(Context context, String tips) {
        // The replacements run in order, so "Over 2.5 Goals" first loses " Goals" and then becomes
        // the over string followed by " 2.5". A null tips throws.
        return tips.replace(" Goals", "").replace("Over", context.getString(R.string.over)).replace("Under", context.getString(R.string.under)).replace("BTTS - Yes", context.getString(R.string.bttsyes))
                .replace("BTTS - No", context.getString(R.string.bttsno))
                .replace("Home Win", "1").replace("Home win", "1")
                .replace("Away Win", "2").replace("Away win", "2");
    }
}
