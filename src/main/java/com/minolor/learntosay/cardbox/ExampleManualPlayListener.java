/*
 * Click handler that opens the example manual reader for its captured position by calling the
 * adapter's startReader with EXAMPLE_MANUAL_PLAY.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

class ExampleManualPlayListener implements View.OnClickListener {
	
	final ExamplePagerAdapter owner;
	final int position;

	ExampleManualPlayListener(ExamplePagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.startReader(position, "EXAMPLE_MANUAL_PLAY");
	}
}
