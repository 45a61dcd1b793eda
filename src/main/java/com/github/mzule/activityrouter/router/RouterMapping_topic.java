/*
 * Registers the topic module's store guide, city, map, scanner, parking and shop detail screens
 * with Routers. Each braced block builds its own ExtraTypes with no transfer mapping and shares it
 * among that activity's keys. Only the store guide and map blocks declare int extras.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_topic {

	public RouterMapping_topic(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// id is named for setIntExtra, and both the name and the .aspx URL below share that
			// setting.
			extraTypes.setIntExtra("id".split(","));

            Routers.map("ClientShopGuidance", com.ch999.topic.StoreGuideActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/dianpudetail.aspx", com.ch999.topic.StoreGuideActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // AllCity and citySelect are two names for one city activity; the app module maps City
            // and city to a different class.
            Routers.map("AllCity", com.ch999.topic.View.fragment.AllCityActivity.class, null, extraTypes);
            Routers.map("citySelect", com.ch999.topic.View.fragment.AllCityActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// The int extra is wxid, while the location URL below uses an :id placeholder, which
			// is not listed.
			extraTypes.setIntExtra("wxid".split(","));

            // Four keys reach the map screen: two short names, an .aspx path and a location
            // pattern.
            Routers.map("mapShow", com.ch999.topic.View.fragment.MapShowActivity.class, null, extraTypes);
            Routers.map("location", com.ch999.topic.View.fragment.MapShowActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/store/shopmap.aspx", com.ch999.topic.View.fragment.MapShowActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/location/:id", com.ch999.topic.View.fragment.MapShowActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("always_store", com.ch999.topic.View.fragment.AlwaysStoreActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Two unrelated names, ZXingScan and wexx_scan, are both entries for the scanner
            // activity.
            Routers.map("ZXingScan", com.ch999.topic.View.fragment.ZxingScanActivity.class, null, extraTypes);
            Routers.map("wexx_scan", com.ch999.topic.View.fragment.ZxingScanActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("parkGuidance", com.ch999.topic.ParkingGuidanceActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // The full .aspx URL and the store/shopdetail path-style name both open the shop
            // position screen.
            Routers.map("https://m.shop.example/store/shopdetail.aspx", com.ch999.topic.ShopPositionIntroduceActivity.class, null, extraTypes);
            Routers.map("store/shopdetail", com.ch999.topic.ShopPositionIntroduceActivity.class, null, extraTypes);
		}
	}
}
