/*
 * Registers the news module's list, detail, video and picture screens with Routers. Each screen
 * gets its own ExtraTypes with no transfer mapping.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_news {

	public RouterMapping_news(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// id is named for setIntExtra here and in the detail and picture blocks; the plain
			// news block sets none.
			extraTypes.setIntExtra("id".split(","));

            Routers.map("NewsVideo", com.ch999.news.View.VideoNewsActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("id".split(","));

            // :id is a placeholder segment whose name matches the int extra declared just above.
            Routers.map("https://m.shop.example/article/:id", com.ch999.news.View.NewsDetailActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("news", com.ch999.news.View.NewsActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			extraTypes.setIntExtra("id".split(","));

            Routers.map("NewsPic", com.ch999.news.View.PicNewsActivity.class, null, extraTypes);
		}
	}
}
