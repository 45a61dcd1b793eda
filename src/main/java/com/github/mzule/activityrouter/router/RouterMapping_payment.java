/*
 * Registers the payment module's two screens with Routers, each with its own ExtraTypes and no
 * transfer mapping.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_payment {

	public RouterMapping_payment(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("whiteBillPay", com.ch999.payment.WhiteBillPaymentActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// type is an int extra here, matching the :type placeholder in the counter URL below;
			// :orderNo is not listed.
			extraTypes.setIntExtra("type".split(","));

            Routers.map("payment", com.ch999.payment.PayMentActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/trade/counter/:type/:orderNo", com.ch999.payment.PayMentActivity.class, null, extraTypes);
		}
	}
}
