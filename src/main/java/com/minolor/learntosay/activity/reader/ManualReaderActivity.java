/*
 * Reader where the user swipes pages and taps play. Subclasses decide how a card's audio is played
 * on the shared AudioPlayer. audioController wraps that player so the shared stop and release
 * calls reach it.
 */
package com.minolor.learntosay.activity.reader;

import android.os.Bundle;

import com.minolor.learntosay.R;
import com.minolor.learntosay.media.AudioPlayer;
import com.minolor.learntosay.model.entry.Card;

public abstract class ManualReaderActivity extends BaseReaderActivity {
    protected AudioPlayer player;

    abstract void playCard(Card card);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.toolbar.setTitle(R.string.manual_reader);
        this.playButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_play_arrow_white_24dp));
        this.pager.addOnPageChangeListener(new ManualPageChangeListener(this));
        this.playButton.setOnClickListener(new ManualPlayClickListener(this));
        // PlayerResetListener resets the player after each clip.
        this.player = new AudioPlayer(new PlayerResetListener(this));
        this.audioController = new ManualPlaybackAdapter(this);
    }
}
