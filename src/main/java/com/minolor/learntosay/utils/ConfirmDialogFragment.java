package com.minolor.learntosay.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.l;
import android.support.v7.app.n;

/**
 * Subclasses supply the title and the confirm action. The discard button runs no callback.
 */
public abstract class ConfirmDialogFragment extends l {
	protected Activity activity;

	@Override
	public void a(Activity activity) {
		super.a(activity);
		this.activity = activity;
	}

	@Override
	public Dialog c(Bundle savedInstanceState) {
		n builder = new n(i());
		builder.b(getTitle())
				.b("放弃",new DiscardClickListener(this))
				.a("确定", new ConfirmClickListener(this));
		return builder.b();
	}

	public abstract String getTitle();
	public abstract void onConfirm();

}
