/*
 * Drives NewActivity, either on its own or started from EditActivity's new-box action. The name
 * field is checked on every change, showing a single error message and swapping the field's
 * background drawable. The save action finishes with a CardBox only when the name passes. type
 * joins the error text and a flag for the success background with "|", so one string comparison
 * checks both.
 */
package com.minolor.learntosay.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.model.entry.CardBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** NewActivity: the name is checked as typed and on save; save hands a CardBox back. */
@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {
    private NewActivity activity;

    private NewActivity open(Intent intent) {
        return activity = Robolectric.buildActivity(NewActivity.class, intent).setup().get();
    }

    /** Types the name and returns the error text shown and the background's drawable id. */
    private String type(String name) {
        EditText field = activity.findViewById(R.id.entry_name);
        // setText fires the field's change listeners, so the checks run just as they do for
        // typing.
        field.setText(name);
        // getCreatedFromResId gives the drawable resource the background was loaded from; true
        // means the success background.
        return ((TextView) activity.findViewById(R.id.error)).getText() + "|"
                + (shadowOf(field.getBackground()).getCreatedFromResId() == R.drawable.edittext_success_modified);
    }

    private void save() {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save_new, 0);
    }

    @Test
    public void saveHandsBackNamedBox() {
        open(null);
        type("小猫 2");
        save();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CardBox box = shadowOf(activity).getResultIntent().getParcelableExtra("ENTRY");
        assertEquals("小猫 2", box.name);
        assertNotNull(box.bookId);
    }

    @Test
    public void nameRulesShowFirstFailingMessage() {
        open(null);
        // Ten characters is the longest name accepted.
        String ten = "一二三四五六七八九十";
        assertEquals("故事名称不能为空|false", type(""));
        assertEquals("|true", type(ten));
        // A leading space gets the space message even though a space is not a letter or digit
        // either, so the space rule is checked before the character rule.
        assertEquals("故事名称首尾不能有空格|false", type(" ab"));
        assertEquals("故事名称首尾不能有空格|false", type("ab "));
        // Fourteen characters including a hyphen give the character message rather than the length
        // message, so characters are checked before length.
        assertEquals("故事名称只能用中文、英文或数字组成|false", type("ab-c" + ten));
        // Eleven characters break only the length rule.
        assertEquals("故事名称有点长|false", type(ten + "一"));
    }

    @Test
    public void badNameStaysAndBackAddsNothing() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_new_box, 0);
        // Started from EditActivity's request, so its result can be handed back there.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        open(request);
        type("ab-c");
        save();
        // A failing name keeps the activity open after save.
        assertFalse(activity.isFinishing());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Reaches the navigation button by clicking the toolbar's ImageButton children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
        RecyclerView list = edit.findViewById(R.id.card_box_list);
        int rows = list.getAdapter().getItemCount();
        shadowOf(edit).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // Whatever result the back path set, EditActivity's row count stays the same.
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
