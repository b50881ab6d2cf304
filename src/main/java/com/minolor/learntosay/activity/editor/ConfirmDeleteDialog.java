/*
 * Confirmation dialog that, when accepted, asks the hosting EditActivity to delete the box passed
 * in its "ENTRY" argument.
 */
package com.minolor.learntosay.activity.editor;

import android.os.Bundle;

import com.minolor.learntosay.model.entry.CardBox;
import com.minolor.learntosay.utils.ConfirmDialogFragment;

public class ConfirmDeleteDialog extends ConfirmDialogFragment {
    private CardBox box;

    @Override
    public String getTitle() {
        return "将删除《" + this.box.name + "》的所有图片和声音，是否继续？";
    }

    /**
     * Casts the base class's activity to EditActivity, so this dialog can only be shown from that
     * screen.
     */
    @Override
    public void onConfirm() {
        ((EditActivity) this.activity).deleteEntry(this.box);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Base setup runs first; the box then comes from the arguments set by
        // EditEntryCallback.onBoxSelected.
        super.onCreate(bundle);
        // getTitle reads box, so it needs this method to have run first.
        this.box = (CardBox) getArguments().getParcelable("ENTRY");
    }
}
