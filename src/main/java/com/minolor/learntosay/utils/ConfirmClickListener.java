/*
 * Positive-button listener that calls the fragment's onConfirm on every click, whatever the dialog
 * or button index.
 */
package com.minolor.learntosay.utils;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

	ConfirmDialogFragment fragment;
    ConfirmClickListener(ConfirmDialogFragment fragment){
    	this.fragment = fragment;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
	fragment.onConfirm();
		
	}

}
