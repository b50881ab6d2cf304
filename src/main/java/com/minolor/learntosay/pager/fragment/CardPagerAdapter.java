/*
 * Pages through a list of cards and builds a new CardFragment for each position it is asked for,
 * with the count following the list's current size.
 */
package com.minolor.learntosay.pager.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.minolor.learntosay.model.entry.Card;

import java.util.List;

public class CardPagerAdapter extends FragmentStatePagerAdapter {
	
	private List cards;
	
	public CardPagerAdapter(FragmentManager fragmentManager, List cards, Context context) {
		super(fragmentManager);
		this.cards = cards;
	}

	/**
	 * Returning POSITION_NONE makes the pager rebuild all pages after notifyDataSetChanged, so
	 * changes to the card list appear.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return CardFragment.newInstance((Card) cards.get(position));
	}

	@Override
	public int getCount() {
		return cards.size();
	}

}
