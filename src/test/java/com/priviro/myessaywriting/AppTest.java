/*
 * Robolectric tests that drive the app through its screens: they start the launcher, tap cards and
 * open the activity that each tap's intent names. Along the way they check the card lists, the
 * essay store, the offline toast and the text shown for one essay. The helpers find a card's views
 * by adapter position, so the holder at that position must already be laid out. The main looper is
 * idled after each start so that posted work has run before any assertion.
 */
package com.priviro.myessaywriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the launcher activity that the manifest names, as the device would. */
    private Activity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Taking the class from the manifest's launch intent tests whichever activity the manifest
        // actually launches.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return open(launcher, launch);
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the list is
        // measured and its card holders exist.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView cards(Activity activity) {
        return activity.findViewById(R.id.cardlist);
    }

    private View item(RecyclerView list, int position, int viewId) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private String text(RecyclerView list, int position, int viewId) {
        return ((TextView) item(list, position, viewId)).getText().toString();
    }

    /** Taps the view of the card at this position and returns the intent it started, if any. */
    private Intent tap(Activity activity, int position, int viewId) {
        item(cards(activity), position, viewId).performClick();
        // Null when the tap started no activity, which the offline test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsSixteenCategoryCardsInSwitchOrder() throws Exception {
        Activity main = start();
        RecyclerView list = cards(main);
        assertEquals(16, list.getAdapter().getItemCount());
        String[] masters = {"Preference & Pleasures", "Imaginative", "Argumentative", "On Proverbs",
                "Value Education", "General Topics", "About Places", "Rural Life", "About People", "My Favorites",
                "School Experiences", "Miscellaneous", "Personal Accounts", "Self Narrated", "On Incidents", "On Stories"};
        for (int n = 0; n < 16; n++) {
            assertEquals(masters[n], text(list, n, R.id.cardtitle));
            // Glide loads on its own threads: wait a little for each thumbnail.
            ImageView thumbnail = (ImageView) item(list, n, R.id.cardthumbnail);
            // At most 20 rounds, each a 10 ms sleep plus 20 ms of looper time, so each thumbnail
            // gets about 200 ms of real time before the assertion fails.
            for (int round = 0; round < 20 && thumbnail.getDrawable() == null; round++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertNotNull(thumbnail.getDrawable());
        }
        View screen = main.getWindow().getDecorView();
        // The decor view is drawn into a bitmap and written to target/screen.png as a picture of
        // the grid; NATIVE graphics mode makes this drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void tapOnlineStartsTopicsWithThatCardsMaster() throws Exception {
        // With the default connected network, tapping the thumbnail of the third card must start
        // TopicsActivity with that card's category.
        Intent topics = tap(start(), 2, R.id.cardthumbnail);
        assertEquals(TopicsActivity.class.getName(), topics.getComponent().getClassName());
        assertEquals("Argumentative", topics.getStringExtra("Master"));
    }

    @Test
    public void tapOfflineStartsNothingAndShowsToast() throws Exception {
        Activity main = start();
        // With the active network info cleared, the app sees no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(tap(main, 2, R.id.cardthumbnail));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherTransportIsNotConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        // The active network carries only a Bluetooth transport, and InternetStatus must report
        // this as not connected.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        assertFalse(new InternetStatus(context).getConnectivity());
    }

    @Test
    public void topicsListTheTappedCategorysEssays() throws Exception {
        Activity main = start();
        // The tap's intent is opened by hand, because Robolectric records started activities
        // without launching them.
        RecyclerView argumentative = cards(open(TopicsActivity.class, tap(main, 2, R.id.cardthumbnail)));
        assertEquals(2, argumentative.getAdapter().getItemCount());
        assertEquals("Homework Should Be Limited", text(argumentative, 0, R.id.cardtitlenew));
        assertEquals("Mobile Phones in School", text(argumentative, 1, R.id.cardtitlenew));
        // Card 0 is "Preference & Pleasures", which has no essays in the loaded data.
        assertEquals(0, cards(open(TopicsActivity.class, tap(main, 0, R.id.cardthumbnail))).getAdapter().getItemCount());
    }

    @Test
    public void firstStartFillsTheStoreOnceAndCategoriesMatchExactly() throws Exception {
        start();
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        int rows = db.numberOfRows();
        assertTrue(rows > 0);
        // The second start must find the rows and skip loading, so the count stays the same.
        start();
        assertEquals(rows, db.numberOfRows());
        assertEquals(2, db.getAllessay("Argumentative").size());
        // The category lookup matches only the whole name in its own case: lowercase and a prefix
        // both give no rows.
        assertEquals(0, db.getAllessay("argumentative").size());
        assertEquals(0, db.getAllessay("Argument").size());
    }

    @Test
    public void tappedTopicShowsItsEssay() throws Exception {
        Activity topics = open(TopicsActivity.class, tap(start(), 2, R.id.cardthumbnail));
        // Position 1 is the second topic, "Mobile Phones in School", and its title goes out as the
        // "Topic" extra.
        Intent essay = tap(topics, 1, R.id.cardtitlenew);
        assertEquals("Mobile Phones in School", essay.getStringExtra("Topic"));
        String shown = ((TextView) open(EssayActivity.class, essay).findViewById(R.id.essaytext)).getText().toString();
        // The shown text must hold that essay's description and all three of its texts.
        assertTrue(shown.contains("Should pupils carry phones to school?"));
        assertTrue(shown.contains("A phone lets parents reach their children in an emergency."));
        assertTrue(shown.contains("In class, however, games and messages pull attention away from the lesson."));
        assertTrue(shown.contains("Phones may come to school if they stay switched off until the last bell."));
    }
}
