/*
 * Editor screen listing card boxes in a RecyclerView backed by CardBoxAdapter, with toolbar
 * actions for leaving and adding. New boxes come back from NewActivity under request code 300 and
 * are added to the adapter. Edits from EditContentActivity come back under code 200 and refresh
 * the item at the returned position. Deletions arrive from ConfirmDeleteDialog through
 * deleteEntry.
 */
package com.minolor.learntosay.activity.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.minolor.learntosay.R;
import com.minolor.learntosay.cardbox.CardBoxAdapter;
import com.minolor.learntosay.common.ImageActivity;
import com.minolor.learntosay.model.entry.CardBox;

public class EditActivity extends ImageActivity {
    private CardBoxAdapter adapter;

    public void deleteEntry(CardBox entry) {
        adapter.removeBox(entry);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent){
        // Only a successful NewActivity result is read, and a missing "ENTRY" extra adds nothing.
        if (requestCode==300 && resultCode==RESULT_OK){
            CardBox entry = returnedIntent.getParcelableExtra("ENTRY");
            if (entry != null){
                adapter.addBox(entry);
            }
        }
        if (requestCode==200 && resultCode==RESULT_OK){
            // Falls back to position 0 when the extra is absent, so that item is refreshed
            // instead.
            int pos = returnedIntent.getIntExtra("RETURN_POSITION",0);
            adapter.refreshItem(pos);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);

        // The adapter's listener routes a box action either to a delete confirmation or to content
        // editing.
        adapter = new CardBoxAdapter(this, imageLoader);
        adapter.setListener(new EditEntryCallback(this));

        RecyclerView entryPager = (RecyclerView) findViewById(R.id.card_box_list);
        entryPager.setLayoutManager(new LinearLayoutManager(this));
        entryPager.setAdapter(adapter);
        entryPager.setItemAnimator(new DefaultItemAnimator());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new EditExitClickListener(this));

        toolbar.setOnMenuItemClickListener(new AddEntryMenuListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }
}
