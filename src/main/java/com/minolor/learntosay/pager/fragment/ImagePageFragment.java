/*
 * Single page fragment that shows the R.mipmap.wrong drawable in the shared image_page layout. It
 * takes its context from the activity it is attached to.
 */
package com.minolor.learntosay.pager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minolor.learntosay.R;

public class ImagePageFragment extends Fragment{
	private Context context;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.image_page, container, false);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity is kept so that onViewCreated can reach the app's resources after
		// attachment.
		context = activity;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
		// The image is fixed and does not depend on any argument or card.
		imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.wrong));
	}
}
