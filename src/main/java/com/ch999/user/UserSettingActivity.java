/*
 * Shows a UserSettingFragment as the whole content area of a fragment activity.
 */
package com.ch999.user;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ch999.user.View.UserSettingFragment;

public class UserSettingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new UserSettingFragment()).commit();
        }
    }
}
