/*
 * Runs deferred cover loads for CardAdapter. Each message names a card position and an ImageView,
 * and the handler loads that card's image from the shared list into the view.
 */
package com.minolor.learntosay.cardbox;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.utils.MovableList;

class ImageLoadHandler extends Handler {

    MovableList cards;
    DefaultImageLoader imageLoader;

    public ImageLoadHandler(MovableList cards, DefaultImageLoader imageLoader) {
        this.cards = cards;
        this.imageLoader = imageLoader;
    }

    @Override
    public void handleMessage(Message message) {
        // message.what carries the card position, message.obj the target view
        String image = ((Card) cards.get(message.what)).getImagePath();
        // The position is resolved when the message runs, so after a reorder it shows the card now
        // at that index.
        imageLoader.displayImage(image, (ImageView) message.obj);
    }
}
