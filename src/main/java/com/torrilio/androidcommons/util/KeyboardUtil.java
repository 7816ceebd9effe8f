/*
 * Shows and hides the soft keyboard through the InputMethodManager taken from a view's context;
 * both calls quietly do nothing when that service is unavailable.
 */
package com.torrilio.androidcommons.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {	
	/**
	 * Hides by the view's window token, so the view must be attached to a window for the request
	 * to apply.
	 */
	public static void hideSoftInput(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		if (inputMethodManager != null)
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	/**
	 * Toggles rather than only shows: if the keyboard is already visible, this call hides it.
	 */
	public static void showSoftInput(View view) {
		InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		if (inputMethodManager != null)
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 
					InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
