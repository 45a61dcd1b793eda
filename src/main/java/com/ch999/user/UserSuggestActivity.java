package com.ch999.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Hosts the user page chosen by the UserFragmentFactory key in the "type" extra.
 */
public class UserSuggestActivity extends Activity {

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, UserSuggestActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
