package com.lantarix.eurobettips;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Collections;

/**
 * Shows the match stored under "itemdata" as one card, bound by RVAdapter.
 */
public class DetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_layout);

        RVAdapter adapter = new RVAdapter(this, Collections.singletonList((ItemData) MyValues.getObject("itemdata")));
        adapter.setOnItemClickListener(new RVAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Already on the detail screen: a tap has nothing more to open.
            }
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }
}
