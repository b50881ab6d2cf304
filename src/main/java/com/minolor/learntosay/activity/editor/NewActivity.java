/*
 * Form screen for naming a new card box. ValidatedInput watches the name field and error label,
 * and EditTextBackgroundListener restyles the field as validity changes. Saving builds a CardBox
 * with the entered name and a generated id. It returns the box under "ENTRY" with RESULT_OK and
 * finishes, which is what EditActivity's code 300 handler reads.
 */
package com.minolor.learntosay.activity.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.common.ScreenActivity;
import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.utils.Analytics;
import com.minolor.learntosay.utils.validation.ValidatedInput;

public class NewActivity extends ScreenActivity {
    private ValidatedInput textHelper;

    private CardBox createEntry(String title) {
        CardBox entry = new CardBox();
        entry.name = title;
        // Only the name and a freshly generated id are set here.
        entry.bookId = Analytics.generateId();
        return entry;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NewExitClickListener(this));

        EditText entryName = (EditText) findViewById(R.id.entry_name);
        TextView error = (TextView) findViewById(R.id.error);
        textHelper = new ValidatedInput(entryName,error);
        textHelper.setValidityListener(new EditTextBackgroundListener(this,entryName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_new) {
            // A null result leaves the screen open with no result set.
            String title = textHelper.getValidText();
            if (title != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ENTRY",createEntry(title));
                // The target class starts nothing; this intent only carries the extras back
                // through setResult.
                Intent returnIntent = new Intent(this, EditActivity.class);
                returnIntent.putExtras(bundle);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        }
        // Every menu item is reported as handled, including ones other than save.
        return true;
    }
}
