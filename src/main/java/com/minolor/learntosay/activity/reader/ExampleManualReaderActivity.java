/*
 * Manual reader that treats audioPath as an asset path and plays the opened descriptor.
 */
package com.minolor.learntosay.activity.reader;

import android.content.res.AssetFileDescriptor;

import com.minolor.learntosay.model.entry.Card;

import java.io.IOException;

public class ExampleManualReaderActivity extends ManualReaderActivity {
    @Override
    void playCard(Card card) {
        try {
            AssetFileDescriptor afd = getAssets().openFd(card.audioPath);
            this.player.playAsset(afd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
