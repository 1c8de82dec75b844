/* Stand-in for kyleduo's SwitchButton: a plain CompoundButton (no thumb animation or drawing). */
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like setChecked (the listener is told), without the animation the real switch plays. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
    }
}
