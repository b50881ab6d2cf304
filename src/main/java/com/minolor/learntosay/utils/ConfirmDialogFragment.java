/*
 * Abstract confirmation dialog: a subclass supplies the title and the confirm action, while the
 * fixed negative and positive buttons are wired to listeners that ignore or forward the click.
 */
package com.minolor.learntosay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public abstract class ConfirmDialogFragment extends DialogFragment {
	protected Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The builder uses getActivity(), not the field stored in onAttach, so it does not depend
		// on that field being set.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getTitle())
				.setNegativeButton("放弃",new DiscardClickListener(this))
				.setPositiveButton("确定", new ConfirmClickListener(this));
		return builder.create();
	}

	public abstract String getTitle();
	public abstract void onConfirm();

}
