/*
 * Click handler that opens the date manual reader for its captured position by calling the
 * adapter's startReader with MANUAL_PLAY.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

class ManualPlayListener implements View.OnClickListener {
	
	final ExamplePagerAdapter owner;
	final int position;
	
	ManualPlayListener(ExamplePagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		owner.startReader(position, "MANUAL_PLAY");
	}
}
