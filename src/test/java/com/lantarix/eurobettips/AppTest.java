/*
 * Drives the app under Robolectric against a local prediction server started before each test and
 * stopped after it. Static helpers launch MainActivity, move the pager and block until every
 * loading dialog has closed; tests then read cards through RVAdapter.SportViewHolder fields. Each
 * test launches its own activity, and StartApp calls the same helpers.
 */
package com.lantarix.eurobettips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import predictionserver.PredictionServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private HttpServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // The port comes from server_url, so the URLs MainActivity builds reach this server.
        server = PredictionServer.start(Uri.parse(context.getString(R.string.server_url)).getPort());
    }

    @After
    public void stopServer() {
        // A test that stops the server itself sets the field to null.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Launches the app and waits until every loading dialog shown so far is closed. */
    static MainActivity launch() {
        // setup takes the activity through create, start and resume, so the pager has built its
        // first pages.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForDialogs();
        return activity;
    }

    /** Moves the pager to a page, waits for its request and returns the page's list. */
    static RecyclerView page(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
        waitForDialogs();
        return (RecyclerView) tab(activity, position).getView();
    }

    /** The fragment that the pager shows at a position, by the tag FragmentPagerAdapter gives it. */
    static Fragment tab(MainActivity activity, int position) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so page 0 is
        // found under the tag ending in :0.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    static void waitForDialogs() {
        // Gives the requests up to 10 seconds of wall time before failing.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, which include Volley's callbacks that
            // close the dialogs.
            shadowOf(Looper.getMainLooper()).idle();
            boolean showing = false;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Any dialog still showing keeps the loop going; an empty list of shown dialogs
                // counts as done.
                showing |= dialog.isShowing();
            }
            if (!showing) {
                return;
            }
            try {
                // Lets the network threads run before the looper is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("a loading dialog stayed open");
    }

    static RVAdapter.SportViewHolder card(RecyclerView rv, int position) {
        return (RVAdapter.SportViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void startShowsFourLeagueTabsAndStoresTheirUrls() {
        MainActivity activity = launch();
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        String[] leagues = {"England", "Spain", "Germany", "Italy"};
        assertEquals(4, tabs.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(leagues[i], tabs.getPageTitle(i));
            assertEquals(context.getString(R.string.server_url) + leagues[i].toLowerCase(),
                    MyValues.getObject("tab" + (i + 1) + "Url"));
        }
    }

    @Test
    public void eachTabListsItsOwnLeague() {
        MainActivity activity = launch();
        String[][] firsts = {
                {"Arsenal - Chelsea", "Premier League", "1.85", "Over 2.5", "2026-12-19 15:00"},
                {"Sevilla - Real Betis", "La Liga", "1.90", "Under 2.5", "2026-12-19 21:00"},
                {"Dortmund - Leipzig", "Bundesliga", "1.60", "Both teams to score", "2026-12-19 18:30"},
                {"Inter - Torino", "Serie A", "1.35", "1", "2026-12-19 20:45"}};
        // England's answer holds three matches and each other league two.
        int[] counts = {3, 2, 2, 2};
        for (int i = 0; i < 4; i++) {
            RecyclerView rv = page(activity, i);
            assertEquals(counts[i], rv.getAdapter().getItemCount());
            RVAdapter.SportViewHolder card = card(rv, 0);
            assertEquals(firsts[i][0], card.matchName.getText().toString());
            assertEquals(firsts[i][1], card.league.getText().toString());
            assertEquals("FOOTBALL", card.sportType.getText().toString());
            assertEquals(firsts[i][2], card.odds.getText().toString());
            assertEquals(firsts[i][3], card.tips.getText().toString());
            assertEquals(firsts[i][4], card.matchTime.getText().toString());
        }
    }

    @Test
    public void failedRequestsCloseTheDialogAndLeaveTheListEmpty() {
        MainActivity activity = launch();
        // The pager has built only pages 0 and 1 so far, so page 2 is built with this URL, for a
        // league the server answers with 404.
        MyValues.putObject(context.getString(R.string.server_url) + "france", "tab3Url");
        assertEquals(0, page(activity, 2).getAdapter().getItemCount());

        // With the server gone, the relaunch's requests fail to connect; the error listener still
        // closes the dialog.
        server.stop(0);
        server = null;
        activity = launch();
        assertEquals(0, page(activity, 0).getAdapter().getItemCount());
    }

    @Test
    public void tapOnSecondCardOpensItsDetail() {
        MainActivity activity = launch();
        // Taps the second England card, index 1.
        card(page(activity, 0), 1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());

        // The detail card shows the tapped match, Liverpool - Everton, not the first one.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started).setup().get();
        RVAdapter.SportViewHolder card = card(detail.findViewById(R.id.rv), 0);
        assertEquals("Liverpool - Everton", card.matchName.getText().toString());
        assertEquals("1", card.tips.getText().toString());
        // A tap on the detail card does nothing and must not throw.
        card.itemView.performClick();
    }

    @Test
    public void tabsSendScreenViewsAndShowALoadedInterstitialOnly() {
        MainActivity activity = launch();
        String app = context.getString(R.string.app_name);
        String hits = ShadowLog.getLogsForTag("Tracker").toString();
        // Each built page sends a screen view named <league>-Of-<app name>; the first two pages
        // exist after launch.
        assertTrue(hits, hits.contains("England-Of-" + app) && hits.contains("Spain-Of-" + app));

        Tab1 tab = (Tab1) tab(activity, 0);
        int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
        tab.displayInterstitial();
        // Two calls in a row log one showing, so the second finds no ad ready; the third call logs
        // another.
        tab.displayInterstitial();
        assertEquals(shown + 1, ShadowLog.getLogsForTag("InterstitialAd").size());
        tab.displayInterstitial();
        assertEquals(shown + 2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void localeTipsRewriteEachKnownTip() {
        assertEquals("Over 2.5", MyUtil.GetLocaleTips(context, "Over 2.5 Goals"));
        assertEquals("Under 1.5", MyUtil.GetLocaleTips(context, "Under 1.5 Goals"));
        assertEquals("Both teams to score", MyUtil.GetLocaleTips(context, "BTTS - Yes"));
        assertEquals("Not both teams to score", MyUtil.GetLocaleTips(context, "BTTS - No"));
        // Every occurrence of each win phrase is rewritten, in both capitalisations: Home to 1 and
        // Away to 2.
        assertEquals("1 1 2 2", MyUtil.GetLocaleTips(context, "Home Win Home win Away Win Away win"));
    }
}
