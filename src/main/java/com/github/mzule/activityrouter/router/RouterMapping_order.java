/*
 * Registers the order module's list, detail, evaluation and invoice screens with Routers. Each
 * braced block builds its own ExtraTypes with no transfer mapping and shares it among the keys of
 * one activity. No block here declares typed extras, so placeholders such as :business, :orderId
 * and :id get no int typing. Most screens are reachable both by a short name and by one or more
 * site URLs, while the evaluation center has a URL key only.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_order {

	public RouterMapping_order(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // This more-orders path is mapped to a different list activity than the order list
            // paths below.
            Routers.map("https://m.shop.example/member/order/more", com.ch999.order.page.MyOrderAllListActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("https://m.shop.example/user/orderlist.aspx", com.ch999.order.page.MyOrderActivity.class, null, extraTypes);
            // This key includes a fragment after the hash, so it is a separate string entry from
            // the plain index page.
            Routers.map("https://m.shop.example/user/index.aspx#orderall", com.ch999.order.page.MyOrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/zu/orders", com.ch999.order.page.MyOrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/user/wxlist.aspx", com.ch999.order.page.MyOrderActivity.class, null, extraTypes);
            // A path on another host is a seventh key for the same order list screen, next to the
            // :business placeholder pattern and the orderlist name.
            Routers.map("https://huishou.shop.example/MHsOrderList/Index", com.ch999.order.page.MyOrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/member/order/list/:business", com.ch999.order.page.MyOrderActivity.class, null, extraTypes);
            Routers.map("orderlist", com.ch999.order.page.MyOrderActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("https://m.shop.example/member/order/evaluate-center", com.ch999.order.page.EvaluateCenterActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("https://m.shop.example/user/orderDetail.aspx", com.ch999.order.OrderActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/member/order/detail", com.ch999.order.OrderActivity.class, null, extraTypes);
            // The delivery-logs pattern with its :orderId placeholder opens the order detail
            // activity rather than a separate logs screen.
            Routers.map("https://m.shop.example/member/order/delivery/logs/:orderId", com.ch999.order.OrderActivity.class, null, extraTypes);
            Routers.map("orderDes", com.ch999.order.OrderActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // invoiceEdit, myInvoice and invoiceRise are short names only, each with its own empty
            // extras block.
            Routers.map("invoiceEdit", com.ch999.order.View.InvoiceEditActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("myInvoice", com.ch999.order.View.MyInvoicesActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("invoiceRise", com.ch999.order.View.InvoiceRiseActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // An .aspx path and a member path are the only keys for this invoice submit screen; it
            // has no short name.
            Routers.map("https://m.shop.example/invoice/submitInvoice.aspx", com.ch999.order.View.InvoiceActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/member/invoice/submitInvoice", com.ch999.order.View.InvoiceActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("invoiceManage", com.ch999.order.View.InvoiceManageActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/member/invoice", com.ch999.order.View.InvoiceManageActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Three keys reach invoice detail: a short name, an .aspx history path and a pattern
            // with an :id placeholder.
            Routers.map("invoiceDetail", com.ch999.order.View.InvoiceDetailActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/invoice/historyDetail.aspx", com.ch999.order.View.InvoiceDetailActivity.class, null, extraTypes);
            Routers.map("https://m.shop.example/member/invoice/myInvoice/:id", com.ch999.order.View.InvoiceDetailActivity.class, null, extraTypes);
		}
	}
}
