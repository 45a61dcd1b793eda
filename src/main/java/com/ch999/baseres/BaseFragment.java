package com.ch999.baseres;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected View inflateView;
    protected Context context;

    public abstract void findView();

    public abstract void setUp();

    public abstract void refreshView();

    // False once the fragment has left its activity or its view is destroyed.
    public boolean isAlive() {
        return isAdded() && getView() != null;
    }
}
