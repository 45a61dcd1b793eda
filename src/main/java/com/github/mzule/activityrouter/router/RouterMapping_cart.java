/*
 * Registers the cart module's checkout, payment-result, address and order screens with Routers.
 * Each braced block creates its own ExtraTypes, sets no transfer mapping and reuses it for all
 * routes of one activity. Route keys are either short names or URL patterns in which colon
 * segments such as :type and :id are placeholders. Only the payment-success block declares int
 * extras.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_cart {

	public RouterMapping_cart(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// Splitting a string with no comma gives a one-element array, so setIntExtra receives
			// just type.
			extraTypes.setIntExtra("type".split(","));

            Routers.map("paysuccess", com.ch999.cart.CommitPaySuccessActivity.class, null, extraTypes);
            // The :type and :id segments are placeholders; type is in this block's int list, id is
            // not.
            Routers.map("https://m.shop.example/trade/result/:type/:id", com.ch999.cart.CommitPaySuccessActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // An older .aspx path, the member path and a short name are three entries for the same
            // address screen.
            Routers.map("https://m.shop.example/user/myaddresslist.aspx", com.ch999.cart.ReceiveAddressSelectAndEditActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/member/address", com.ch999.cart.ReceiveAddressSelectAndEditActivity.class, null, extraTypes);
            Routers.map("ReceiveAddress", com.ch999.cart.ReceiveAddressSelectAndEditActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("product_appointment", com.ch999.cart.ProductAppointmentActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("ordersuccess", com.ch999.cart.CommitOrderSuccessActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("productSaleNotify", com.ch999.cart.View.ProductOnSaleNotifyActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("CompleteOrder", com.ch999.cart.CompleteOrderActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Six entries reach the confirm screen: two capitalizations of the short name and four
            // URL patterns with :id or :type/:id placeholders. This block sets no int extras,
            // unlike the payment-success block above, so type gets no setIntExtra entry here.
            Routers.map("ConfirmOrder", com.ch999.cart.CartConfirmOrderActivity.class, null, extraTypes);
            Routers.map("confirmorder", com.ch999.cart.CartConfirmOrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/api/order/confirm/:type/:id/v1", com.ch999.cart.CartConfirmOrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/trade/confirm/rush/:id", com.ch999.cart.CartConfirmOrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/trade/confirm/tradeIn/:id", com.ch999.cart.CartConfirmOrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/trade/confirm/cart/:id", com.ch999.cart.CartConfirmOrderActivity.class, null, extraTypes);
		}
	}
}
