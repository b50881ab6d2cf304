/*
 * Drives WelActivity under Robolectric and advances the paused main looper's clock to fire its
 * delayed start of MainActivity. The first test then lays out the box list by hand and reads row
 * 0. The second checks that a recreated welcome screen still starts MainActivity only once, and
 * that leaving it before the delay starts nothing.
 */
package com.minolor.learntosay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minolor.learntosay.activity.MainActivity;
import com.minolor.learntosay.activity.WelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as its launcher does: WelActivity, 3 s, then the box list. */
@RunWith(RobolectricTestRunner.class)
public class StartExampleTest {

    @Test
    public void welcomeOpensBoxListWithExampleBox() {
        ActivityController<WelActivity> wel = Robolectric.buildActivity(WelActivity.class).setup();
        // Moves the looper's clock 3 s ahead and runs every task posted with a delay that is due
        // by then.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(wel.get().isFinishing());
        Intent next = Shadows.shadowOf(wel.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Builds MainActivity from the very intent WelActivity started, so whatever it carries
        // arrives as in a real launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_cardbox);
        // RecyclerView only creates its row views during layout, so an exact 1080x1920 pass is
        // needed before getChildAt(0) returns a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // In this row card_description holds the box name and card_title the card count, as the
        // asserts below show.
        String name = ((TextView) row.findViewById(R.id.card_description)).getText().toString();
        String count = ((TextView) row.findViewById(R.id.card_title)).getText().toString();
        System.out.println("Box list: " + list.getAdapter().getItemCount() + " row(s); row 0: " + name + ", " + count);
        assertEquals(main.getString(R.string.example_name), name);
        // The count is the number directly followed by text_word; the bundled example box holds 6
        // cards.
        assertEquals("6" + main.getString(R.string.text_word), count);
    }

    @Test
    public void welcomeOpensBoxListOnceWhenRecreatedAndNotAfterLeaving() {
        ActivityController<WelActivity> wel = Robolectric.buildActivity(WelActivity.class).setup();
        // Only 1 s passes before the recreate, so the first instance's delayed start is still
        // pending.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        wel.recreate();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns. A non-null first call followed by
        // a null second call means exactly one start across both instances.
        assertNotNull(Shadows.shadowOf(wel.get()).getNextStartedActivity());
        assertNull(Shadows.shadowOf(wel.get()).getNextStartedActivity());
        wel = Robolectric.buildActivity(WelActivity.class).setup();
        // Back is pressed and the activity destroyed within the delay; 3 s later nothing may have
        // been started.
        wel.get().onBackPressed();
        wel.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(wel.get()).getNextStartedActivity());
    }
}
