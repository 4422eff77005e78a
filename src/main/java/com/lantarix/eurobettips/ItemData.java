/*
 * Holds one match read from a JSON object of a prediction answer; the constructor copies seven
 * string fields once and the getters only return them, so an instance never changes after it is
 * built.
 */
package com.lantarix.eurobettips;

import org.json.JSONObject;

/**
 * One match of a prediction answer, filled from the keys of the same names.
 */
public class ItemData {
    private final String match_name;
    private final String league_name;
    private final String sport_photo;
    private final String league_flag;
    private final String odds;
    private final String tips;
    private final String match_time;

    /**
     * optString turns a missing key into an empty string and a non-string value into its text, so
     * a numeric odds of 1.85 is kept as "1.85".
     */
    ItemData(JSONObject match) {
        match_name = match.optString("match_name");
        league_name = match.optString("league_name");
        sport_photo = match.optString("sport_photo");
        league_flag = match.optString("league_flag");
        odds = match.optString("odds");
        tips = match.optString("tips");
        match_time = match.optString("match_time");
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getLeague_name() {
        return league_name;
    }

    public String getSport_photo() {
        return sport_photo;
    }

    public String getLeague_flag() {
        return league_flag;
    }

    public String getOdds() {
        return odds;
    }

    public String getTips() {
        return tips;
    }

    public String getMatch_time() {
        return match_time;
    }
}
