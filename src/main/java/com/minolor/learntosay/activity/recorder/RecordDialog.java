/*
 * The lifecycle order matters. onAttach sets the activity, and onCreate then reads the audio path
 * and card from it. onCreateDialog inflates the views that the listeners later update. Save and
 * discard each stop a session and give the activity a new card built by CardAudioEditor, one with
 * the audio path set and the other with it cleared.
 */
package com.minolor.learntosay.activity.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.data.CardAudioEditor;
import com.minolor.learntosay.media.RecordingSessionFactory;

import java.io.File;

/**
 * Records into the activity's audio path. Recording starts in onStart(); the user then saves the
 * file onto the card or discards it.
 */
public class RecordDialog extends DialogFragment {

    /**
     * These fields are package-visible so the click and message listeners can reach the activity
     * and views directly.
     */
    RecorderActivity activity;
    AlertDialog dialog;
    ImageView volumeImage;
    TextView timeText;
    Button discardButton;
    Button saveButton;
    /**
     * Built from the card as it was when the dialog was created, so both save and discard start
     * from that card.
     */
    private CardAudioEditor recordingSaver;

    private RecordingSessionFactory recorder;
    /**
     * True while a recording runs. Save and discard clear it, so onStop() does not discard a
     * recording that was already saved.
     */
    private boolean recording;
    private String audioPath;

    private View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.media_recorder, null);
        volumeImage = (ImageView) contentView.findViewById(R.id.recorder_volume);
        timeText = (TextView) contentView.findViewById(R.id.recorder_time);
        discardButton = (Button) contentView.findViewById(R.id.recorder_discard);
        saveButton = (Button) contentView.findViewById(R.id.recorder_save);

        return contentView;
    }

    /**
     * Stops through a cleanup session rather than a plain one, then hands the activity a card with
     * its audio cleared. This is also reached from onStop and from the one-hour timeout.
     */
    final void discardRecording() {
        recorder.createCleanupSession().stop();
        activity.setCard(recordingSaver.clearAudio());
        recording = false;
    }

    /**
     * Stops the plain session and attaches audioPath to the card. The activity's setCard then
     * shows the play button if the returned card has audio.
     */
    final void saveRecording() {
        recorder.createPlainSession().stop();
        activity.setCard(recordingSaver.setAudio(audioPath));
        recording = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a RecorderActivity. Any other host throws
        // ClassCastException here.
        this.activity = (RecorderActivity)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audioPath = activity.getAudioPath();
        recordingSaver = new CardAudioEditor(activity, activity.getCard());
        File file = new File(audioPath);
        // Both listeners receive this dialog so they can update volumeImage and timeText while
        // recording runs.
        recorder = new RecordingSessionFactory(file, new VolumeListener(this), new ElapsedTimeListener(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder recordDialogBuilder = new AlertDialog.Builder(activity);
        recordDialogBuilder.setView(createContentView());
        dialog = recordDialogBuilder.create();
        // The buttons exist only once createContentView has run inside setView's argument, so the
        // wiring must come after it.
        saveButton.setOnClickListener(new SaveClickListener(this));
        discardButton.setOnClickListener(new DiscardClickListener(this));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        recording = true;
        recorder.createPlainSession().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Save and discard clear the flag first, so only a recording still running, for example
        // when the screen leaves, is discarded here.
        if (recording) discardRecording();
    }
}
