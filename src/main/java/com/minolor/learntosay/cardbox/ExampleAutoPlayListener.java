/*
 * Click handler that opens the example auto reader for its captured position by calling the
 * adapter's startReader with EXAMPLE_AUTO_PLAY.
 */
package com.minolor.learntosay.cardbox;

import android.view.View;

class ExampleAutoPlayListener implements View.OnClickListener {
	
	final ExamplePagerAdapter owner;
	final int position;

	ExampleAutoPlayListener(ExamplePagerAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		owner.startReader(position, "EXAMPLE_AUTO_PLAY");
	}
}
