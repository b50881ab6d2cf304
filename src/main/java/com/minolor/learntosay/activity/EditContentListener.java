/*
 * Receives card events from the edit list. A count change rewrites the header text. A card tap
 * opens the recorder screen for that card and its position, and the result comes back to the host
 * activity's onActivityResult with request code 200.
 */
package com.minolor.learntosay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.recorder.RecorderActivity;
import com.minolor.learntosay.cardbox.CardActionListener;
import com.minolor.learntosay.model.entry.Card;

class EditContentListener implements CardActionListener {
    private final Activity editActivity;
    private final TextView countView;

    EditContentListener(Activity editActivity, TextView countView) {
        this.editActivity = editActivity;
        this.countView = countView;
    }

    @Override
    public void onCountChanged(int count) {
        // The count sits between two string resources. For example, a count of 3 gives head text +
        // "3" + tail text.
        String text = editActivity.getString(R.string.example_title_head)
            + String.valueOf(count) + editActivity.getString(R.string.example_title_tail);
        countView.setText(text);
    }

    @Override
    public void onCardClicked(Card card, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ENTRY", card);
        // EditContentActivity reads this position back as RETURN_POSITION when it applies an
        // UPDATE result.
        bundle.putInt("POSITION", position);
        Intent intent = new Intent(editActivity, RecorderActivity.class);
        intent.putExtras(bundle);
        editActivity.startActivityForResult(intent, 200);
    }
}
