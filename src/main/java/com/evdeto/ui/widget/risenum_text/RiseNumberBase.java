/*
 * Declares chained setters, each returning RiseNumberTextView, for a target number and a duration,
 * plus an end callback and a start call.
 */
package com.evdeto.ui.widget.risenum_text;

public interface RiseNumberBase {
	public RiseNumberTextView withNumber(int number);	
	public RiseNumberTextView withNumber(float number);	
	public RiseNumberTextView setDuration(long duration);
	public void setOnEnd(RiseNumberTextView.EndListener callback);
	public void start();
}
