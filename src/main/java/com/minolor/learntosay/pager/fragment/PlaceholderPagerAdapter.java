/*
 * Pager adapter with exactly one page, which is a new ImagePageFragment whatever position is asked
 * for.
 */
package com.minolor.learntosay.pager.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PlaceholderPagerAdapter extends FragmentStatePagerAdapter {

	public PlaceholderPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE drops existing pages on every data change, so they are always
		// rebuilt.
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
