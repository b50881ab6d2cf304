/*
 * Turns adapter box actions into editor screens: one action shows a delete confirmation, the other
 * opens EditContentActivity for the box. Both pass the box as a Parcelable under "ENTRY".
 */
package com.minolor.learntosay.activity.editor;

import android.content.Intent;
import android.os.Bundle;

import com.minolor.learntosay.activity.EditContentActivity;
import com.minolor.learntosay.cardbox.BoxActionListener;
import com.minolor.learntosay.model.entry.CardBox;

class EditEntryCallback implements BoxActionListener {
    final EditActivity activity;

    EditEntryCallback(EditActivity activity) {
        this.activity = activity;
    }

    private Bundle createBundle(CardBox param) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ENTRY", param);
        return bundle;
    }

    private Bundle createBundleWithPosition(CardBox param, int pos) {
        Bundle bundle = createBundle(param);
        // The position travels with the box; EditActivity later refreshes the row named by the
        // "RETURN_POSITION" extra it gets back.
        bundle.putInt("POSITION", pos);
        return bundle;
    }

    @Override
    public void onBoxSelected(CardBox param) {
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog();
        confirmDeleteDialog.setArguments(createBundle(param));
        confirmDeleteDialog.show(this.activity.getSupportFragmentManager(), "DELETE_BOOK");
    }

    @Override
    public void onBoxPositionSelected(CardBox param, int pos) {
        Intent detailEntry = new Intent(this.activity, EditContentActivity.class);
        detailEntry.putExtras(createBundleWithPosition(param, pos));
        // Code 200 must match the refresh branch in EditActivity.onActivityResult.
        this.activity.startActivityForResult(detailEntry, 200);
    }
}
