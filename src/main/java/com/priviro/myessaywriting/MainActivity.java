/*
 * Fills the essay store from a tab-separated raw resource on the first start, when the store
 * reports zero rows. It then pairs each category name with the thumbnail at the same index and
 * shows the cards in a two-column grid through CardViewAdapter. MASTERS and THUMBNAILS must keep
 * the same length and order.
 */
package com.priviro.myessaywriting;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: fills the essay store on the first start and shows the 16 category cards.
 */
public class MainActivity extends Activity {

    // Same order as the cases of CardViewAdapter's switch: card n opens case n.
    private static final String[] MASTERS = {"Preference & Pleasures", "Imaginative", "Argumentative",
            "On Proverbs", "Value Education", "General Topics", "About Places", "Rural Life", "About People",
            "My Favorites", "School Experiences", "Miscellaneous", "Personal Accounts", "Self Narrated",
            "On Incidents", "On Stories"};
    /**
     * Paired with MASTERS by index, so thumbnail n belongs to category n; a shorter array makes
     * the card loop in onCreate throw.
     */
    private static final int[] THUMBNAILS = {R.drawable.thumbnail1, R.drawable.thumbnail2,
            R.drawable.thumbnail3, R.drawable.thumbnail4, R.drawable.thumbnail5, R.drawable.thumbnail6,
            R.drawable.thumbnail7, R.drawable.thumbnail8, R.drawable.thumbnail9, R.drawable.thumbnail10,
            R.drawable.thumbnail11, R.drawable.thumbnail12, R.drawable.thumbnail13, R.drawable.thumbnail14,
            R.drawable.thumbnail15, R.drawable.thumbnail16};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardlist);

        DBHelper db = new DBHelper(this);
        // Only an empty store is filled, so later starts don't insert every essay a second time.
        if (db.numberOfRows() == 0) {
            loadEssays(db);
        }
        db.close();

        List<CardObject> cardList = new ArrayList<>();
        for (int n = 0; n < MASTERS.length; n++) {
            cardList.add(new CardObject(MASTERS[n], THUMBNAILS[n]));
        }
        RecyclerView recyclerView = findViewById(R.id.cardlist);
        // Two columns, so the 16 cards make 8 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CardViewAdapter(this, cardList));
    }

    /**
     * Each line of res/raw/essays.tsv is one essay: cat, title, descp, txt1, txt2 and txt3, split by tabs.
     */
    private void loadEssays(DBHelper db) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getResources().openRawResource(R.raw.essays)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line with fewer than six fields makes f[5] throw. Split also drops trailing
                // empty fields, so a line whose txt3 is empty throws as well.
                String[] f = line.split("\t");
                db.insertessay(f[0], f[1], f[2], f[3], f[4], f[5]);
            }
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so the start fails instead of going on with
            // only the essays read so far.
            throw new RuntimeException(e);
        }
    }
}
