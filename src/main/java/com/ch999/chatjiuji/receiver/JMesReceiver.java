package com.ch999.chatjiuji.receiver;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Receives the IM (JMessage) events; registers itself on creation.
 */
public class JMesReceiver {
    public JMesReceiver(Context context) {
        JMessageClient.registerEventReceiver(this);
    }
}
