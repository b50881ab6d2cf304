package com.minolor.learntosay.activity.reader;

import android.support.v4.view.ViewPager;

/**
 * Keeps manual mode in step with swiping: it cuts audio and updates the counter.
 */
class ManualPageChangeListener implements ViewPager.OnPageChangeListener {
    final ManualReaderActivity activity;

    ManualPageChangeListener(ManualReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // audioController is the ManualPlaybackAdapter, whose stop() stops the player, so any
        // swipe ends the current clip.
        this.activity.audioController.stop();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so page 2 of 4 shows "3/4".
        this.activity.pageCounter.setText((position + 1) + "/" + this.activity.cards.size());
    }
}
