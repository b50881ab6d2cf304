/*
 * Drives the manual and auto readers opened from MainActivity's rows, where row 0 is the built-in
 * six-page example and stored boxes follow. Robolectric's ShadowMediaPlayer reports each player
 * created into players. Every source a reader may use is registered at 1000 ms, so completion runs
 * on the looper clock. Play work runs on other threads, which joinPlayThreads finds by their stack
 * frames. playing() and after() idle the looper and join those threads before reporting the player
 * in STARTED state. Together these let the tests assert which clip sounds at exact clock points,
 * through swiping, auto advance, wrap-around and stop.
 */
package com.minolor.learntosay.activity.reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.MainActivity;
import com.minolor.learntosay.data.CardAudioEditor;
import com.minolor.learntosay.data.CardBoxRepository;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.utils.Analytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Jobs 11 and 12: the readers opened from a box row's manual / auto button. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Each MediaPlayer created during the test adds its shadow here, in creation order.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Threads already alive when the test instance is built; joinPlayThreads leaves these alone.
     */
    final Set<Thread> earlier = Thread.getAllStackTraces().keySet();
    /**
     * The last reader opened, kept so a test can drive its lifecycle, as with pause().
     */
    ActivityController<? extends BaseReaderActivity> reader;

    @Before
    public void setUp() throws Exception {
        ShadowMediaPlayer.setCreateListener((mp, s) -> players.add(s));
        // Descriptor sources become the key asset@offset, so two descriptors opened on the same
        // asset compare equal and asset(n) can be matched against what a player was given.
        DataSource.setFileDescriptorTransform((fd, off) -> "asset@" + off);
        // Registers example clips 2 to 7 as 1000 ms long with no preparation delay.
        for (int n = 2; n <= 7; n++) ShadowMediaPlayer.addMediaInfo(asset(n), new MediaInfo(1000, 0));
    }

    DataSource asset(int n) throws Exception {
        AssetFileDescriptor afd = app.getAssets().openFd("example/audio/" + n + ".3gp");
        // Built from the asset's descriptor, offset and length, so the result passes through the
        // same transform as a source the reader sets.
        return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    /** A stored box whose cards have these voice files (null: none recorded). */
    void store(String... audio) throws Exception {
        CardBox box = new CardBox();
        // A generated id keeps each stored box apart from the example and from each other.
        box.bookId = Analytics.generateId();
        box.name = "Box";
        new CardBoxRepository(app).insertBox(box);
        CardManager cards = new CardManager(app, box);
        // Card i gets a copy of example image i+2 and the i-th voice path; a null path records no
        // audio and registers nothing.
        for (int i = 0; i < audio.length; i++) {
            File image = new File(app.getFilesDir(), i + ".jpg");
            Files.copy(app.getAssets().open("example/images/" + (i + 2) + ".jpg"), image.toPath());
            new CardAudioEditor(app, cards.addCard(Uri.fromFile(image), i)).setAudio(audio[i]);
            // Path sources need their own 1000 ms media info, like the assets registered in setUp.
            if (audio[i] != null) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio[i]), new MediaInfo(1000, 0));
        }
    }

    BaseReaderActivity open(int row, int button) throws Exception {
        // A fresh MainActivity each time, so its list loads the boxes stored so far.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_cardbox);
        // Measured and laid out at 1080 by 1920 so the row views exist and can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The reader subclass to build is read from the started intent, so one helper serves both
        // buttons.
        reader = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(BaseReaderActivity.class), intent).setup();
        return reader.get();
    }

    /**
     * Waits until every play thread started since the test began has run its task to the end, so
     * that the clip's completion is scheduled from the clock it started at.
     */
    void joinPlayThreads() throws Exception {
        // Repeats passes over all threads until a pass waits on none of them.
        for (boolean waited = true; waited; ) {
            waited = false;
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                // Threads from before the test are never joined.
                if (earlier.contains(t.getKey())) continue;
                boolean starting = true; // no frame yet beyond the thread's own: it may still run a task
                for (StackTraceElement frame : t.getValue()) {
                    // A thread currently inside a PlayTask frame is joined until it ends.
                    if (frame.getClassName().endsWith("PlayTask")) { t.getKey().join(); waited = true; break; }
                    if (!frame.getClassName().equals(Thread.class.getName())) starting = false;
                }
                // A live thread showing only Thread frames may be about to take a task, so it gets
                // a 1 ms join and another pass follows.
                if (starting && t.getKey().isAlive()) { t.getKey().join(1); waited = true; }
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        // Joins play threads so none is still running when the next test begins.
        joinPlayThreads();
    }

    /** What the players are playing, once the play threads have run (null: nothing). */
    DataSource playing() throws Exception {
        // Idling first runs main-thread posts that may start play threads, and joining lets their
        // players reach their state; the first player found STARTED is the answer.
        ShadowLooper.idleMainLooper();
        joinPlayThreads();
        for (ShadowMediaPlayer p : players) if (p.getState() == ShadowMediaPlayer.State.STARTED) return p.getDataSource();
        return null;
    }

    DataSource after(long ms) throws Exception {
        // Joining before the clock moves makes a just-started clip's completion count from when it
        // started, not from after the step.
        joinPlayThreads();
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        return playing();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void swipe(BaseReaderActivity r) { // a finger moving to the left
        // Four events 10 ms apart: DOWN at x 300, MOVE at 200 and at 100, UP at 0, all at y 100;
        // the action codes are 0, 2, 2 and 1.
        for (int i = 0; i < 4; i++)
            r.pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, i == 0 ? 0 : i == 3 ? 1 : 2, 300 - i * 100, 100, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The toolbar shows the reader's own title, not the app's name. */
    static void title(BaseReaderActivity r, int title) {
        assertEquals(r.getString(title), r.toolbar.getTitle().toString());
    }

    static int icon(BaseReaderActivity r) {
        // The resource id of the play button's current drawable, used to tell the play icon from
        // the stop icon.
        return shadowOf(r.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void manualReadersPlayTheShownCardAndSwipingStops() throws Exception {
        // The stored box's first card has a voice file and its second has none.
        store("/sdcard/a.3gp", null);
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 3, so both the raise to maximum on opening and the restore on pause can
        // be seen.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        BaseReaderActivity r = open(0, R.id.card_manual_button);
        title(r, R.string.manual_reader);
        assertEquals(app.getString(R.string.example_name), text(r, R.id.book_name));
        assertEquals("1/6", text(r, R.id.page_counter));
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        ImageView image = (ImageView) r.pager.getChildAt(0).findViewById(R.id.image_view);
        // Waits up to 200 rounds of 10 ms for the first page image to load before playing.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) after(10);
        assertNotNull(image.getDrawable());
        r.playButton.performClick();
        // Example page 1 plays asset clip 2.
        assertEquals(asset(2), playing());
        // Swiping to page 2 stops the clip.
        swipe(r);
        assertEquals("2/6", text(r, R.id.page_counter));
        assertNull(playing());
        r.playButton.performClick();
        assertEquals(asset(3), playing());
        // Pausing the reader stops playback and restores the earlier volume.
        reader.pause();
        assertNull(playing());
        assertEquals(3, am.getStreamVolume(AudioManager.STREAM_MUSIC));

        r = open(1, R.id.card_manual_button);
        title(r, R.string.manual_reader);
        assertEquals("Box", text(r, R.id.book_name));
        assertEquals("1/2", text(r, R.id.page_counter));
        r.playButton.performClick();
        assertEquals(DataSource.toDataSource("/sdcard/a.3gp"), playing());
        swipe(r);
        assertEquals("2/2", text(r, R.id.page_counter));
        assertNull(playing());
        r.playButton.performClick(); // no audio: nothing plays, the screen stays
        assertNull(playing());
        assertFalse(r.isFinishing());
    }

    @Test
    public void autoExampleIgnoresTouchesAndAdvancesAfterEachClip() throws Exception {
        // Row 0 is the built-in example, with six pages.
        BaseReaderActivity r = open(0, R.id.card_auto_button);
        title(r, R.string.auto_reader);
        // Auto mode ignores the swipe, so the pager stays on page 0.
        swipe(r);
        assertEquals(0, r.pager.getCurrentItem());
        assertEquals(R.drawable.play_button, icon(r));
        r.playButton.performClick();
        assertEquals(R.drawable.stop_button, icon(r));
        assertEquals(asset(2), playing());
        // The 1000 ms clip has ended but the page has not moved yet; within the next 2000 ms it
        // advances and clip 3 starts.
        assertNull(after(1000));
        assertEquals("1/6", text(r, R.id.page_counter));
        assertEquals(asset(3), after(2000));
        assertEquals("2/6", text(r, R.id.page_counter));
    }

    @Test
    public void autoStoredPlaysFilesWaitsWithoutAudioAndWrapsAfterTheLast() throws Exception {
        // Three cards, a, one without audio, then b; row 1 is this box.
        store("/sdcard/a.3gp", null, "/sdcard/b.3gp");
        BaseReaderActivity r = open(1, R.id.card_auto_button);
        title(r, R.string.auto_reader);
        r.playButton.performClick();
        assertEquals(DataSource.toDataSource("/sdcard/a.3gp"), playing());
        // After a ends, the reader moves to card 2 within 3000 ms and plays nothing there.
        assertNull(after(3000));
        assertEquals("2/3", text(r, R.id.page_counter));
        // Card 2 has no audio and is held: nothing plays for 4900 more ms, then b starts within
        // the next 100.
        assertNull(after(4900));
        assertEquals(DataSource.toDataSource("/sdcard/b.3gp"), after(100));
        assertEquals("3/3", text(r, R.id.page_counter));
        // After the last card the reader wraps to page 0, shows the play icon and stays stopped,
        // as the next 10000 ms confirm.
        assertNull(after(3000));
        assertEquals(0, r.pager.getCurrentItem());
        assertEquals("1/3", text(r, R.id.page_counter));
        assertEquals(R.drawable.play_button, icon(r));
        assertNull(after(10000));
        assertEquals(0, r.pager.getCurrentItem());
    }

    @Test
    public void stopCancelsThePendingAdvance() throws Exception {
        // The first card has no audio and the second has a.
        store(null, "/sdcard/a.3gp");
        // Row 0 is the example: its clip ends at 1000 ms, and stopping at 1500 ms, during the
        // wait, must drop the pending advance.
        BaseReaderActivity r = open(0, R.id.card_auto_button);
        r.playButton.performClick();
        playing();
        after(1500);
        r.playButton.performClick();
        assertEquals(R.drawable.play_button, icon(r));
        assertNull(after(5000));
        assertEquals(0, r.pager.getCurrentItem());

        // Row 1 is the stored box, whose first card has no audio; stopping after 4000 ms of its
        // wait must likewise drop the advance.
        r = open(1, R.id.card_auto_button);
        r.playButton.performClick();
        after(4000);
        r.playButton.performClick();
        assertNull(after(5000));
        assertEquals(0, r.pager.getCurrentItem());
        r.playButton.performClick(); // play, stop and play again: the wait starts anew
        after(1000);
        r.playButton.performClick();
        after(1000);
        r.playButton.performClick();
        // After the last play, nothing sounds and the page stays for 3500 ms, then a plays within
        // 1500 ms more.
        assertNull(after(3500));
        assertEquals(0, r.pager.getCurrentItem());
        assertEquals(DataSource.toDataSource("/sdcard/a.3gp"), after(1500));
    }

    @Test
    public void emptyBoxShowsPlaceholderWithoutPlayButton() throws Exception {
        // A box with no cards at all.
        store();
        for (int button : new int[]{R.id.card_manual_button, R.id.card_auto_button}) {
            BaseReaderActivity r = open(1, button);
            assertEquals("0", text(r, R.id.page_counter));
            assertEquals(View.GONE, r.playButton.getVisibility());
            // The adapter still holds one page, whose image is the R.mipmap.wrong resource.
            assertEquals(1, r.pager.getAdapter().getCount());
            ImageView image = (ImageView) r.pager.getChildAt(0).findViewById(R.id.image_view);
            assertEquals(R.mipmap.wrong, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }
}
