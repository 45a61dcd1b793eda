/*
 * Starts the news detail screen from its constructor, passing newsId as the int extra named id.
 */
package com.ch999.news.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens the news article that a push link names. */
public class MsgToNewsHandler {

    public MsgToNewsHandler(int newsId, Context context) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", newsId);
        // A non-Activity context has no task to join, so without FLAG_ACTIVITY_NEW_TASK
        // startActivity can throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
