/*
 * Shows one card's image as a page in the reader. newInstance stores the card in the arguments,
 * and onAttach keeps the host as a BaseReaderActivity. onCreate then reads the card back and takes
 * that activity's image loader, which relies on onAttach having run first. onViewCreated passes
 * the card's image path to the loader.
 */
package com.minolor.learntosay.pager.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minolor.learntosay.R;
import com.minolor.learntosay.activity.reader.BaseReaderActivity;
import com.minolor.learntosay.image.DefaultImageLoader;
import com.minolor.learntosay.model.entry.Card;

public class CardFragment extends Fragment {
	
	private Card card;
	private BaseReaderActivity readerActivity;
	private DefaultImageLoader imageLoader;
	
	public static CardFragment newInstance(Card card) {
		CardFragment cardFragment = new CardFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("ContentEntry", card);
		cardFragment.setArguments(bundle);
		return cardFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.image_page, container, false);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// If the host activity is not a BaseReaderActivity, this cast throws ClassCastException.
		readerActivity = (BaseReaderActivity) activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are set only by newInstance, so the fragment must be built that way for card
		// and imageLoader to be filled.
		if(getArguments() != null) {
			card = (Card) getArguments().getParcelable("ContentEntry");
			imageLoader = readerActivity.getImageLoader();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
		imageLoader.displayImage(card.getImagePath(), imageView);
	}
}
