/*
 * Shows a one-column list with a card for the title of each essay that DBHelper returns for the
 * category in the "Master" extra. The adapter is attached to the list while still empty. It gets
 * the titles through updateList once they have been read and the store has been closed.
 */
package com.priviro.myessaywriting;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the titles of the essays in the category that the "Master" extra names.
 */
public class TopicsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardlist);

        CardViewAdapterNew adapter = new CardViewAdapterNew(this, new ArrayList<CardObjectNew>());
        RecyclerView recyclerView = findViewById(R.id.cardlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Only each essay's title is kept for the card; its other fields are read again from the
        // store when the essay is opened.
        List<CardObjectNew> conList = new ArrayList<>();
        DBHelper db = new DBHelper(this);
        for (HashMap<String, String> essay : db.getAllessay(getIntent().getStringExtra("Master"))) {
            conList.add(new CardObjectNew(essay.get("title")));
        }
        db.close();
        adapter.updateList(conList);
    }
}
