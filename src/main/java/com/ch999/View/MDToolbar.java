/*
 * Horizontal title bar built entirely in code. It has a back group on the left holding an icon and
 * a text, a centred main title, and a right-aligned right title. Layout weights split the row
 * among the three areas. The setters only push text, colour or an image into the child views. Taps
 * on the back group and on the right title are forwarded to the single listener given to
 * setOnMenuClickListener.
 */
package com.ch999.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: back icon and back title on the left, main title in the middle, right title on the
 * right. The back area and the right title report clicks to the OnMenuClickListener.
 */
public class MDToolbar extends LinearLayout {

    private ImageView backIcon;
    private TextView backTitle;
    private TextView mainTitle;
    private TextView rightTitle;
    private OnMenuClickListener listener;

    public MDToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout back = new LinearLayout(context);
        back.setGravity(Gravity.CENTER_VERTICAL);
        backIcon = new ImageView(context);
        backTitle = new TextView(context);
        back.addView(backIcon);
        back.addView(backTitle);
        mainTitle = new TextView(context);
        mainTitle.setGravity(Gravity.CENTER);
        mainTitle.setTextSize(17);
        rightTitle = new TextView(context);
        // Width 0 with weights 1, 2 and 1 gives the main title half of the row and each side a
        // quarter.
        addView(back, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mainTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(rightTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTitle.setGravity(Gravity.END);
        // The listener is read when the tap happens, not when the view is built, so it must be set
        // before the user can tap; with no listener set, a tap throws NullPointerException.
        back.setOnClickListener(v -> listener.onBackClick());
        rightTitle.setOnClickListener(v -> listener.onRigthClick());
    }

    public void setBackTitle(String title) {
        backTitle.setText(title);
    }

    public void setBackIcon(int resId) {
        backIcon.setImageResource(resId);
    }

    public void setMainTitle(String title) {
        mainTitle.setText(title);
    }

    public void setMainTitleColor(int color) {
        mainTitle.setTextColor(color);
    }

    public void setRightTitle(String title) {
        rightTitle.setText(title);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnMenuClickListener {
        void onBackClick();

        void onRigthClick();
    }
}
