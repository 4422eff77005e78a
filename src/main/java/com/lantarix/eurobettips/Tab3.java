/*
 * Shows one tab of match predictions in a RecyclerView backed by an RVAdapter. The adapter and its
 * list are handed to MTSWareNetHelper along with a loading dialog and the URL stored under
 * "tab3Url". Tapping a row saves the item to MyValues, may show an interstitial ad, and then opens
 * DetailActivity. An analytics screen hit is sent on each view creation through a tracker created
 * on first use.
 */
package com.lantarix.eurobettips;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Tab3 extends Fragment {

    RecyclerView rv;
    private List<ModelSport> list;

    private List<ItemData> matches;
    RVAdapter adapter;
    private String language;
    private String country;
    private InterstitialAd interstitial;
    AdRequest adRequestInts;
    Context context;
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Lazily creates one tracker per key and returns the cached one after that. All keys use the
     * same analytics ID, and the cache belongs to this fragment instance.
     */
    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            Tracker t = analytics.newTracker(MyValues.GetAnalyticsID());
            mTrackers.put(trackerId, t);

        }
        return mTrackers.get(trackerId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The application context serves the adapter, ads, analytics and the detail Intent, while
        // the dialog needs the activity.
        context = getActivity().getApplicationContext();

        language = Locale.getDefault().getLanguage().trim();
        country = Locale.getDefault().getCountry().trim();

        // A new empty list per view creation, so a recreated view is empty until the new fetch
        // runs.
        matches = new ArrayList<>();

        View v = inflater.inflate(R.layout.tab_layout, container, false);

        rv=v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));

        adapter = new RVAdapter(context, matches);
        rv.setAdapter(adapter);

        rv.setItemAnimator(new DefaultItemAnimator());

        // Happens before the click listener and interstitial exist. A tap can only be handled once
        // onCreateView has completed on the main thread, so both are set by then.
        GetPrediction();

        adapter.setOnItemClickListener(new RVAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The tapped item reaches DetailActivity only through this shared entry, since the
                // Intent carries no extras, and each tap overwrites it.
                MyValues.putObject(matches.get(position), "itemdata");
                // Draws 0 to 2, and only 1 tries the ad, so about one tap in three does, more
                // often than with a range of four. Navigation follows regardless.
                int value = new Random().nextInt(3);
                switch (value) {
                    case 0:
                        break;
                    case 1:
                        displayInterstitial();
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
                Intent scrDetail = new Intent(context, DetailActivity.class);
                startActivity(scrDetail);
            }
        });

        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(MyValues.GetAdIntersID());
        adRequestInts = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInts);

        Tracker t = getTracker(TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);
        // Sends a screen-view hit named "Germany-Of-" followed by the app name.
        t.setScreenName("Germany-Of-" + getResources().getString(R.string.app_name));
        t.send(new HitBuilders.AppViewBuilder().build());

        return v;
    }

    /**
     * An ad that has not loaded is skipped for this tap, and a reload is started so a later tap
     * can show it.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            interstitial.loadAd(adRequestInts);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void GetPrediction() {
        // Needs the activity because a dialog must attach to an activity window. It is not
        // cancellable, and this method never dismisses it; that is left to the code it is passed
        // to.
        ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setMessage(getString(R.string.loading));
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        pDialog.show();
        // Calls toString on the stored value, so "tab3Url" must be in MyValues before this runs.
        MTSWareNetHelper.JSONObjectRequestPrediction(context, pDialog, MyValues.getObject("tab3Url").toString(), "language",
                language, "country", country, adapter, matches, 30000);
    }
}
