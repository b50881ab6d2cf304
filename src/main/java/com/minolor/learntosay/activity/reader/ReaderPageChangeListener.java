/*
 * Keeps the auto reader's page counter in step with the pager; only page selection is handled.
 */
package com.minolor.learntosay.activity.reader;

import android.support.v4.view.ViewPager;

class ReaderPageChangeListener implements ViewPager.OnPageChangeListener {
    final AutoReaderActivity activity;

    ReaderPageChangeListener(AutoReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are 0-based, so selecting position 2 of 5 cards shows "3/5".
        this.activity.pageCounter.setText((position + 1) + "/" + this.activity.cards.size());
    }
}
