/*
 * Runs the app once for a person to watch, reusing AppTest's helpers to launch, page and wait, and
 * writing everything to standard output. The server is started and stopped by the method itself
 * rather than by fixtures.
 */
package com.lantarix.eurobettips;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import predictionserver.PredictionServer;

/**
 * The README's start, not a test: launches MainActivity under Robolectric against the stand-in
 * prediction server, prints each tab's cards, then taps England's first card and prints its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends Log output, including the tracker and ad lines, to standard output alongside the
        // printed cards.
        ShadowLog.stream = System.out;
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        // Bound to server_url's port so the app's requests reach it.
        HttpServer server = PredictionServer.start(Uri.parse(url).getPort());
        MainActivity activity = AppTest.launch();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("== " + pager.getAdapter().getPageTitle(i) + " ==");
            print(AppTest.page(activity, i));
        }
        // The tap starts DetailActivity; its intent is taken from the shadow and used to build the
        // detail screen.
        AppTest.card(AppTest.page(activity, 0), 0).itemView.performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        System.out.println("== detail ==");
        print(detail.findViewById(R.id.rv));
        server.stop(0);
    }

    private static void print(RecyclerView rv) {
        // The item count covers every match, while the child count covers only the cards laid out,
        // which can be fewer.
        System.out.println(rv.getAdapter().getItemCount() + " matches, " + rv.getChildCount() + " on screen:");
        for (int i = 0; i < rv.getChildCount(); i++) {
            RVAdapter.SportViewHolder card = (RVAdapter.SportViewHolder) rv.getChildViewHolder(rv.getChildAt(i));
            System.out.println(card.sportType.getText() + " | " + card.league.getText() + " | "
                    + card.matchName.getText() + " | " + card.matchTime.getText() + " | odds "
                    + card.odds.getText() + " | " + card.tips.getText());
        }
    }
}
