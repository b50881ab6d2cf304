/*
 * Maps each volume reading from the recording session to one of four microphone images on the
 * recording dialog.
 */
package com.minolor.learntosay.activity.recorder;

import com.minolor.learntosay.R;
import com.minolor.learntosay.utils.MessageListener;

class VolumeListener implements MessageListener {

    final RecordDialog dialog;

    VolumeListener(RecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMessage(Object object) {
        double volume = Double.parseDouble(object.toString());
        int resourceID;

        // The bands are half-open: 65 picks micphone, 75 picks micphone_3, and 80 or above picks
        // micphone_5. Anything below 60, or NaN (which fails every comparison), falls to
        // micphone_1.
        if (volume >= 60 && volume < 70) {
            resourceID = R.mipmap.micphone;
        }
        else if (volume >= 70 && volume < 80) {
            resourceID = R.mipmap.micphone_3;
        }
        else if (volume >= 80) {
            resourceID = R.mipmap.micphone_5;
        }
        else {
            resourceID = R.mipmap.micphone_1;
        }

        dialog.volumeImage.setImageDrawable(dialog.activity.getResources().getDrawable(resourceID));
    }
}
