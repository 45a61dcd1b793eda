/*
 * Registers the app module's routes with Routers, pointing short names and site URLs at screen
 * classes. Each braced block builds its own ExtraTypes with no transfer mapping and passes it to
 * every route of one target class, so aliases of the same screen share one extras setup while
 * other screens cannot pick it up. Every call passes null as the third argument. map() is static
 * and has to run before any of these routes can be resolved.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_app {

	public RouterMapping_app(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Both capitalizations are separate entries, and the stores URL is a third; all three
            // open the city screen.
            Routers.map("City", ch999.app.UI.View.CityActivity.class, null, extraTypes);
            Routers.map("city", ch999.app.UI.View.CityActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/stores", ch999.app.UI.View.CityActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Nine entries share this block: six site URLs plus the cart, trade/cart and
            // LoadFragment names all resolve to the LoadFragment class with identical extras
            // settings.
            Routers.map("https://m.shop.example/store", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("https://m.shop.example/hottopic", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("https://m.shop.example/operator/Recharge", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("https://m.shop.example/user/guestComments.aspx", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("https://m.shop.example/member/comment", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("https://m.shop.example/order/cart.aspx", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("cart", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("trade/cart", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
            Routers.map("LoadFragment", ch999.app.UI.View.LoadFragment.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// "index,addorder".split(",") gives the two names index and addorder, both handed to
			// setIntExtra for the main route.
			extraTypes.setIntExtra("index,addorder".split(","));

            Routers.map("main", ch999.app.UI.View.MainActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // The upgrade and extras screens each get a fresh ExtraTypes even though neither sets
            // any extras.
            Routers.map("JiujiUpgrade", ch999.app.UI.View.JiujiUpgradeActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("Extras", ch999.app.UI.View.ExtrasActivity.class, null, extraTypes);
		}
	}
}
