/*
 * Asks the user to confirm before removing a card. On confirm it deletes the card from its
 * arguments through a CardManager, then closes the recorder activity with a DELETE result.
 */
package com.minolor.learntosay.activity.recorder;

import android.os.Bundle;

import com.minolor.learntosay.data.CardManager;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.utils.ConfirmDialogFragment;

public class DeleteConfirmDialog extends ConfirmDialogFragment {

    private Card card;
    private CardManager cardStore;

    @Override
    public String getTitle() {
        return "\u5c06\u5220\u9664\u56fe\u7247\u548c\u58f0\u97f3\uff0c\u662f\u5426\u7ee7\u7eed\uff1f";
    }

    @Override
    public void onConfirm() {
        cardStore.deleteCard(card);
        ((RecorderActivity)activity).finishWithDelete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the card that showDeleteDialog stored under CONTENT. onConfirm needs this value
        // and the store set here.
        card = getArguments().getParcelable("CONTENT");
        cardStore = new CardManager(activity);
    }
}
