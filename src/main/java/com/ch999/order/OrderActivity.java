/*
 * Hosts one of several order screens in a single container and picks the fragment from intent
 * extras. onCreate first takes mCls from "cls", replaces it with the order-detail class when an
 * "orderid" or "orderId" extra exists, and replaces it again when the router's raw URL points to
 * delivery logs or names OrderStateFragment, so that last rule wins. mCls is then matched by
 * substring to show staff charts, order detail, staff reward or order state, which gets the order
 * id and data as arguments; anything else shows staff home. Back closes the activity, and start
 * and stop are reported to Statistics.
 */
package com.ch999.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ch999.jiujibase.view.JiujiBaseActivity;
import com.ch999.order.View.OrderStateFragment;
import com.ch999.order.View.SaffRewardFragment;
import com.ch999.order.View.StaffChartsFragment;
import com.ch999.order.View.StaffHomeFragment;
import com.ch999.order.fragment.NewOrderDetailFragment;
import com.ch999.statistics.Statistics;
import com.github.mzule.activityrouter.router.Routers;
import com.scorpio.mylib.Tools.Logs;
import com.scorpio.mylib.ottoBusProvider.BusEvent;

public class OrderActivity extends JiujiBaseActivity {
    /**
     * This default matches none of the four substrings, so with no overriding extras the staff
     * home fragment is shown.
     */
    private String mCls="com.ch999.order.View.OrderActivity";
    private BusEvent mBusevent;
    private Bundle mBundle;
    private String raw_url;
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.order_activity);
    mBusevent=new BusEvent();
    mBusevent.setAction(10016);
    mBundle=new Bundle();
    Logs.Debug("gg==========order==1"+getIntent().getStringExtra("cls"));

    if(getIntent().hasExtra("cls")){
        mCls=getIntent().getExtras().getString("cls");
    }
    // An order id extra forces the detail screen even when "cls" names another fragment.
    if(getIntent().hasExtra("orderid") || getIntent().hasExtra("orderId")){
        mCls="com.ch999.order.fragment.NewOrderDetailFragment";
    }

    if(getIntent().hasExtra(Routers.KEY_RAW_URL)){
        raw_url=getIntent().getExtras().getString(Routers.KEY_RAW_URL);
    }else{
        raw_url="";
    }
    // This check runs after the order id rule, so a delivery-log link opens the state screen even
    // when an order id is present.
    if(!TextUtils.isEmpty(raw_url)){
        if(raw_url.contains("https://m.shop.example/member/order/delivery/logs/") || raw_url.contains("com.ch999.order.View.OrderStateFragment")){
            mCls="com.ch999.order.View.OrderStateFragment";
        }
    }

    // contains is used rather than equals, so a "cls" value holding extra text around a class name
    // still matches.
    if (mCls.contains("com.ch999.order.View.StaffChartsFragment")) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new StaffChartsFragment()).commit();
    }else if (mCls.contains("com.ch999.order.fragment.NewOrderDetailFragment")) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new NewOrderDetailFragment()).commit();
    }else if (mCls.contains("com.ch999.order.View.SaffRewardFragment")) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SaffRewardFragment()).commit();
    }else if (mCls.contains("com.ch999.order.View.OrderStateFragment")) {
        OrderStateFragment orderStateFragment = new OrderStateFragment();
        Bundle bundle = new Bundle();
        //兼容映射调起
        // "orderid" stands in when the link or caller gave no "orderId".
        String orderid=getIntent().hasExtra("orderId") ? getIntent().getStringExtra("orderId") : getIntent().getStringExtra("orderid");
        // A mapped link can leave the rest of its query in the value, for example
        // "123&orderId=456" splits into ["123", "456"] and only "123" is kept.
        if(orderid!=null && orderid.contains("&orderId=")){
            String[] idArr=orderid.split("&orderId=");
            if(idArr.length>0){
                orderid=idArr[0];
            }
        }
        // The fragment always receives the id under the lower-case "orderid" key, whichever extra
        // supplied it.
        bundle.putString("orderid", orderid);
        if(getIntent().hasExtra("data")){
            bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        }
        orderStateFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, orderStateFragment).commit();
    } else {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new StaffHomeFragment()).commit();
    }

}
    //键盘时间监听 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the activity finishes directly, without passing the key to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty; onCreate does all the setup for this activity.
     */
    @Override
    public void findViewById() {

    }

    @Override
    public void refreshView() {


    }

    @Override
    public void setUp() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the onStop report so that Statistics sees each visible period.
        Statistics.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Statistics.getInstance().onStop(this);
    }
}
