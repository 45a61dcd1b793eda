/*
 * Registers the finance module's verification, password and installment screens with Routers. Each
 * braced block makes its own ExtraTypes with no transfer mapping and shares it among that
 * activity's routes. Only the pay-password block declares typed extras.
 */
package com.github.mzule.activityrouter.router;

@SuppressWarnings("unused")
public final class RouterMapping_finance {

	public RouterMapping_finance(){}

	public static final void map(){

		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("verifyInitialInfo", com.ch999.finance.activity.VerifyInitialInfoActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("PersonalInfoActivity", com.ch999.finance.activity.PersonalInfoActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            Routers.map("allinCheck", com.ch999.finance.activity.AllinCheckActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);
			// flag goes to setIntExtra and isBaitiao to setBooleanExtra, each as a one-element
			// array from a split with no comma.
			extraTypes.setIntExtra("flag".split(","));
			extraTypes.setBooleanExtra("isBaitiao".split(","));

            Routers.map("payPassword", com.ch999.finance.activity.PayPasswordActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // A full URL on a separate host is the only key for this screen; no short name is
            // registered for it.
            Routers.map("https://baitiao.shop.example/m/instalmentauthorization", com.ch999.finance.view.CapitalManageActivity.class, null, extraTypes);
		}
		{
			ExtraTypes extraTypes = new ExtraTypes();
			extraTypes.setTransfer(null);

            // Two site URLs on different hosts plus the baitiao and stageHome names all open the
            // same home screen.
            Routers.map("https://m.shop.example/baitiao", com.ch999.finance.view.StageHomeActivity.class, null, extraTypes);
            Routers.map("https://baitiao.shop.example/m/account", com.ch999.finance.view.StageHomeActivity.class, null, extraTypes);
            Routers.map("baitiao", com.ch999.finance.view.StageHomeActivity.class, null, extraTypes);
            Routers.map("stageHome", com.ch999.finance.view.StageHomeActivity.class, null, extraTypes);
		}
	}
}
