/*
 * TextView that implements Checkable with its own boolean flag and mirrors that flag into the
 * view's selected state, so drawables and colours keyed on state_selected show the check.
 */
package com.ch999.commonUI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * A TextView whose checked state is shown as its selected state.
 */
public class CheckableTextView extends TextView implements Checkable {

    private boolean checked;

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the selected state never drifts from the flag.
        setChecked(!checked);
    }
}
