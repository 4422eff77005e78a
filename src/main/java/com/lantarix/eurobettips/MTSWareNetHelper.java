/*
 * Sends one POST per call through a single Volley queue shared by all callers and turns the
 * answer's matches into ItemData entries. The caller shows the dialog and owns the list and
 * adapter; the callbacks append to the list, refresh the adapter and close the dialog.
 */
package com.lantarix.eurobettips;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MTSWareNetHelper {

    /**
     * Built on the first call and kept for the process; later calls reuse it.
     */
    private static RequestQueue queue;

    /**
     * Posts {key1: value1, key2: value2} to url and adds one ItemData per element of the answer's
     * "matches" to the list the adapter holds; the dialog closes on the answer and on an error.
     */
    public static void JSONObjectRequestPrediction(Context context, final ProgressDialog pDialog, String url,
            String key1, String value1, String key2, String value2,
            final RVAdapter adapter, final List<ItemData> matches, int timeout) {
        Map<String, String> params = new HashMap<>();
        params.put(key1, value1);
        // If key2 equals key1, this put replaces the first value and only one pair is sent.
        params.put(key2, value2);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONArray list = response.optJSONArray("matches");
                        // A missing or non-array "matches" gives null, so nothing is added, but
                        // the adapter is still refreshed and the dialog closed.
                        for (int i = 0; list != null && i < list.length(); i++) {
                            matches.add(new ItemData(list.optJSONObject(i)));
                        }
                        adapter.notifyDataSetChanged();
                        pDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.dismiss();
                    }
                });
        // timeout is the first attempt's timeout in milliseconds; Volley's default retry count and
        // backoff multiplier decide the later attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }
}
