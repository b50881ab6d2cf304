package com.minolor.learntosay.pager.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ac;

/**
 * Always exactly one page, built as a new ImagePageFragment whenever the pager asks.
 */
public class PlaceholderPagerAdapter extends ac {

	public PlaceholderPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild the page on every data change.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return new ImagePageFragment();
	}

	@Override
	public int getCount() {
		return 1;
	}

}
