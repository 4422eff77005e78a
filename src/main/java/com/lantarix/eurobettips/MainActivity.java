/*
 * Builds the launch screen: it records one request URL per league in MyValues, then fills a
 * ViewPager with four fragments, one per league title. The URLs are stored before the pager gets
 * its adapter, and each key, tabNUrl, is the page index plus one.
 */
package com.lantarix.eurobettips;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.Locale;

/**
 * Launcher: stores each league's URL under "tab1Url".."tab4Url" and pages through Tab1..Tab4.
 */
public class MainActivity extends FragmentActivity {

    private static final String[] TITLES = {"England", "Spain", "Germany", "Italy"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyValues.init();
        String server = getString(R.string.server_url);
        for (int i = 0; i < TITLES.length; i++) {
            // Locale.ENGLISH keeps lowercasing the same on any device; index 0 stores server_url +
            // "england" under "tab1Url".
            MyValues.putObject(server + TITLES[i].toLowerCase(Locale.ENGLISH), "tab" + (i + 1) + "Url");
        }
        setContentView(R.layout.main_layout);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new Tab1();
                    case 1:
                        return new Tab2();
                    case 2:
                        return new Tab3();
                    // Position 3 lands here; getCount keeps positions within 0..3.
                    default:
                        return new Tab4();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
