/*
 * Shared reader screen that shows one card box as swipeable pages. It reads the box from the
 * starting intent, shows the box name, loads its cards and fills the ViewPager. It also holds the
 * page counter and play button that subclasses drive. Boxes of type "example" get generated sample
 * cards, and all others are loaded for the box.
 */
package com.minolor.learntosay.activity.reader;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.pager.fragment.CardPagerAdapter;
import com.minolor.learntosay.pager.fragment.PlaceholderPagerAdapter;
import com.minolor.learntosay.common.PlayActivity;
import com.minolor.learntosay.data.CardLoader;
import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.CardBox;

import java.util.List;

public class BaseReaderActivity extends PlayActivity {
    protected CardBox box;
    private CardLoader loader;
    /**
     * Raw list of cards; callers cast each item to Card.
     */
    protected List cards;
    protected FloatingActionButton playButton;
    protected TextView pageCounter;
    protected ViewPager pager;
    protected Toolbar toolbar;

    /**
     * The starting intent must carry "ENTRY", because box is dereferenced right after this.
     */
    private void loadBoxFromIntent() {
        this.box = (CardBox) getIntent().getParcelableExtra("ENTRY");
    }

    private void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationOnClickListener(new BaseExitClickListener(this));
    }

    private void showBoxTitle() {
        ((TextView) findViewById(R.id.book_name)).setText(this.box.name);
    }

    protected void loadCards() {
        // box.type must be non-null here, otherwise equals throws; "example" selects the built-in
        // sample cards instead of loading the box.
        if (this.box.type.equals("example")) {
            this.cards = this.loader.createSampleCards();
        } else {
            this.cards = this.loader.loadCards(this.box);
        }
        if (this.cards.size() != 0) {
            // The counter starts at page 1, so with 3 cards it reads "1/3" until a page change
            // listener updates it.
            this.pageCounter.setText("1/" + this.cards.size());
            this.pager.setAdapter(new CardPagerAdapter(getSupportFragmentManager(), this.cards, this));
            return;
        }
        // An empty box gets a placeholder page, a counter of "0" and a hidden play button, which
        // keeps the play handlers from indexing an empty list.
        this.pager.setAdapter(new PlaceholderPagerAdapter(getSupportFragmentManager()));
        this.playButton.setVisibility(View.GONE);
        this.pageCounter.setText("0");
    }

    /**
     * Public accessor for the inherited imageLoader.
     */
    public DefaultImageLoader getImageLoader() {
        return this.imageLoader;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tab_reader);
        // Order matters. box is needed by showBoxTitle, and loadCards needs the views and the
        // loader already set.
        loadBoxFromIntent();
        setupToolbar();
        showBoxTitle();
        this.playButton = (FloatingActionButton) findViewById(R.id.play_button);
        this.pageCounter = (TextView) findViewById(R.id.page_counter);
        this.pager = (ViewPager) findViewById(R.id.view_pager);
        this.loader = new CardLoader(this);
        loadCards();
    }
}
