package com.ch999.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opened with a UserFragmentFactory key (the page to show) in the "type" extra.
 */
public class UserSuggestActivity extends Activity {

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, UserSuggestActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
