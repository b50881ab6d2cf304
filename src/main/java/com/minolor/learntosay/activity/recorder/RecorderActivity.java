/*
 * Screen for attaching a voice recording to one card. It reads the card and its list position from
 * the launching intent, shows the card image, and offers record, play and delete. The recording
 * dialog replaces the current card through setCard, which also decides whether the result becomes
 * UPDATE. The back key and the toolbar arrow both return the current result type with the card.
 * Delete returns DELETE.
 */
package com.minolor.learntosay.activity.recorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.common.PlayActivity;
import com.minolor.learntosay.media.AudioPlayer;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.utils.FileUtils;

public class RecorderActivity extends PlayActivity {

    /**
     * Stays NOTHING until setCard sees a card with audio. After that it stays UPDATE even if the
     * audio is later cleared, because nothing resets it.
     */
    private String returnType = "NOTHING";
    private int position;
    private String audioPath;
    private Card card;
    private FloatingActionButton playButton;

    AudioPlayer player;

    /**
     * The position is added only for UPDATE so the caller can find the list item to change.
     * NOTHING and DELETE send only the type and the card.
     */
    private void finishWithResult(String resultType) {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putString("RETURN_TYPE", resultType);
        extras.putParcelable("RETURN_ENTRY", getCard());
        if (resultType.equals("UPDATE")) extras.putInt("RETURN_POSITION", position);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initRecordButton() {
        FloatingActionButton recordButton = (FloatingActionButton) findViewById(R.id.fab_recorder);
        recordButton.setImageDrawable(getResources().getDrawable(R.mipmap.ic_audiotrack_white_36dp));

        // An existing recording path is reused, so a new recording targets the same path.
        // Otherwise a fresh voice file path is requested.
        if (card.audioPath != null) {
            audioPath = card.audioPath;
        }
        else {
            audioPath = FileUtils.getVoiceFile(this).getAbsolutePath();
        }

        recordButton.setOnClickListener(new RecordClickListener(this));
    }

    private void initPlayButton() {
        playButton = (FloatingActionButton) findViewById(R.id.fab_play_audio);
        playButton.setImageDrawable(this.getResources().getDrawable(R.mipmap.ic_play_arrow_white_24dp));

        // Must run after playButton is assigned, because setCard changes its visibility and
        // listener. This sets the initial play state and return type.
        setCard(card);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        card = intent.getParcelableExtra("ENTRY");
        position = intent.getIntExtra("POSITION", 0);
    }

    final void showDeleteDialog() {
        Bundle extras = new Bundle();
        extras.putParcelable("CONTENT", card);

        DeleteConfirmDialog dialog = new DeleteConfirmDialog();
        dialog.setArguments(extras);
        dialog.show(getSupportFragmentManager(), "ALERT");
    }

    final void finishWithCurrentResult() {
        finishWithResult(returnType);
    }

    final void showRecordDialog() {
        new RecordDialog().show(getSupportFragmentManager(), "RECORD");
    }

    /**
     * Does nothing until onCreate has created the player.
     */
    final void playRecording() {
        if (player != null) {
            player.playFile(card.audioPath);
        }
    }

    public void setCard(Card card) {
        this.card = card;
        if (this.card.audioPath != null) {
            returnType = "UPDATE";
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(new PlayClickListener(this));
        }
        else {
            playButton.setVisibility(View.GONE);
        }
    }

    public Card getCard() {
        return card;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void finishWithDelete() {
        finishWithResult("DELETE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        readIntentExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_recorder);
        toolbar.setNavigationIcon(R.mipmap.ic_toolbar_arrow_back_white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));

        ImageView iv = (ImageView) findViewById(R.id.image_view_recorder);
        // imageLoader is inherited from PlayActivity, and card must already have been read from
        // the intent at this point.
        imageLoader.displayImage(card.getImagePath(), iv);

        initRecordButton();
        initPlayButton();

        // audioController, inherited from PlayActivity, gets a wrapper that stops and releases
        // this player.
        player = new AudioPlayer(new PlaybackCompletionListener(this));
        audioController = new RecordStateListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 给ActionBar添加菜单按钮
        getMenuInflater().inflate(R.menu.menu_recorder, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with the current result, and returning true marks the key as
        // consumed. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(returnType);
        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
