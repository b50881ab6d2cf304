/*
 * Drives PhotoActivity under Robolectric with a stored box of n cards, and checks how results from
 * the recorder it opens for a card flow back into its list. open first builds an activity with no
 * lifecycle step, used only as a Context to store the box and cards. It then starts the real
 * activity with the box and POSITION 4. relayout must follow every change so the RecyclerView has
 * child rows to inspect. recorder clicks a row's cover and builds RecorderActivity from the
 * captured intent, and handBack delivers that recorder's result to the photo activity. The tests
 * check the header, renumbering after a delete, and that position 4 returns as RETURN_POSITION
 * when the activity closes.
 */
package com.minolor.learntosay.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.recorder.RecorderActivity;
import com.minolor.learntosay.data.CardBoxRepository;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** PhotoActivity started by explicit intent, with the recorder its cards open. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    /**
     * Set by open, which each test calls first; every helper below reads them.
     */
    PhotoActivity photo;
    RecyclerView list;
    List<Card> cards;

    void open(int n) {
        // Marks external storage as mounted before any activity is built, so both activities below
        // see it that way.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CardBox box = new CardBox();
        box.bookId = "b" + n; // the DB helper is a singleton kept across tests
        box.name = "Fruit";
        // Built without any lifecycle step; this instance only serves as a Context for the
        // repository and CardManager, and is replaced below.
        photo = Robolectric.buildActivity(PhotoActivity.class).get();
        new CardBoxRepository(photo).insertBox(box);
        CardManager store = new CardManager(photo, box);
        // Cards get indices 0..n-1 and the URIs c0.jpg, c1.jpg and so on; no image file is
        // written, only the URI is stored.
        for (int i = 0; i < n; i++) store.addCard(Uri.parse("file:///sdcard/c" + i + ".jpg"), i);
        // Kept in stored order so the delete test can work out which card each remaining row
        // should hold.
        cards = store.loadCards();
        // POSITION 4 has nothing to do with the card count; both tests expect exactly this value
        // back as RETURN_POSITION.
        Intent intent = new Intent(photo, PhotoActivity.class).putExtra("ENTRY", box).putExtra("POSITION", 4);
        photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        list = (RecyclerView) photo.findViewById(R.id.rv_contentList);
        // Without a layout pass the RecyclerView has no children and row() would fail.
        relayout();
    }

    void relayout() {
        // Runs one second of posted main-thread work first, so the list holds its latest data
        // before it is measured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A height spec of 0 is UNSPECIFIED mode; the layout call then fixes the list at 1080 by
        // 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
    }

    View row(int row, int id) {
        // row is a child-view index, not an adapter position; the two agree only while the list is
        // not scrolled.
        return list.getChildAt(row).findViewById(id);
    }

    String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Clicking a cover must start the recorder for result with request code 200; the recorder is
     * built from that same intent so it gets the card the row passed.
     */
    RecorderActivity recorder(int row) {
        row(row, R.id.card_cover).performClick();
        IntentForResult started = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        return Robolectric.buildActivity(RecorderActivity.class, started.intent).setup().get();
    }

    void handBack(RecorderActivity rec) {
        // Robolectric finds the pending request from this intent, so it names RecorderActivity as
        // recorder() did; the recorder's own result code and data are delivered as they stand.
        shadowOf(photo).receiveResult(new Intent(photo, RecorderActivity.class),
                shadowOf(rec).getResultCode(), shadowOf(rec).getResultIntent());
        relayout();
    }

    @Test
    public void showsBoxAppliesRecordingAndReturnsPosition() {
        open(2);
        assertEquals("Fruit", text(photo.findViewById(R.id.tv_name)));
        // The page text is the head string, then the card count, then the tail string, so the 2
        // here is the count from open(2).
        assertEquals(photo.getString(R.string.example_title_head) + "2"
                + photo.getString(R.string.example_title_tail), text(photo.findViewById(R.id.tv_pagenum)));

        RecorderActivity rec = recorder(0);
        // Starts a recording, lets the dialog appear, saves it, then backs out so the recorder
        // sets its result.
        rec.findViewById(R.id.fab_recorder).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.recorder_save).performClick();
        rec.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        handBack(rec); // UPDATE: card 0 has audio now
        // The recorded row now hides its duration view, while the untouched row still shows its
        // own.
        assertEquals(View.GONE, row(0, R.id.card_duration).getVisibility());
        assertEquals(View.VISIBLE, row(1, R.id.card_duration).getVisibility());
        rec = recorder(1);
        rec.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        handBack(rec); // NOTHING changes no card
        assertEquals(View.GONE, row(0, R.id.card_duration).getVisibility());

        // This action must leave the activity open; only the toolbar's navigation button below
        // closes it.
        photo.findViewById(R.id.action_photo).performClick();
        assertFalse(photo.isFinishing());
        ViewGroup bar = (ViewGroup) photo.findViewById(R.id.tb_header);
        // Reaches the navigation button by clicking the toolbar's ImageButton children.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(photo.isFinishing());
        // -1 is Activity.RESULT_OK, and the position given at start comes back unchanged.
        assertEquals(-1, shadowOf(photo).getResultCode());
        assertEquals(4, shadowOf(photo).getResultIntent().getIntExtra("RETURN_POSITION", 0));
    }

    @Test
    public void deleteRemovesThatCardWhereverItStands() {
        open(3);
        // Opens the middle card of three, so the deleted row has neighbours on both sides.
        RecorderActivity rec = recorder(1);
        ShadowLooper.idleMainLooper();
        rec.findViewById(R.id.action_perform_delete).performClick();
        // Lets the confirm dialog appear so its button -1, DialogInterface.BUTTON_POSITIVE, can be
        // pressed.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        ShadowLooper.idleMainLooper();
        handBack(rec);
        assertEquals(2, list.getChildCount());
        assertTrue(text(photo.findViewById(R.id.tv_pagenum)).contains("2"));
        for (int row = 0; row < 2; row++) { // the rows below the deleted card are renumbered
            assertEquals((row + 1) + photo.getString(R.string.text_word), text(row(row, R.id.index_text_view)));
            row(row, R.id.card_cover).performClick();
            Intent started = shadowOf(photo).getNextStartedActivity();
            // row * 2 maps row 0 to card 0 and row 1 to card 2, skipping the deleted card 1; each
            // click also sends the row's new position.
            assertEquals(cards.get(row * 2).id, ((Card) started.getParcelableExtra("ENTRY")).id);
            assertEquals(row, started.getIntExtra("POSITION", -1));
        }
        // Volume keys are not consumed, so the system can still handle them.
        assertFalse(photo.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The back key closes with the same RETURN_POSITION as the navigation button.
        photo.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(4, shadowOf(photo).getResultIntent().getIntExtra("RETURN_POSITION", 0));
    }
}
