/*
 * Builds and shows a cache-deletion dialog: showDialog creates a second instance with the Dialog
 * theme, fills it from cache_delete_dialog, shows it and keeps it in cacheDelteDialog. It needs
 * the context that the one-argument constructor stores, for both the new dialog and the inflater.
 */
package com.evdeto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.evdeto.R;

public class CacheDelteDialog extends Dialog {

	private Context context;
	private CacheDelteDialog cacheDelteDialog;
	
	public CacheDelteDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CacheDelteDialog(Context context, int theme) {
		super(context, theme);
	}

	protected CacheDelteDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	
	private CacheDelteDialog showDialog() {
		cacheDelteDialog = new CacheDelteDialog(context, R.style.Dialog);
		View view = LayoutInflater.from(context).inflate(R.layout.cache_delete_dialog, null);
		cacheDelteDialog.setContentView(view);
		cacheDelteDialog.show();
		return cacheDelteDialog;
	}
}
