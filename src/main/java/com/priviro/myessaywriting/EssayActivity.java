/*
 * Looks up one essay in DBHelper by the title in the "Topic" extra and shows its five fields in
 * one text view. The store is closed before the fields are read back from the returned map.
 */
package com.priviro.myessaywriting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Shows the essay that the "Topic" extra names: its title, description and three texts.
 */
public class EssayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.essay);

        DBHelper db = new DBHelper(this);
        HashMap<String, String> essay = db.getTopic(getIntent().getStringExtra("Topic"));
        db.close();
        TextView text = findViewById(R.id.essaytext);
        // A blank line separates the title, the description and the three texts; a missing field
        // is joined as the text "null".
        text.setText(String.join("\n\n", essay.get("title"), essay.get("descp"),
                essay.get("txt1"), essay.get("txt2"), essay.get("txt3")));
    }
}
