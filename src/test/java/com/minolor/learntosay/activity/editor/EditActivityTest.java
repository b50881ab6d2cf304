/*
 * Drives EditActivity, the box list reached from MainActivity's navigation menu, through three
 * flows. A box is added through NewActivity, requested with code 300. A box's content editor is
 * opened with code 200, and that row refreshes on return. A box is deleted after a confirm dialog.
 * Boxes are stored directly through CardBoxRepository with a one-second clock step between
 * inserts, which orders them newest first. Images are tiny 5 by 3 PNGs, so a loaded cover can be
 * recognised by its width. freshDatabase runs before and after every test so that each test's
 * application gets its own database.
 */
package com.minolor.learntosay.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.EditContentActivity;
import com.minolor.learntosay.activity.MainActivity;
import com.minolor.learntosay.data.CardAudioEditor;
import com.minolor.learntosay.data.CardBoxRepository;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.db.DatabaseHelper;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** EditActivity: boxes added through NewActivity, deleted after ConfirmDeleteDialog, edited. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /** DatabaseHelper keeps the first test's application; each test's new one gets its own file. */
    @Before
    @After
    public void freshDatabase() throws Exception {
        // Clearing the static field by reflection makes the helper get created anew for the
        // current application; if the field is renamed, this line throws NoSuchFieldException.
        java.lang.reflect.Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Stores a box straight through the repository, with a bookId derived from its name, before
     * any activity that lists it exists.
     */
    private static CardBox store(String name) {
        CardBox box = new CardBox();
        box.bookId = name + "-id";
        box.name = name;
        new CardBoxRepository(RuntimeEnvironment.getApplication()).insertBox(box);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // next box gets a later timestamp
        return box;
    }

    private static File file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Writes a real 5 by 3 image of type 1, BufferedImage.TYPE_INT_RGB, as PNG whatever the
        // extension, so d.3gp also holds PNG bytes; the tests that use it only check whether the
        // file exists.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(5, 3, 1), "png", file);
        return file;
    }

    private static String row(RecyclerView list, int i, int view) {
        // Reads a TextView from the i-th laid-out row of the list.
        return ((TextView) list.getChildAt(i).findViewById(view)).getText().toString();
    }

    @Test
    public void addsBoxNamedInNewActivity() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // MainActivity's navigation item is the route to EditActivity, so the started intent is
        // checked before it is built.
        Intent start = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), start.getComponent().getClassName());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, start).setup().get();
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_new_box, 0);
        IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // Request code 300 marks the new-box request; the result is handed back later with this
        // same intent.
        assertEquals(300, request.requestCode);

        NewActivity newBox = Robolectric.buildActivity(NewActivity.class, request.intent).setup().get();
        ((EditText) newBox.findViewById(R.id.entry_name)).setText("小猫 2");
        ((Toolbar) newBox.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save_new, 0);
        // The saved box arrives only as the result; EditActivity must add it to its list itself.
        shadowOf(edit).receiveResult(request.intent, shadowOf(newBox).getResultCode(), shadowOf(newBox).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = edit.findViewById(R.id.card_box_list);
        // The new box takes row 0, with its name in the description view and its card count, 0
        // plus the count suffix, in the title view.
        assertEquals("小猫 2", row(list, 0, R.id.card_description));
        assertEquals("0张", row(list, 0, R.id.card_title));

        // Pausing and resuming makes MainActivity reload its list, which shows the new box in its
        // second row.
        main.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("小猫 2", row((RecyclerView) main.get().findViewById(R.id.rv_cardbox), 1, R.id.card_description));
    }

    @Test
    public void startButtonOpensEditorAndRowRefreshesOnReturn() throws Exception {
        // 甲 is stored first, so after the one-second step 乙 is newer; 甲 appearing in row 1 shows
        // that newer boxes come first.
        CardBox box = store("甲");
        store("乙");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        RecyclerView list = edit.findViewById(R.id.card_box_list);
        list.getChildAt(1).findViewById(R.id.card_manual_button).performClick();
        IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(EditContentActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(200, request.requestCode);
        // POSITION is the clicked row's index, and ENTRY is that row's box.
        assertEquals(1, request.intent.getIntExtra("POSITION", -1));
        assertEquals("甲", ((CardBox) request.intent.getParcelableExtra("ENTRY")).name);

        // The card is added after the editor was requested, so only the refresh on return can show
        // it.
        new CardManager(edit, box).addCard(Uri.fromFile(file("c.png")), 0);
        // RETURN_POSITION 1 names the row to refresh.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("RETURN_POSITION", 1));
        ImageView cover = null;
        // Polls for the cover: each round runs 100 ms of looper time and then sleeps 20 ms of real
        // time, stopping once the drawable is the 5-pixel-wide test image; after 50 rounds the
        // assertion below reports a failure.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            cover = list.getChildAt(1).findViewById(R.id.card_image);
            if (cover.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 5) break;
            Thread.sleep(20);
        }
        assertEquals(5, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        assertEquals("1张", row(list, 1, R.id.card_title));
        // Row 0 keeps its count, so only the returned row was refreshed.
        assertEquals("0张", row(list, 0, R.id.card_title));
    }

    @Test
    public void deleteAsksThenRemovesBoxCardsAndFiles() throws Exception {
        // 丙 is stored last and so sits in row 0; its one card has both an image file and an audio
        // file on disk.
        store("丁");
        CardBox box = store("丙");
        File image = file("d.png"), audio = file("d.3gp");
        Card card = new CardManager(RuntimeEnvironment.getApplication(), box).addCard(Uri.fromFile(image), 0);
        new CardAudioEditor(RuntimeEnvironment.getApplication(), card).setAudio(audio.getPath());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        RecyclerView list = edit.findViewById(R.id.card_box_list);

        // The first pass answers no and checks that nothing changed; the second answers yes and
        // checks that the box, its card and both files are gone.
        for (int answer : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // This row button opens the delete confirmation, a DialogFragment tagged DELETE_BOOK.
            list.getChildAt(0).findViewById(R.id.card_auto_button).performClick();
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ((DialogFragment) edit.getSupportFragmentManager()
                    .findFragmentByTag("DELETE_BOOK")).getDialog();
            // The dialog title names the box about to be deleted.
            assertEquals("将删除《丙》的所有图片和声音，是否继续？",
                    ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            dialog.getButton(answer).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            boolean kept = answer == DialogInterface.BUTTON_NEGATIVE;
            assertEquals(kept, image.exists());
            assertEquals(kept, audio.exists());
            assertEquals(kept ? 1 : 0, new CardManager(edit, box).loadCards().size());
            // 2 counts both stored boxes; 1 is 丁 alone after the delete.
            assertEquals(kept ? 2 : 1, new CardBoxRepository(edit).loadAll().size());
            assertEquals(kept ? 2 : 1, list.getChildCount());
        }
        // The row left moved up: its start button now sends its new position.
        list.getChildAt(0).findViewById(R.id.card_manual_button).performClick();
        assertEquals(0, shadowOf(edit).getNextStartedActivityForResult().intent.getIntExtra("POSITION", -1));
    }
}
