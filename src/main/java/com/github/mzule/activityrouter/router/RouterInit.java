/*
 * Calls the map method of ten RouterMapping classes, one per module from app to user, so a single
 * init call registers all their routes.
 */
package com.github.mzule.activityrouter.router;

public final class RouterInit {
    public static final void init() {
        RouterMapping_app.map();
        RouterMapping_cart.map();
        RouterMapping_chatjiuji.map();
        RouterMapping_finance.map();
        RouterMapping_news.map();
        RouterMapping_order.map();
        RouterMapping_payment.map();
        RouterMapping_product.map();
        RouterMapping_topic.map();
        RouterMapping_user.map();
    }
}
