/*
 * Robolectric tests for MainActivity reached through WelActivity. Each test first clears
 * DatabaseHelper's static instance, so boxes stored through CardBoxRepository land in this test's
 * own data. start() replays the launcher's handover, image() polls until an asynchronously loaded
 * bitmap appears, and frame() advances time and draws so drawer animations finish. The tests check
 * the box list rows and order, the readers each row button opens, the drawer's menu items,
 * reloading on resume, and Back with the exit dialog.
 */
package com.minolor.learntosay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.editor.EditActivity;
import com.minolor.learntosay.activity.reader.DateAutoReaderActivity;
import com.minolor.learntosay.activity.reader.DateManualReaderActivity;
import com.minolor.learntosay.activity.reader.ExampleAutoReaderActivity;
import com.minolor.learntosay.activity.reader.ExampleManualReaderActivity;
import com.minolor.learntosay.data.CardBoxRepository;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.db.DatabaseHelper;
import com.minolor.learntosay.model.entry.CardBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric gives each test a new application, which is why the database singleton must be
     * cleared.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() throws Exception {
        // DatabaseHelper's singleton would outlive this test's application and data folder.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the private static field to null makes the next use build a helper against this
        // test's application.
        instance.set(null, null);
    }

    private CardBox box(String id, String name) {
        CardBox box = new CardBox();
        box.bookId = id;
        box.name = name;
        new CardBoxRepository(app).insertBox(box);
        // A 5 ms gap gives each box a distinct stamp, so the newest-first order is fixed.
        SystemClock.sleep(5);
        return box;
    }

    /** As the launcher: WelActivity shows its image, after 3 s it is paused and MainActivity shown. */
    private ActivityController<MainActivity> start() throws Exception {
        ActivityController<WelActivity> wel = Robolectric.buildActivity(WelActivity.class).setup();
        // The welcome image is checked as loaded at 180x320 before the delay runs out.
        assertEquals("180x320", image((ImageView) wel.get().findViewById(R.id.iv_welcome)));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(wel.get().isFinishing());
        Intent next = shadowOf(wel.get()).getNextStartedActivity();
        // Pausing before MainActivity is built and stopping after matches a real handover, where
        // the old activity pauses before the new one resumes and stops only afterwards.
        wel.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        wel.stop().destroy();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Waits for the image loader; gives the shown bitmap's size. */
    private static String image(ImageView view) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 s), idling the looper so the loader's result
        // can be delivered.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /** Lets 1 s pass and draws a frame, as the display would, so the drawer slides and settles. */
    private static void frame(Activity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Drawing the whole window lets the drawer's scroll step run as it would on a frame; the
        // idle afterwards runs anything that step posted.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    private static View navButton(Toolbar toolbar) {
        // Returns the first ImageButton child, the navigation icon.
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
    }

    @Test
    public void boxListShowsExampleThenStoredBoxesNewestFirst() throws Exception {
        // Eight characters is shown whole; the nine-character name of "full" comes out as its
        // first eight characters plus "...".
        box("empty", "一二三四五六七八");
        CardBox full = box("full", "一二三四五六七八九");
        File photo = new File(app.getFilesDir(), "photo.png");
        ImageIO.write(new BufferedImage(50, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // One 50x40 PNG card makes that photo the full box's cover. The empty box shows a 96x96
        // image and 0 cards.
        new CardManager(app, full).addCard(Uri.fromFile(photo), 0);

        RecyclerView list = (RecyclerView) start().get().findViewById(R.id.rv_cardbox);
        String word = app.getString(R.string.text_word);
        // Expected rows: the example box first (6 cards, 120x120 cover), then "full" before
        // "empty" because it was stored later.
        String[] rows = {app.getString(R.string.example_name) + " 6" + word + " 120x120",
                "一二三四五六七八... 1" + word + " 50x40", "一二三四五六七八 0" + word + " 96x96"};
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.card_description)).getText() + " "
                    + ((TextView) row.findViewById(R.id.card_title)).getText() + " "
                    + image((ImageView) row.findViewById(R.id.card_image)));
        }
    }

    @Test
    public void rowButtonsOpenExampleOrStoredReaders() throws Exception {
        box("stored", "box");
        MainActivity main = start().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_cardbox);
        Class[] readers = {ExampleManualReaderActivity.class, ExampleAutoReaderActivity.class,
                DateManualReaderActivity.class, DateAutoReaderActivity.class};
        int[] buttons = {R.id.card_manual_button, R.id.card_auto_button};
        for (int i = 0; i < 4; i++) {
            // i / 2 picks the row and i % 2 the button: i = 0 and 1 give row 0 manual and auto, i
            // = 2 and 3 give row 1 manual and auto.
            list.getChildAt(i / 2).findViewById(buttons[i % 2]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(readers[i].getName(), intent.getComponent().getClassName());
            CardBox entry = intent.getParcelableExtra("ENTRY");
            // The example box arrives with type "example" and a null bookId; the stored box keeps
            // the default type "date" and its own id.
            assertEquals(i < 2 ? "example null" : "date stored", entry.type + " " + entry.bookId);
        }
    }

    @Test
    public void drawerOpensEditorAndListRebindsOnResume() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        navButton((Toolbar) main.findViewById(R.id.tb_main)).performClick();
        // The click only starts the slide; a frame lets the drawer finish opening before the
        // check.
        frame(main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        frame(main);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(EditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        controller.pause().stop();
        box("added", "new box");
        // The box is added while MainActivity is stopped. Two rows after resume (example plus the
        // new box) show the list is reloaded on resume.
        controller.restart().resume();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_cardbox);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void helpAndAboutShowTitleHeadImageAndPage() throws Exception {
        MainActivity main = start().get();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Help is reached through the nav_result item; help and about share WebActivity and differ
        // only in title and asset page.
        int[] items = {R.id.nav_result, R.id.nav_about};
        int[] titles = {R.string.title_help_details, R.string.title_about_details};
        String[] pages = {"help.html", "about.html"};
        for (int i = 0; i < 2; i++) {
            menu.performIdentifierAction(items[i], 0);
            WebActivity web = Robolectric.buildActivity(WebActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            Toolbar toolbar = (Toolbar) web.findViewById(R.id.tb_main);
            assertEquals(web.getString(titles[i]), toolbar.getTitle());
            // Both pages show a 96x96 head image.
            assertEquals("96x96", image((ImageView) web.findViewById(R.id.iv_page_head)));
            assertEquals("file:///android_asset/" + pages[i],
                    shadowOf((WebView) web.findViewById(R.id.dynamic_weekly)).getLastLoadedUrl());
            // The toolbar's navigation icon finishes WebActivity.
            navButton(toolbar).performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void backClosesDrawerElseExitDialogAsks() throws Exception {
        MainActivity main = start().get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT);
        frame(main);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the drawer open, Back only closes it; no "EXIT" dialog may appear.
        main.dispatchKeyEvent(back);
        frame(main);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("EXIT"));
        // The volume key is not consumed, so only Back is handled here.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // Negative is tried first and must keep MainActivity running; positive then finishes it.
        int[] answers = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        for (int answer : answers) {
            main.dispatchKeyEvent(back);
            ShadowLooper.idleMainLooper();
            // "EXIT" is the tag ExitDialogManager.show gives the dialog fragment.
            DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("EXIT");
            ((AlertDialog) exit.getDialog()).getButton(answer).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(answer == DialogInterface.BUTTON_POSITIVE, main.isFinishing());
        }
    }
}
