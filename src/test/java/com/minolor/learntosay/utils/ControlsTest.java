/*
 * Builds each custom control from utils with the application context, sizes it by hand with
 * measure and layout, and drives it with synthetic MotionEvents or KeyEvents. Under native
 * graphics mode some controls are drawn into a bitmap so their pixels can be checked. Tests read
 * positions, measured sizes, colours and callbacks. calls records callback names in the order they
 * arrive, and its text is compared at the end of a test.
 */
package com.minolor.learntosay.utils;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.minolor.learntosay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Each control of utils/ in one short use, as a layout would hold it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test starts with an empty log.
     */
    StringBuilder calls = new StringBuilder();

    static MotionEvent touch(int action, float x, float y) {
        // A single-pointer event with down and event times of 0 and no meta state.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    static int spec(int size) {
        // A size of 0 yields mode 0, UNSPECIFIED; any other size is EXACTLY, so spec(300) fixes
        // 300 px.
        return View.MeasureSpec.makeMeasureSpec(size, size == 0 ? 0 : View.MeasureSpec.EXACTLY);
    }

    @Test
    public void customTextViewWrapsAtItsWidth() {
        CustomTextView view = new CustomTextView(app, null);
        view.layout(0, 0, 100, 50);
        view.setText("W");
        // The height with one character is taken as the height of one line.
        int lineHeight = view.getMaxHeight();
        view.setText("WWWWWWWWWWWW");
        int lines = 1;
        // charPositions holds an x,y pair per character: a larger y than the previous character
        // starts a line at x 0, otherwise x must grow.
        for (int i = 1; i < view.charCount; i++) {
            int[] at = view.charPositions[i], before = view.charPositions[i - 1];
            if (at[1] > before[1]) {
                lines++;
                assertEquals(0, at[0]);
            } else assertTrue(at[0] > before[0]);
        }
        assertTrue(lines > 1);
        // The view's max height grows to one line height per wrapped line.
        assertEquals(lines * lineHeight, view.getMaxHeight());
    }

    @Test
    public void tagFlowLayoutFlowsChildrenIntoRows() {
        TagFlowLayout flow = new TagFlowLayout(app, null);
        // Three children, each 140 px wide, in a 300 px row: the third does not fit on the first
        // row.
        for (int i = 0; i < 3; i++) flow.addView(new View(app), new LayoutParams(140, 50));
        flow.measure(spec(300), spec(0));
        assertEquals(120, flow.getMeasuredHeight()); // two rows of 5 + 50 + 5
        flow.layout(0, 0, 300, 120);
        // A 5 px gap puts child 1 at 145; child 2 wraps to x 0, at top 65, which is 60 for the
        // first row plus 5.
        assertEquals(145, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(65, flow.getChildAt(2).getTop());
    }

    @Test
    public void progressBarDrawsWithItsAttributesAndClamps() {
        HorizontalProgressBarWithNumber bar = new HorizontalProgressBarWithNumber(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progress_reached_color, "#FF0000")
                .addAttribute(R.attr.progress_unreached_color, "#0000FF")
                .addAttribute(R.attr.progress_reached_bar_height, "8px")
                .addAttribute(R.attr.progress_text_visibility, "invisible").build());
        bar.layout(0, 0, 500, 40);
        // Progress is clamped to 0..100: 500 becomes 100 and -5 becomes 0.
        bar.setProgress(500);
        assertEquals(100, bar.getProgress());
        bar.setProgress(-5);
        assertEquals(0, bar.getProgress());
        bar.setProgress(30);
        shadowOf(bar).clearWasInvalidated();
        // Setting the same value again does not invalidate the view.
        bar.setProgress(30);
        assertFalse(shadowOf(bar).wasInvalidated());

        Bitmap bitmap = Bitmap.createBitmap(500, 40, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        assertEquals(0xFFFF0000, bitmap.getPixel(100, 23)); // reached: x 0..145, 8 px high
        assertEquals(0xFF0000FF, bitmap.getPixel(495, 20));
        // Walking right from x 150 to the first unreached pixel, every pixel in each column is
        // transparent because the label is invisible.
        for (int x = 150; bitmap.getPixel(x, 20) != 0xFF0000FF; x++) // no label in its room
            for (int y = 0; y < 40; y++) assertEquals(0, bitmap.getPixel(x, y));
    }

    @Test
    public void progressBarMeasuresItsLabelWholeUnlessHeightIsExact() {
        HorizontalProgressBarWithNumber bar = new HorizontalProgressBarWithNumber(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.progress_text_size, "30px").build());
        Paint label = new Paint();
        label.setTextSize(30);
        // 1 << 30 is the EXACTLY mode bit, so this is exactly 500 wide; a height spec of 0 is
        // UNSPECIFIED, and the height fits the 30 px label.
        bar.measure(500 | 1 << 30, 0); // height UNSPECIFIED
        assertEquals((int) (label.descent() - label.ascent()), bar.getMeasuredHeight());
        // An exact 12 px height is kept even though the label needs more.
        bar.measure(500 | 1 << 30, 12 | 1 << 30); // EXACTLY
        assertEquals(12, bar.getMeasuredHeight());
    }

    @Test
    public void myButtonTakesColoursAndCallsListenerOnRelease() {
        MyButton button = new MyButton(app, null);
        assertEquals(app.getColor(R.color.window_background), ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(app.getColor(R.color.orange), button.getCurrentTextColor());
        button.setMyButtonEvent(() -> calls.append("click"));
        // Pressing switches the text to the accent colour; release fires the listener, appending
        // "click" once.
        button.dispatchTouchEvent(touch(ACTION_DOWN, 5, 5));
        assertEquals(app.getColor(R.color.accentColor), button.getCurrentTextColor());
        button.dispatchTouchEvent(touch(ACTION_UP, 5, 5));
        assertEquals("click", calls.toString());
    }

    int background(View v) {
        // Reads the solid colour of a view's GradientDrawable background.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void myTouchButtonReportsPressReleaseAndSlideUp() {
        MyTouchButton button = new MyTouchButton(app, null);
        button.setTouchHandleCallBack(new ActionCallback() {
            public void onStart() { calls.append("start "); }
            public void onStop() { calls.append("stop "); }
            public void onReset() { calls.append("reset "); }
        });
        button.dispatchTouchEvent(touch(ACTION_DOWN, 50, 200));
        assertEquals(0xFF9E9E9E, background(button)); // audio_btn_pressed_bg
        button.dispatchTouchEvent(touch(ACTION_UP, 50, 200));
        assertEquals(0xFFE0E0E0, background(button)); // btn_audio_bg
        button.dispatchTouchEvent(touch(ACTION_DOWN, 50, 200));
        // Press, release, press, then sliding up from y 200 through 150 to 90 yields the whole
        // logged sequence, including reset.
        button.dispatchTouchEvent(touch(ACTION_MOVE, 50, 150));
        button.dispatchTouchEvent(touch(ACTION_MOVE, 50, 90));
        assertEquals("stop start stop reset start ", calls.toString());
    }

    @Test
    public void dragLayoutMovesAChildByTheDrag() {
        DragLayout layout = new DragLayout(app, null);
        layout.addView(new View(app), new LayoutParams(100, 100));
        layout.measure(spec(500), spec(500));
        layout.layout(0, 0, 500, 500);
        layout.dispatchTouchEvent(touch(ACTION_DOWN, 50, 50));
        layout.dispatchTouchEvent(touch(ACTION_MOVE, 80, 90));
        // Dragging from (50,50) to (80,90) moves the child by (30,40).
        assertEquals(30, layout.getChildAt(0).getLeft());
        assertEquals(40, layout.getChildAt(0).getTop());
    }

    /**
     * Gives the test a MyCompatActivity subclass to build, with nothing added.
     */
    public static class Screen extends MyCompatActivity {
    }

    @Test
    public void myCompatActivitySlidesOutOnBack() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // A back key down finishes the screen with the push_right enter and exit animations.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.push_right_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.push_right_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }
}
