/*
 * Registers the chat module's routes with Routers. Each activity gets its own ExtraTypes with no
 * transfer mapping and no typed extras.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_chatjiuji {

	public RouterMapping_chatjiuji(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("chatList", com.ch999.chatjiuji.activity.ConversationListActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("myKeFu", com.ch999.chatjiuji.activity.MyKefuActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("chat", com.ch999.chatjiuji.activity.ChatActivity.class, null, extraTypes);
            // The bare chat host URL is a second key for the same chat activity.
            Routers.map("https://im.shop.example", com.ch999.chatjiuji.activity.ChatActivity.class, null, extraTypes);
		}
	}
}
