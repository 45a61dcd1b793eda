/*
 * Pairs route strings, both short names and full web addresses, with user-account activity classes
 * by passing each pair to Routers.map. The single static method builds one ExtraTypes object per
 * target activity, sets its transfer to null, and hands that same object to every route for that
 * activity. Routes aimed at one screen therefore share one instance. The class holds no state of
 * its own; all of its effect goes through the Routers calls.
 */
package com.github.mzule.activityrouter.router;

import com.ch999.user.AccountManagerActivity;
import com.ch999.user.LoginActivity;
import com.ch999.user.LoginFindPwdActivity;
import com.ch999.user.SafeVerificationActivity;
import com.ch999.user.UserCenterActivity;
import com.ch999.user.View.BatteryHealthActivity;
import com.ch999.user.View.CheckCodeActivity;
import com.ch999.user.View.CollectionActivity;
import com.ch999.user.View.HistoryActivity;
import com.ch999.user.View.UpdatePwdActivity;
import com.ch999.user.View.UserInfoActivity;
import com.ch999.user.View.UserInfoUpdateActivity;
import com.ch999.user.View.UserUpImgActivity;
import com.ch999.user.View.VipClubActivity;
import com.ch999.user.authorization.AuthorizationLoginActivity;

/**
 * Declared final, so it cannot be subclassed; its only member is the static map method.
 */
public final class RouterMapping_user {

    /**
     * Every call passes null as the third argument; only the route string, the activity class and
     * the ExtraTypes object vary between calls. Nothing here checks whether map has already run,
     * so each invocation repeats all of the Routers.map calls.
     */
    public static final void map() {
        // The transfer is set to null before the object is first passed on, because the same
        // instance is reused by every route for its activity.
        ExtraTypes extraTypes0 = new ExtraTypes();
        extraTypes0.setTransfer(null);
        Routers.map("safeVerify", SafeVerificationActivity.class, null, extraTypes0);
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(null);
        // Four routes, three addresses and one short name, reuse extraTypes1, so any change to
        // that object reaches all four of them.
        Routers.map("https://m.9ji.com/event/1363.html", AccountManagerActivity.class, null, extraTypes1);
        Routers.map("https://m.9ji.com/user/bindaccount", AccountManagerActivity.class, null, extraTypes1);
        Routers.map("accountManager", AccountManagerActivity.class, null, extraTypes1);
        Routers.map("https://m.9ji.com/wechat/bind", AccountManagerActivity.class, null, extraTypes1);
        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(null);
        // Login is reachable both by a full address and by the short path name on the next line,
        // through one shared ExtraTypes.
        Routers.map("https://m.shop.example/login", LoginActivity.class, null, extraTypes2);
        Routers.map("acount/login", LoginActivity.class, null, extraTypes2);
        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(null);
        Routers.map("https://m.shop.example/user/myinfo.aspx", UserInfoActivity.class, null, extraTypes3);
        Routers.map("https://m.9ji.com/user/myinfo", UserInfoActivity.class, null, extraTypes3);
        Routers.map("https://m.9ji.com/member/myinfo", UserInfoActivity.class, null, extraTypes3);
        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(null);
        Routers.map("upimage", UserUpImgActivity.class, null, extraTypes4);
        ExtraTypes extraTypes5 = new ExtraTypes();
        extraTypes5.setTransfer(null);
        Routers.map("Battery", BatteryHealthActivity.class, null, extraTypes5);
        Routers.map("https://m.9ji.com/event/1952.html", BatteryHealthActivity.class, null, extraTypes5);
        ExtraTypes extraTypes6 = new ExtraTypes();
        extraTypes6.setTransfer(null);
        Routers.map("userInfo/Update", UserInfoUpdateActivity.class, null, extraTypes6);
        ExtraTypes extraTypes7 = new ExtraTypes();
        extraTypes7.setTransfer(null);
        Routers.map("checkcode", CheckCodeActivity.class, null, extraTypes7);
        ExtraTypes extraTypes8 = new ExtraTypes();
        extraTypes8.setTransfer(null);
        Routers.map("https://m.9ji.com/member/favorite", CollectionActivity.class, null, extraTypes8);
        ExtraTypes extraTypes9 = new ExtraTypes();
        extraTypes9.setTransfer(null);
        Routers.map("updatepwd", UpdatePwdActivity.class, null, extraTypes9);
        // A short name and an address lead to the same password screen, both using extraTypes9.
        Routers.map("https://m.9ji.com/member/edit/login-password", UpdatePwdActivity.class, null, extraTypes9);
        ExtraTypes extraTypes10 = new ExtraTypes();
        extraTypes10.setTransfer(null);
        Routers.map("https://m.9ji.com/member/history", HistoryActivity.class, null, extraTypes10);
        ExtraTypes extraTypes11 = new ExtraTypes();
        extraTypes11.setTransfer(null);
        Routers.map("user_vipclub", VipClubActivity.class, null, extraTypes11);
        ExtraTypes extraTypes12 = new ExtraTypes();
        extraTypes12.setTransfer(null);
        Routers.map("user", UserCenterActivity.class, null, extraTypes12);
        ExtraTypes extraTypes13 = new ExtraTypes();
        extraTypes13.setTransfer(null);
        Routers.map("https://m.9ji.com/account/findpwd", LoginFindPwdActivity.class, null, extraTypes13);
        ExtraTypes extraTypes14 = new ExtraTypes();
        extraTypes14.setTransfer(null);
        // Two routes reach AuthorizationLoginActivity, both using extraTypes14: the plain address,
        // and the same address with a trailing ":loginKey" segment.
        Routers.map("https://m.9ji.com/account/pc-login", AuthorizationLoginActivity.class, null, extraTypes14);
        Routers.map("https://m.9ji.com/account/pc-login/:loginKey", AuthorizationLoginActivity.class, null, extraTypes14);
    }
}
