/*
 * FragmentActivity base that makes subclasses supply view lookup, refresh and setup methods.
 */
package com.ch999.jiujibase.view;

import androidx.fragment.app.FragmentActivity;

public abstract class JiujiBaseActivity extends FragmentActivity {

    public abstract void findViewById();

    public abstract void refreshView();

    public abstract void setUp();
}
