/*
 * Drives the recorder screen under Robolectric, starting from a card clicked in the content
 * editor, with a shadow MediaRecorder whose amplitude the test sets and which creates its output
 * file when started. Each test calls open to store a box with one card and launch the recorder
 * from the intent the editor started. It then works the record dialog, toolbar menu and keys,
 * advancing the main looper by fixed times to fire the timer and volume updates. Results are read
 * from the finishing recorder's result intent, and some tests hand that intent back to the editor
 * to check its list. Mic's static fields are shared between the test thread, the recorder thread
 * and later tests.
 */
package com.minolor.learntosay.activity.recorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.EditContentActivity;
import com.minolor.learntosay.data.CardAudioEditor;
import com.minolor.learntosay.data.CardBoxRepository;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/** Jobs 9 and 10: a card clicked in the content editor opens the recorder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecorderActivityTest.Mic.class)
public class RecorderActivityTest {

    /** The device's microphone: the amplitude it hears, and the file it writes once started. */
    @Implements(MediaRecorder.class)
    public static class Mic extends ShadowMediaRecorder {
        /**
         * These fields are volatile because start runs on the recorder's thread while the test
         * thread polls file and on.
         */
        static volatile int amplitude;
        static volatile String file;
        static volatile Mic on;
        static volatile long slow; // ms the recorder thread takes to make its recorder

        @Implementation
        protected void __constructor__() throws InterruptedException {
            // Holding back construction by slow ms lets a test act on the dialog before the
            // microphone has started; it stays 0 unless a test sets it.
            Thread.sleep(slow);
        }

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        @Implementation
        protected void start() {
            super.start();
            try {
                // An empty file is created at the path passed to setOutputFile, so tests can check
                // that the recording exists and is later deleted.
                new FileOutputStream(getOutputPath()).close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // file is set only after the file exists, so a waiter that sees it non-null can rely
            // on the file being there.
            file = getOutputPath();
            on = this;
        }
    }

    Application app = RuntimeEnvironment.getApplication();
    CardBox box = new CardBox();
    EditContentActivity editor;
    RecorderActivity rec;
    Card card;
    /**
     * The recorder's intent is kept so the result can be handed back to the editor against the
     * same request.
     */
    Intent next;
    /**
     * Set by the create listener in open to the shadow of the last MediaPlayer made.
     */
    ShadowMediaPlayer player;

    /** Stores a box with one card (with the given audio file, or none) and clicks it in the editor. */
    private void open(String audio) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh id per test keeps this test's box apart from rows left by earlier tests.
        box.bookId = "b" + System.nanoTime(); // the database outlives a test here
        box.name = "Box";
        new CardBoxRepository(app).insertBox(box);
        File image = FileUtils.getPhotoFile(app);
        try (InputStream in = app.getAssets().open("example/images/2.jpg"); FileOutputStream out = new FileOutputStream(image)) {
            byte[] b = new byte[8192];
            // Copies the asset image into the photo file in 8 KB chunks until read returns no more
            // bytes.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        }
        card = new CardManager(app, box).addCard(Uri.fromFile(image), 0);
        if (audio != null) {
            // An empty file is enough for the card to hold an audio path that delete and discard
            // can remove.
            new FileOutputStream(audio).close();
            new CardAudioEditor(app, card).setAudio(audio);
        }
        Intent intent = new Intent(app, EditContentActivity.class).putExtra("ENTRY", box).putExtra("POSITION", 3);
        editor = Robolectric.buildActivity(EditContentActivity.class, intent).setup().get();
        // Clicking the first card's cover makes the editor start the recorder for a result.
        row(0).findViewById(R.id.card_cover).performClick();
        // The listener is set before the recorder is built, so any player it creates is captured
        // in player.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
        next = shadowOf(editor).getNextStartedActivityForResult().intent;
        rec = Robolectric.buildActivity(RecorderActivity.class, next).setup().get();
    }

    private View row(int i) {
        // Without this measure and layout pass the list has no child views, and getChildAt would
        // return null.
        RecyclerView list = (RecyclerView) editor.findViewById(R.id.rv_cards);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    private Dialog dialog(String tag) {
        // Idling runs pending fragment transactions, so a dialog just shown or dismissed is
        // reflected; null means no fragment has that tag.
        ShadowLooper.idleMainLooper();
        DialogFragment f = (DialogFragment) rec.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getDialog();
    }

    /** Clicks the record button and waits until the recorder thread has started the microphone. */
    private Dialog record() throws Exception {
        // Cleared so the wait below sees this recording's start and not an earlier one.
        Mic.file = null;
        rec.findViewById(R.id.fab_recorder).performClick();
        Dialog d = dialog("RECORD");
        // Polls for up to 500 × 20 ms = 10 s, then returns the dialog even if the microphone never
        // started.
        for (int i = 0; Mic.file == null && i < 500; i++) Thread.sleep(20);
        return d;
    }

    private void tick(long ms) {
        // Moves the main looper's clock forward by ms, running every delayed message that falls
        // due in that span.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private String text(Dialog d) {
        return ((TextView) d.findViewById(R.id.recorder_time)).getText().toString();
    }

    private int volume(Dialog d) {
        // Returns the resource id the volume drawable was made from, so steps compare by id.
        return shadowOf(((ImageView) d.findViewById(R.id.recorder_volume)).getDrawable()).getCreatedFromResId();
    }

    private String storedAudio() {
        // Reloads the first card from storage, so it shows what was saved and not the in-memory
        // card.
        return ((Card) new CardManager(app, box).loadCards().get(0)).audioPath;
    }

    private Intent result(int code) {
        // A result is only read once the activity is finishing.
        assertTrue(rec.isFinishing());
        assertEquals(code, shadowOf(rec).getResultCode());
        return shadowOf(rec).getResultIntent();
    }

    @Test
    public void recordSaveAndPlay() throws Exception {
        open(null);
        ImageView image = (ImageView) rec.findViewById(R.id.image_view_recorder);
        // The image loads asynchronously: the loop idles the looper and sleeps, up to 500 times,
        // until a drawable appears.
        for (int i = 0; image.getDrawable() == null && i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(240, image.getDrawable().getIntrinsicWidth()); // 2.jpg, not the 96 px default
        View play = rec.findViewById(R.id.fab_play_audio);
        assertEquals(View.GONE, play.getVisibility());

        // 5000 lies between 3163 and 9999, which the edge test maps to micphone_3.
        Mic.amplitude = 5000;
        Dialog d = record();
        assertEquals(app.getExternalFilesDir("VOICE"), new File(Mic.file).getParentFile());
        assertTrue(Mic.file.endsWith(".3gp"));
        // 12200 ms of ticks shows whole seconds only, so the timer reads 12 seconds.
        tick(12200);
        assertEquals("00分12秒", text(d));
        assertEquals(R.mipmap.micphone_3, volume(d));

        d.findViewById(R.id.recorder_save).performClick();
        // A short tick lets the save finish: the dialog closes, the recorder is released and the
        // path is stored.
        tick(100);
        assertFalse(d.isShowing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Mic.on.getState());
        assertEquals(Mic.file, storedAudio());
        assertTrue(new File(Mic.file).exists());
        assertEquals(View.VISIBLE, play.getVisibility());

        // The shadow player needs media info for this source before it can prepare and start; the
        // duration given is 1000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Mic.file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(Mic.file), player.getDataSource());

        // Volume keys are not consumed, while back finishes the screen with an OK result.
        assertFalse(rec.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        rec.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent data = result(Activity.RESULT_OK);
        assertEquals("UPDATE", data.getStringExtra("RETURN_TYPE"));
        assertEquals(0, data.getIntExtra("RETURN_POSITION", -1));
        assertEquals(Mic.file, ((Card) data.getParcelableExtra("RETURN_ENTRY")).audioPath);
        shadowOf(editor).receiveResult(next, Activity.RESULT_OK, data);
        // After the UPDATE result, the first card's cover is drawn fully opaque (alpha 255).
        assertEquals(255, ((ImageView) row(0).findViewById(R.id.card_cover)).getImageAlpha());
    }

    @Test
    public void saveRightAfterRecordStartsStopsTheMicrophone() throws Exception {
        open(null);
        // A 300 ms construction delay makes save land before the recorder thread has started the
        // microphone.
        Mic.slow = 300;
        Mic.file = null;
        rec.findViewById(R.id.fab_recorder).performClick();
        dialog("RECORD").findViewById(R.id.recorder_save).performClick();
        ShadowLooper.idleMainLooper(); // the stop message
        // Waits for the late start anyway, so the assertion below checks that the recorder is
        // still stopped and released.
        for (int i = 0; Mic.file == null && i < 500; i++) Thread.sleep(20);
        // Reset because the static would otherwise slow every later recording.
        Mic.slow = 0;
        tick(100);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Mic.on.getState());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        String audio = app.getExternalFilesDir("VOICE") + "/a.3gp";
        open(audio);
        Toolbar bar = (Toolbar) rec.findViewById(R.id.toolbar_recorder);
        // The negative button cancels: the dialog closes, the screen stays and the stored audio is
        // unchanged.
        bar.getMenu().performIdentifierAction(R.id.action_perform_delete, 0);
        ((AlertDialog) dialog("ALERT")).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(dialog("ALERT"));
        assertFalse(rec.isFinishing());
        assertEquals(audio, storedAudio());

        bar.getMenu().performIdentifierAction(R.id.action_perform_delete, 0);
        ((AlertDialog) dialog("ALERT")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the delete work finish before checking that the card, its audio and its image are
        // all gone.
        ShadowLooper.idleMainLooper();
        assertTrue(new CardManager(app, box).loadCards().isEmpty());
        assertFalse(new File(audio).exists());
        assertFalse(new File(Uri.parse(card.getImagePath()).getPath()).exists());
        Intent data = result(Activity.RESULT_OK);
        assertEquals("DELETE", data.getStringExtra("RETURN_TYPE"));
        assertEquals(card.id, ((Card) data.getParcelableExtra("RETURN_ENTRY")).id);
        shadowOf(editor).receiveResult(next, Activity.RESULT_OK, data);
        // The DELETE result removes the card from the editor's list, leaving it empty.
        assertEquals(0, ((RecyclerView) editor.findViewById(R.id.rv_cards)).getAdapter().getItemCount());
    }

    @Test
    public void discardAndLeavingDiscard() throws Exception {
        String audio = app.getExternalFilesDir("VOICE") + "/a.3gp";
        open(audio);
        View play = rec.findViewById(R.id.fab_play_audio);
        assertEquals(View.VISIBLE, play.getVisibility());
        Dialog d = record();
        // A new recording on a card that already has audio writes to the card's existing path.
        assertEquals(audio, Mic.file);
        d.findViewById(R.id.recorder_discard).performClick();
        assertFalse(d.isShowing());
        // Discard removes the file, clears the stored path and hides the play button.
        assertFalse(new File(audio).exists());
        assertNull(storedAudio());
        assertEquals(View.GONE, play.getVisibility());

        d = record();
        assertTrue(new File(audio).exists());
        // Pressing back on the dialog also discards, deleting the new recording.
        d.onBackPressed();
        assertNull(dialog("RECORD"));
        assertFalse(new File(audio).exists());
    }

    @Test
    public void volumeStepsAtTheirEdges() throws Exception {
        open(null);
        Dialog d = record();
        // Each pair is an amplitude and the drawable expected for it, with values on both sides of
        // every step boundary.
        int[][] steps = {{999, R.mipmap.micphone_1}, {1000, R.mipmap.micphone}, {3162, R.mipmap.micphone},
                {3163, R.mipmap.micphone_3}, {9999, R.mipmap.micphone_3}, {10000, R.mipmap.micphone_5}};
        for (int[] step : steps) {
            Mic.amplitude = step[0];
            // A 100 ms tick lets the periodic volume update read the new amplitude.
            tick(100);
            assertEquals("amplitude " + step[0], step[1], volume(d));
        }
    }

    @Test
    public void anHourDiscardsTheRecording() throws Exception {
        open(null);
        Dialog d = record();
        // 3599800 ms is 59 minutes 59.8 seconds, still shown as 59:59 with the file present.
        tick(3599800);
        assertEquals("59分59秒", text(d));
        assertTrue(new File(Mic.file).exists());
        // 100 ms later the time-out state is reached: a warning replaces the time, save is hidden,
        // the file is deleted and only discard remains.
        tick(100);
        assertEquals(app.getString(R.string.warning_recorder_time_out), text(d));
        assertEquals(View.GONE, d.findViewById(R.id.recorder_save).getVisibility());
        assertFalse(new File(Mic.file).exists());
        d.findViewById(R.id.recorder_discard).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void navigationBackWithoutAudioReturnsNothing() throws Exception {
        open(null);
        Toolbar bar = (Toolbar) rec.findViewById(R.id.toolbar_recorder);
        // The toolbar's navigation icon is its ImageButton child; clicking it goes up without any
        // recording.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        Intent data = result(Activity.RESULT_OK);
        assertEquals("NOTHING", data.getStringExtra("RETURN_TYPE"));
        // With no audio, the result type is NOTHING and carries no position.
        assertFalse(data.hasExtra("RETURN_POSITION"));
    }
}
