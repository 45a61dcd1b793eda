/*
 * Registers the product module's search, listing, comment, play and detail screens with Routers.
 * Each braced block creates its own ExtraTypes with no transfer mapping and reuses it for every
 * key of one activity. Keys mix short names with URL patterns whose colon segments, such as :coll,
 * :ppid, :qid and :productId, are placeholders. The all-comments block is the only one declaring
 * an int extra. Several screens are registered on both the mobile and the www host, and the detail
 * screen under both http and https.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_product {

	public RouterMapping_product(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("showplaysetting", com.ch999.product.View.activity.ShowPlaySettingActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("productSearch", com.ch999.product.View.activity.ProductSearchActivity.class, null, extraTypes);
            // The search form URL and the productSearch name share one block, separate from the
            // result-list block below.
            Routers.map("https://m.shop.example/search-form", com.ch999.product.View.activity.ProductSearchActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Six keys reach the result list: list and search patterns with a :coll placeholder on
            // both hosts, the bare search path, and the list name.
            Routers.map("https://m.shop.example/list/:coll", com.ch999.product.View.activity.ProductSearchNewListActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/search/:coll", com.ch999.product.View.activity.ProductSearchNewListActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/search", com.ch999.product.View.activity.ProductSearchNewListActivity.class, null, extraTypes);
            Routers.map("https://www.shop.example/list/:coll", com.ch999.product.View.activity.ProductSearchNewListActivity.class, null, extraTypes);
            Routers.map("https://www.shop.example/search/:coll", com.ch999.product.View.activity.ProductSearchNewListActivity.class, null, extraTypes);
            Routers.map("list", com.ch999.product.View.activity.ProductSearchNewListActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("showplay", com.ch999.product.View.activity.ShowPlayActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("CommentDetail", com.ch999.product.View.activity.CommentDetailActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// type is the int extra for the comment list, while the URL's placeholder is
			// :productId, which is not listed.
			extraTypes.setIntExtra("type".split(","));

            Routers.map("https://m.shop.example/product/comment/:productId", com.ch999.product.View.activity.AllCommentActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // The goods/unsale name opens ProductActivity, which is a different class from the
            // detail screen in the next block.
            Routers.map("goods/unsale", com.ch999.product.View.activity.ProductActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Eight keys share the detail screen: placeholder and bare product paths, http and
            // https www paths, a short name, and three rush forms.
            Routers.map("https://m.shop.example/product/:ppid", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/product", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
            Routers.map("http://www.shop.example/product/:ppid", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
            Routers.map("https://www.shop.example/product/:ppid", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
            Routers.map("productDetail", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
            // Here the placeholder follows the question mark in the key string.
            Routers.map("https://m.shop.example/rush.aspx?:qid", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
            // Rush routes are registered with and without the trailing :qid segment, so both URL
            // shapes have an entry.
            Routers.map("https://m.shop.example/product/rush/:ppid/:qid", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/product/rush/:ppid", com.ch999.product.View.activity.ProductDetailActivity.class, null, extraTypes);
		}
	}
}
