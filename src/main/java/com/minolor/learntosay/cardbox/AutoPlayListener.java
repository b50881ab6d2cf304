/*
 * Click handler for a box's auto-play button that asks the owning adapter to open the reader at
 * its stored position in AUTO_PLAY mode.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

class AutoPlayListener implements View.OnClickListener {
	
	final ExamplePagerAdapter owner;
	final int position;
	
	AutoPlayListener(ExamplePagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		owner.startReader(position, "AUTO_PLAY");
	}
}
