/*
 * Tests the photo gallery screen against a content provider registered under MediaStore.AUTHORITY
 * whose list, Media.photos, photos refills with three fresh JPEGs before each test. The gallery
 * helper builds the screen, waits for the grid's adapter and lays the grid out, and check and
 * preview re-lay it before reaching into a cell. Tests pick photos by checkbox or through the
 * preview dialog, read the paths from the result intent, and hand that intent to the content
 * editor to see the picks become stored, scaled cards. Other helpers used here (box, open, menu,
 * navigate, waitFor, layout, count, jpeg, size) come from the static import of
 * EditContentActivityTest.
 */
package com.minolor.learntosay.gallery;

import static com.minolor.learntosay.activity.EditContentActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.EditContentActivity;
import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.entry.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * File paths of the three test photos, in the order they were added to the provider.
     */
    String[] photos = new String[3];

    /** The device's media store holds three photos, oldest first: 640x480, 480x640, 200x100. */
    @Before
    public void photos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Media.photos is static, so it is cleared before refilling, or earlier tests' photos
        // would remain.
        Media.photos.clear();
        int[] w = {640, 480, 200}, h = {480, 640, 100};
        for (int i = 0; i < 3; i++) {
            photos[i] = jpeg(new File(RuntimeEnvironment.getApplication().getFilesDir(), i + ".jpg"), w[i], h[i]).getPath();
            Media.photos.add(photos[i]);
        }
    }

    static GalleryActivity gallery(Intent i) throws Exception {
        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, i).setup().get();
        RecyclerView grid = g.findViewById(R.id.recycler_view);
        // The adapter is set asynchronously, so the grid is only laid out once it exists.
        waitFor(() -> grid.getAdapter() != null);
        layout(grid);
        return g;
    }

    static CheckBox check(GalleryActivity g, int i) {
        // Laying out on every call makes getChildAt return the cell as it is now, after any click.
        return layout(g.findViewById(R.id.recycler_view)).getChildAt(i).findViewById(R.id.checkbox_selected);
    }

    static DialogFragment preview(GalleryActivity g, int i) {
        // Clicking a thumbnail shows the preview; idling commits the dialog fragment, and null is
        // returned when none is showing.
        layout(g.findViewById(R.id.recycler_view)).getChildAt(i).findViewById(R.id.thumbnail).performClick();
        ShadowLooper.idleMainLooper();
        return (DialogFragment) g.getSupportFragmentManager().findFragmentByTag("SELECT_PHOTO_DIALOG");
    }

    @Test
    public void picksFromGalleryBecomeCards() throws Exception {
        CardBox b = box(1);
        EditContentActivity e = open(0);
        menu(e, R.id.tb_main, R.id.action_gallery);
        IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(300, r.requestCode);
        GalleryActivity g = gallery(r.intent);
        RecyclerView grid = g.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Cells 0 and 2 share a row top, and cell 1 starts at x 360, as the grid is laid out here.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertEquals(360, grid.getChildAt(1).getLeft());

        check(g, 2).performClick();
        DialogFragment d = preview(g, 0);
        ImageView shown = d.getDialog().findViewById(R.id.select_preview);
        waitFor(() -> shown.getDrawable() != null);
        // The preview of cell 0 has a width-to-height ratio of 2, which only the 200x100 photo
        // gives.
        assertEquals(2, shown.getDrawable().getIntrinsicWidth() / shown.getDrawable().getIntrinsicHeight()); // the newest, 200x100
        // Close leaves cell 0 unchecked, while select checks it and dismisses the dialog.
        d.getDialog().findViewById(R.id.button_close).performClick();
        assertFalse(check(g, 0).isChecked());
        preview(g, 0).getDialog().findViewById(R.id.button_select).performClick();
        assertTrue(check(g, 0).isChecked());
        assertNull(g.getSupportFragmentManager().findFragmentByTag("SELECT_PHOTO_DIALOG"));

        menu(g, R.id.app_bar, R.id.action_done);
        assertTrue(g.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        Intent result = shadowOf(g).getResultIntent();
        // SELECT_URI carries the picked photos' file paths.
        assertEquals(Arrays.asList(photos[0], photos[2]), Arrays.asList(result.getStringArrayExtra("SELECT_URI")));

        shadowOf(e).receiveResult(r.intent, Activity.RESULT_OK, result);
        // The box starts with one card, so adding the two picks gives three.
        waitFor(() -> count(e).equals("共3张卡片"));
        List<?> cards = new CardManager(e, b).loadCards();
        File dcim = e.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        String[] sizes = {"JPEG 320x240", "JPEG 200x100"}; // scaled to the 320x470 display
        // Cards 1 and 2 are the new ones: each is copied to the DCIM files directory and checked
        // against sizes[i - 1].
        for (int i = 1; i < 3; i++) {
            File f = new File(Uri.parse(((Card) cards.get(i)).getImagePath()).getPath());
            assertEquals(dcim, f.getParentFile());
            assertEquals(sizes[i - 1], size(f.getPath()));
        }
    }

    @Test
    public void leavingWithoutPicksGivesNoPaths() throws Exception {
        GalleryActivity g = gallery(null);
        check(g, 1).performClick();
        assertTrue(check(g, 1).isChecked());
        // A second click unchecks, so done leaves with RESULT_CANCELED and no result intent.
        check(g, 1).performClick();
        assertFalse(check(g, 1).isChecked());
        menu(g, R.id.app_bar, R.id.action_done);
        assertTrue(g.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(g).getResultCode());
        assertNull(shadowOf(g).getResultIntent());
        g = gallery(null);
        check(g, 0).performClick();
        // Navigating up cancels even with a photo checked.
        navigate(g, R.id.app_bar);
        assertTrue(g.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(g).getResultCode());
        assertNull(shadowOf(g).getResultIntent());
        Media.photos.clear(); // no photos, so no grid
        // With an empty provider the screen is built directly, since there is no adapter to wait
        // for.
        g = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        menu(g, R.id.app_bar, R.id.action_done);
        assertTrue(g.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(g).getResultCode());
    }

    @Test
    public void previewClosesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class).setup();
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.recycler_view)).getAdapter() != null);
        assertNotNull(preview(c.get(), 0));
        // After recreation the preview dialog fragment is not restored.
        c.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag("SELECT_PHOTO_DIALOG"));
    }
}
