/*
 * Robolectric tests for EditContentActivity. The helpers store boxes and JPEG cards through the
 * app's own repository classes. They open the editor by clicking a box row in EditActivity, lay
 * out lists by hand so rows exist, and poll the main looper for background work. Media is a
 * ContentProvider registered under MediaStore.AUTHORITY for the camera tests: it answers a scan
 * with a file uri and lists photos. The tests cover showing cards, reordering, adding a camera
 * photo (also across recreation), recorder results and the position returned on leaving.
 */
package com.minolor.learntosay.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.editor.EditActivity;
import com.minolor.learntosay.activity.recorder.RecorderActivity;
import com.minolor.learntosay.data.*;
import com.minolor.learntosay.model.entry.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import java.util.concurrent.Callable;
import javax.imageio.*;
import javax.imageio.stream.ImageInputStream;

@RunWith(RobolectricTestRunner.class)
public class EditContentActivityTest {

    /** Stores a box of n cards (the first with audio) through the app's own classes. */
    public static CardBox box(int n) throws Exception {
        // "Fruit" is the title editorShowsBoxCards expects.
        return box(n, "Fruit");
    }

    static CardBox box(int n, String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CardBox box = new CardBox();
        // nanoTime keeps bookIds distinct across every box built in one run.
        box.bookId = "b" + System.nanoTime();
        box.name = name;
        Thread.sleep(2); // boxes are listed newest first by their millisecond stamp
        new CardBoxRepository(app).insertBox(box);
        for (int i = 0; i < n; i++) {
            // Card i gets a 60x40 JPEG in the cache folder named bookId + i and is added with sort
            // i.
            Card c = new CardManager(app, box).addCard(Uri.fromFile(jpeg(new File(app.getCacheDir(), box.bookId + i), 60, 40)), i);
            // Only card 0 has audio. In the editor this shows as row 0 "1张 255" against row 1 "2张
            // 200 V": alpha 255 without the marker for a card with audio, alpha 200 and the marker
            // for one without.
            if (i == 0) new CardAudioEditor(app, c).setAudio("/a.3gp");
        }
        return box;
    }

    /** Opens the box in EditActivity's given row with its start button. */
    public static EditContentActivity open(int row) {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Clicks the manual button of the given row; in backReturnsPosition, row 1 of two boxes
        // becomes the RETURN_POSITION checked later.
        layout(edit.findViewById(R.id.card_box_list)).getChildAt(row).findViewById(R.id.card_manual_button).performClick();
        // The editor is built from the intent EditActivity started, so it receives the box that
        // row stands for.
        return Robolectric.buildActivity(EditContentActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
    }

    public static RecyclerView layout(View v) {
        // Runs queued main-thread tasks first, so they are done before the layout pass.
        ShadowLooper.idleMainLooper();
        // 1 << 30 is MeasureSpec.EXACTLY's mode bit, so this equals makeMeasureSpec(1080, EXACTLY)
        // and likewise for 1920.
        v.measure(1080 | 1 << 30, 1920 | 1 << 30); // EXACTLY
        v.layout(0, 0, 1080, 1920);
        return (RecyclerView) v;
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round so
        // results posted from background threads are delivered. The final assert fails if the
        // condition never turned true.
        for (int i = 0; i < 500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    public static void menu(Activity a, int toolbar, int item) {
        // Idles first so queued main-thread work is done before the item's action runs.
        ShadowLooper.idleMainLooper();
        ((Toolbar) a.findViewById(toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    public static void navigate(Activity a, int toolbar) {
        // The toolbar's navigation icon is an ImageButton child; every such child is clicked.
        ViewGroup t = a.findViewById(toolbar);
        for (int i = 0; i < t.getChildCount(); i++)
            if (t.getChildAt(i) instanceof ImageButton) t.getChildAt(i).performClick();
    }

    public static File jpeg(File f, int w, int h) throws Exception {
        // A new TYPE_INT_RGB image is all black; only its size matters to the tests.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Format and size as a plain Java reader sees them. */
    public static String size(String path) throws Exception {
        ImageInputStream in = ImageIO.createImageInputStream(new File(path));
        // Reads the format and size from the file's header with the first matching ImageIO reader;
        // getWidth(0) is the first image in the file.
        ImageReader r = ImageIO.getImageReaders(in).next();
        r.setInput(in);
        return r.getFormatName() + " " + r.getWidth(0) + "x" + r.getHeight(0);
    }

    public static String count(Activity a) {
        return ((TextView) a.findViewById(R.id.details)).getText().toString();
    }

    /** Row i's number, image alpha and " V" if "no audio" shows. */
    static String row(Activity a, int i) {
        View r = layout(a.findViewById(R.id.rv_cards)).getChildAt(i);
        return ((TextView) r.findViewById(R.id.index_text_view)).getText() + " " + ((ImageView) r.findViewById(R.id.card_cover)).getImageAlpha()
                + (r.findViewById(R.id.card_duration).getVisibility() == View.VISIBLE ? " V" : "");
    }

    static void click(Activity a, int row, int id) {
        layout(a.findViewById(R.id.rv_cards)).getChildAt(row).findViewById(id).performClick();
    }

    static List<String> ids(CardBox b) {
        List<String> s = new ArrayList<>();
        // loadCards gives an untyped list, so each entry is cast to Card; the ids come back in
        // stored order.
        for (Object c : new CardManager(RuntimeEnvironment.getApplication(), b).loadCards()) s.add(((Card) c).id);
        return s;
    }

    /** The device's media store: answers a scan with the file's uri and lists photos by date. */
    public static class Media extends ContentProvider {
        /**
         * Static, so every provider instance and every test in the class share one list.
         */
        public static final List<String> photos = new ArrayList<>(); // oldest first

        /**
         * Answers every method name alike: arg is taken as a file path and returned as a file uri
         * under EXTRA_STREAM.
         */
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }

        public Cursor query(Uri uri, String[] p, String s, String[] a, String sort) {
            MatrixCursor c = new MatrixCursor(p);
            for (int i = 0, n = photos.size(); i < n; i++) {
                // For photos [a, b, c] a "DESC" sort on DATE_TAKEN yields rows c, b, a with _IDs
                // 2, 1, 0; any other sort keeps a, b, c with 0, 1, 2.
                int k = (MediaStore.Images.Media.DATE_TAKEN + " DESC").equals(sort) ? n - 1 - i : i;
                // MatrixCursor's RowBuilder.add by name fills only the columns present in the
                // projection p and skips the rest.
                c.newRow().add(MediaStore.Images.Media.DATA, photos.get(k)).add(MediaStore.Images.Media._ID, k);
            }
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void editorShowsBoxCards() throws Exception {
        box(2);
        EditContentActivity a = open(0);
        assertEquals("Fruit", ((TextView) a.findViewById(R.id.list_title)).getText().toString());
        // The count text is read from the details view.
        assertEquals("共2张卡片", count(a));
        assertEquals("1张 255", row(a, 0));
        assertEquals("2张 200 V", row(a, 1));
        ImageView image = layout(a.findViewById(R.id.rv_cards)).getChildAt(1).findViewById(R.id.card_cover);
        // The card image is loaded asynchronously, so the test waits for the drawable rather than
        // checking it at once.
        waitFor(() -> image.getDrawable() != null);
    }

    /** Counts the shown texts under v, each checked to fit its view whole. */
    static int fitting(View v) {
        int n = 0;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += fitting(((ViewGroup) v).getChildAt(i));
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
            TextView t = (TextView) v;
            // The whole text's measured width must fit the width left after both paddings, so any
            // text that would be cut or wrapped fails with its own text in the message.
            assertTrue(t.getText() + " cut", t.getPaint().measureText(t.getText().toString()) <= t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
            n++;
        }
        return n;
    }

    /**
     * The phone qualifiers give 360dp at density 3, i.e. 1080 px across. NATIVE graphics makes
     * measureText return real glyph widths.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void phoneShowsToolbarTextsWholeAndArrowsAtTheRight() throws Exception {
        // A ten-character name tests that the list title still fits.
        box(2, "一二三四五六七八九十");
        EditContentActivity a = open(0);
        View root = a.getWindow().getDecorView();
        root.measure(1080 | 1 << 30, 1920 | 1 << 30);
        root.layout(0, 0, 1080, 1920);
        // Exactly four shown, non-empty texts are expected across the toolbar and the list title,
        // each fitting whole.
        assertEquals(4, fitting(a.findViewById(R.id.tb_main)) + fitting(a.findViewById(R.id.list_title)));
        ViewGroup rows = a.findViewById(R.id.rv_cards);
        for (int i = 0; i < 2; i++) // with and without a voice
            assertEquals(1080 - 24, rows.getChildAt(i).findViewById(R.id.down_button).getRight());
    }

    @Test
    public void moveUpSwapsStoredOrder() throws Exception {
        CardBox b = box(3);
        List<String> before = ids(b);
        EditContentActivity a = open(0);
        click(a, 0, R.id.up_button); // the edges change nothing
        // Row 2 is the last of three cards, so its down button is the other edge.
        click(a, 2, R.id.down_button);
        assertEquals(before, ids(b));
        click(a, 1, R.id.up_button);
        // Moving row 1 up swaps the first two stored cards and leaves the third in place.
        assertEquals(Arrays.asList(before.get(1), before.get(0), before.get(2)), ids(b));
        // The check runs on both the live editor and a freshly opened one, so the new order must
        // come from storage. Row 0 is now the card without audio, numbered 1.
        for (EditContentActivity e : new EditContentActivity[] {a, open(0)})
            assertEquals("1张 200 V|2张 255", row(e, 0) + "|" + row(e, 1));
    }

    @Test
    public void cameraPhotoBecomesCard() throws Exception {
        CardBox b = box(1);
        EditContentActivity a = open(0);
        // The photo goes under getExternalFilesDir(DIRECTORY_DCIM), which the test expects only
        // once external storage reads as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        menu(a, R.id.tb_main, R.id.action_camera);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
        // Request code 100 marks the camera request; the recorder uses 200.
        assertEquals(100, r.requestCode);
        Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(out.getPath());
        assertEquals(a.getExternalFilesDir(Environment.DIRECTORY_DCIM), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        jpeg(file, 1280, 960); // the camera app writes its picture
        // The result carries no data intent; the picture is found through the EXTRA_OUTPUT file
        // alone.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        waitFor(() -> count(a).equals("共2张卡片"));
        // Fitting 1280x960 into 320x470 takes the smaller ratio, 320/1280 = 0.25, giving 320x240.
        // The file is rewritten at the same path it was taken at.
        assertEquals("JPEG 320x240", size(file.getPath())); // the display is 320x470
        Card card = (Card) new CardManager(a, b).loadCards().get(1);
        // The card keeps the output uri's text as its image path.
        assertEquals(out.toString(), card.getImagePath());
        assertEquals(2, card.sort);
        assertEquals("2张 200 V", row(a, 1));
    }

    @Test
    public void cameraPhotoBecomesCardAfterTheEditorIsRecreated() throws Exception {
        box(1);
        // A separate controller built from the opened editor's intent makes the editor
        // recreatable.
        ActivityController<EditContentActivity> c = Robolectric.buildActivity(EditContentActivity.class, open(0).getIntent()).setup();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        menu(c.get(), R.id.tb_main, R.id.action_camera);
        IntentForResult r = shadowOf(c.get()).getNextStartedActivityForResult();
        jpeg(new File(((Uri) r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 1280, 960);
        c.recreate(); // while the camera app is in front
        // The result reaches the new instance, and the card is still added, so the pending output
        // file must survive the recreation.
        shadowOf(c.get()).receiveResult(r.intent, Activity.RESULT_OK, null);
        waitFor(() -> count(c.get()).equals("共2张卡片"));
    }

    @Test
    public void cardOpensRecorderAndResultsApply() throws Exception {
        box(3);
        EditContentActivity a = open(0);
        // Clicking a card's cover starts RecorderActivity for result 200 with the row as POSITION
        // and the card as ENTRY.
        click(a, 1, R.id.card_cover);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RecorderActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(200, r.requestCode);
        assertEquals(1, r.intent.getIntExtra("POSITION", -1));
        Card card = r.intent.getParcelableExtra("ENTRY");
        // NOTHING leaves the row as it was.
        recorderResult(a, r, "NOTHING", card);
        assertEquals("2张 200 V", row(a, 1));
        card.audioPath = "/b.3gp";
        // With an audio path set, UPDATE turns row 1 into a card with audio: alpha 255 and no
        // marker.
        recorderResult(a, r, "UPDATE", card);
        assertEquals("2张 255", row(a, 1));
        recorderResult(a, r, "DELETE", card);
        // After DELETE the count drops from 3 to 2. The former third card moves up and is
        // renumbered "2张".
        assertEquals("共2张卡片", count(a));
        assertEquals("2张 200 V", row(a, 1));
        click(a, 1, R.id.up_button); // the row below the deleted one acts at its new place
        assertEquals("1张 200 V", row(a, 0));
    }

    /** The result as RecorderActivity.finishWithResult builds it. */
    static void recorderResult(Activity a, IntentForResult r, String type, Card card) {
        Intent data = new Intent().putExtra("RETURN_TYPE", type).putExtra("RETURN_ENTRY", card);
        if (type.equals("UPDATE")) data.putExtra("RETURN_POSITION", r.intent.getIntExtra("POSITION", 0));
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void backReturnsPosition() throws Exception {
        box(0);
        box(0);
        EditContentActivity a = open(1);
        // A volume key is not consumed by the editor.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // RETURN_POSITION is the box row the editor was opened from, here 1.
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("RETURN_POSITION", -1));
        a = open(1);
        // The toolbar's navigation button ends the editor with the same position as Back.
        navigate(a, R.id.tb_main);
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("RETURN_POSITION", -1));
    }
}
