/*
 * Negative-button listener whose click does nothing, so the AlertDialog is simply dismissed and
 * onConfirm never runs.
 */
package com.minolor.learntosay.utils;

import android.content.DialogInterface;

class DiscardClickListener implements DialogInterface.OnClickListener {

	ConfirmDialogFragment fragment;
    DiscardClickListener(ConfirmDialogFragment fragment){
    	this.fragment = fragment;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
