/*
 * Shows the account-settings screen: a profile header, a server-driven list of setting rows, a
 * shipping-address entry and a logout button. On each resume the fragment asks UserPresenter for
 * the user-center data and the settings list. The presenter answers through onSucc, which fills
 * the header, and setListData, which refills the adapter's list. Row taps arrive in settingClick
 * and are dispatched by row title to local actions or router navigation. The upgrade check shares
 * mIsClickedCheckUpgrade with the bus handler onPostEvent, and bus registration runs from
 * onCreateView to onDestroyView.
 */
package com.ch999.user.View;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.MDToolbar;
import com.ch999.baseres.BaseFragment;
import com.ch999.commonUI.CustomMsgDialog;
import com.ch999.commonUI.UITools;
import com.ch999.jiujibase.config.RoutersAction;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.ShareData;
import com.ch999.jiujibase.model.UpdateBean;
import com.ch999.jiujibase.util.JiujiTools;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.jiujibase.view.MyShareActivity;
import com.ch999.statistics.Statistics;
import com.ch999.user.Adapter.UserSettingAdapter;
import com.ch999.user.Model.NewUserCenterData;
import com.ch999.user.Model.UserSettingListData;
import com.ch999.user.Presenter.UserPresenter;
import com.ch999.user.R;
import com.ch999.user.Request.UserConnector;
import com.ch999.user.Request.UserControl;
import com.ch999.user.UserAboutUsActivity;
import com.ch999.user.UserSuggestActivity;
import com.ch999.user.Util.UserFragmentFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;
import com.scorpio.mylib.Routers.MDRouters;
import com.scorpio.mylib.Tools.Logs;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.ottoBusProvider.BusEvent;
import com.scorpio.mylib.ottoBusProvider.BusProvider;
import com.scorpio.mylib.utils.AsynImageUtil;
import com.scorpio.mylib.utils.FileUtil;
import com.squareup.otto.Subscribe;

import config.PreferencesProcess;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own presenter callback (centerSetting), toolbar menu listener and adapter row-click
 * listener, so all three kinds of result arrive back in this class.
 */
public class UserSettingFragment extends BaseFragment implements View.OnClickListener, UserConnector.centerSetting , MDToolbar.OnMenuClickListener , UserSettingAdapter.SettingClickListener {

    private Bundle bundle;
    private MDToolbar mdToolbar;
    /**
     * Holds the user part of the last successful user-center response; it is null until onSucc
     * runs and is read by setUserInfo and the WeChat row click.
     */
    private NewUserCenterData.UserBean mCenterData;
    /**
     * The adapter is built over this exact list instance in findView, so setListData edits it in
     * place and then notifies the adapter instead of swapping in a new list.
     */
    private List<UserSettingListData.ItemsBeanX.ItemsBean> mList = new ArrayList<>();
    /**
     * Set once an upgrade check has been issued, so that only a check the user started can lead
     * onPostEvent to show its toast.
     */
    private boolean mIsClickedCheckUpgrade = false;

    private RecyclerView mRecyclerView;
    private Button btn_exit;
    private RelativeLayout mShoppingAddressLayout;
    private UserPresenter presenter;
    private UserSettingAdapter mSettingAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflateView = inflater.inflate(R.layout.fragment_setting, null);
        context = getContext();
        // Registration here is paired with the unregister in onDestroyView; the @Subscribe method
        // only receives events between these two points.
        BusProvider.getInstance().register(this);
        findView();
        // The presenter must exist before onResume, which uses it straight away.
        presenter = new UserPresenter(this);
        return inflateView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        // Both requests are repeated on every resume, so the header and list reload after
        // returning from login, binding or password screens.
        presenter.getNewUserCenter(getActivity());
        presenter.getNewUserSettingList(getActivity());
        // Re-run on each resume so the logout button follows the current login state.
        setUp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void findView() {
        mdToolbar     = (MDToolbar)inflateView.findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) inflateView.findViewById(R.id.rlv_setting_recycler);
        mShoppingAddressLayout = (RelativeLayout) inflateView.findViewById(R.id.rl_shopping_address);
        btn_exit = (Button) inflateView.findViewById(R.id.btn_exit);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        // Row clicks from the adapter are routed to settingClick.
        mSettingAdapter = new UserSettingAdapter(mList, this::settingClick);
        mRecyclerView.setAdapter(mSettingAdapter);

        mShoppingAddressLayout.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
    }

    @Override
    public void setUp() {
        mdToolbar.setBackTitle("");
        mdToolbar.setBackIcon(R.mipmap.icon_back_black);
        mdToolbar.setMainTitle("账户设置");
        mdToolbar.setMainTitleColor(getResources().getColor(R.color.es_b));
        mdToolbar.setRightTitle("");
        mdToolbar.setOnMenuClickListener(this);
        // The logout button shows only when a user id is stored; an empty id counts as logged out.
        if (Tools.isEmpty(BaseInfo.getInstance(context).getInfo().getUserId())){
            btn_exit.setVisibility(View.GONE);
        }else {
            btn_exit.setVisibility(View.VISIBLE);
        }
    }

    private void setUserInfo(){

        // Views are looked up again on each call; this runs after every successful user-center
        // load.
        CircleImageView mIvUserFace = (CircleImageView) inflateView.findViewById(R.id.iv_user_face);
        TextView mTvUserName = (TextView) inflateView.findViewById(R.id.tv_user_name);
        TextView mTvNickName = (TextView) inflateView.findViewById(R.id.tv_nick_name);
        TextView mTvRegisterBtn = (TextView) inflateView.findViewById(R.id.tv_register_btn);
        LinearLayout mLlUserClass = (LinearLayout) inflateView.findViewById(R.id.ll_user_class);
        ImageView mIvClass = (ImageView) inflateView.findViewById(R.id.iv_class);
        TextView mTvClassName = (TextView) inflateView.findViewById(R.id.tv_class_name);
        LinearLayout weiChatLl = (LinearLayout) inflateView.findViewById(R.id.ll_weiChat);
        ImageView weiChatIv = (ImageView) inflateView.findViewById(R.id.iv_weiChat);
        TextView weiChatTv = (TextView) inflateView.findViewById(R.id.tv_weiChat);
        // The WeChat row is made visible before the login check, so it also shows for a guest.
        weiChatLl.setVisibility(View.VISIBLE);
//设置数据内容
        if (mCenterData != null) {
            AsynImageUtil.display(mCenterData.getAvatar(), mIvUserFace);
            // A user id of 0 is treated as a guest: the level row and user name are hidden and the
            // nickname view becomes a normal-weight "login" prompt.
            if (mCenterData.getUserId() == 0) {
                //未登陆
                mLlUserClass.setVisibility(View.GONE);
                mTvNickName.setTextSize(13);
                mTvNickName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvNickName.setText("登录 ");
                mTvUserName.setVisibility(View.GONE);
                mTvRegisterBtn.setVisibility(View.VISIBLE);
            } else {
                // 已登录
                mLlUserClass.setVisibility(View.VISIBLE);
                mTvRegisterBtn.setVisibility(View.GONE);
                mIvUserFace.setVisibility(View.VISIBLE);
                mTvUserName.setVisibility(View.VISIBLE);
                mTvUserName.setText("用户名：" + mCenterData.getUsername());
                // For a logged-in user the nickname is shown larger and bold, and the user name
                // gets a label prefix.
                mTvNickName.setTextSize(16);
                mTvNickName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvNickName.setText(mCenterData.getNickName());

                AsynImageUtil.display(mCenterData.getLevel().getLevelIcon(), mIvClass);
                mTvClassName.setText(mCenterData.getLevel().getName());
                // The level name is filled in but kept hidden, so only the level icon is visible.
                mTvClassName.setVisibility(View.GONE);
                //微信
                AsynImageUtil.display(mCenterData.getWechat().getIcon(), weiChatIv);
                // Bound and unbound accounts differ in both text and color.
                if (mCenterData.getWechat().isBind()) {
                    weiChatTv.setText("已绑定");
                    weiChatTv.setTextColor(context.getResources().getColor(R.color.font_dark));
                } else {
                    weiChatTv.setText("未绑定");
                    weiChatTv.setTextColor(context.getResources().getColor(R.color.es_gr));
                }

            }
        }
        //设置点击事件
        inflateView.findViewById(R.id.ll_person_info).setOnClickListener(v -> {
            // Login is judged from the stored user id, not from mCenterData, so the check holds
            // even before the header data has loaded.
            if (Tools.isEmpty(BaseInfo.getInstance(context).getInfo().getUserId())) {
                new MDRouters.Builder().build(RoutersAction.ACOUNT_LOGIN).create(context).go();
                // After opening the login route the settings screen closes, and the user comes
                // back to whatever screen was below it.
                getActivity().finish();
            } else {
                //个人信息页面
                new MDRouters.Builder().build("https://m.shop.example/user/myinfo.aspx").create(context).go();
            }
        });
        weiChatLl.setOnClickListener(v -> {
            // The WeChat link comes from the loaded data, so a tap before the first load does
            // nothing.
            if (mCenterData != null) {
                new MDRouters.Builder().build(mCenterData.getWechat().getLink()).create(getContext()).go();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        bundle = new Bundle();
        if (i == R.id.rl_shopping_address) {
            // checkLogin emits a boolean; the address screen opens only when it is true.
            BaseInfo.getInstance(context).checkLogin().subscribe(loginStatus -> {
                if (loginStatus) {
                    new MDRouters.Builder().build(RoutersAction.RECEIVEADDRESS).create(context).go();
                }
            });
        } else if (i == R.id.btn_exit) {
            // The message includes the app title from resources, and the positive button performs
            // the logout.
            UITools.showMsgAndClick(context
                    , "温馨提示"
                    , "您确定要退出" + getResources().getString(R.string.title) + "吗？"
                    , "确定"
                    , "取消"
                    , false
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Logs.Debug("logout->设置页手动登出");
                            // The stored login is cleared first, then a one-key-login phone lookup
                            // is started whose result is only logged, and finally the screen
                            // closes.
                            JiujiTools.loginOut(context);
                            OneKeyLoginManager.getInstance().getPhoneInfo((code, result) ->
                                    Log.e("phone---", "code:" + code + "   result:" + result));
                            getActivity().finish();
                        }
                    }
                    , null);
        }
    }

    private void loadUpgradeInfo(){
        // The result comes back asynchronously through this callback; errors show the exception
        // message as a toast.
        presenter.checkUpdate(getContext(), new ResultCallback<UpdateBean>(context, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                CustomMsgDialog.showCustomToastDilaog(UserSettingFragment.this.getContext(), e.getMessage());
            }

            @Override
            public void onSucc(Object response, String raw, String msg, int id) {
                // The response may arrive after the fragment is gone, so nothing is shown or
                // routed unless it is still alive.
                if(!UserSettingFragment.this.isAlive()){
                    return;
                }
                UpdateBean bean = (UpdateBean)response;
                // An upgrade is offered only if the server version code is higher than the
                // installed one and a link is present; for example, server 120 against installed
                // 118 with a link opens the upgrade screen, while server 118 shows the "latest
                // version" toast.
                if (bean.getVersionCode() > Tools.getVersionCode(UserSettingFragment.this.getContext())
                        && !TextUtils.isEmpty(bean.getLink())) {
                    Bundle bundle = new Bundle();
                    // The upgrade route receives the whole bean as JSON under the key
                    // "updateBean".
                    bundle.putString("updateBean",new Gson().toJson(bean));
                    new MDRouters.Builder().build("JiujiUpgrade")
                            .bind(bundle)
                            .create(UserSettingFragment.this.context)
                            .go();
                } else {
                    CustomMsgDialog.showToastWithDilaog(UserSettingFragment.this.context, "你已经是最新本版了");
                }
            }
        });
        // The flag is set as soon as the request is issued, not when it answers, so a matching bus
        // event that arrives first still counts as user-requested.
        mIsClickedCheckUpgrade = true;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onFail(String msg) {
        Logs.Debug(msg);
        // Presenter failures show their message as a toast.
        CustomMsgDialog.showToastDilaog(context, msg);
    }

    @Override
    public void onSucc(Object response) {
        NewUserCenterData center = (NewUserCenterData) response;

        if (center == null){
            return;
        }
        // The assignment happens inside the condition: if the response has no user, mCenterData
        // becomes null and the header keeps its previous contents.
        if ((mCenterData = center.getUser()) != null) {
            setUserInfo();
        }
    }

    @Override
    public void setListData(Object response) {
        UserSettingListData data = (UserSettingListData) response;

        if (data == null){
            return;
        }

        List<UserSettingListData.ItemsBeanX> items = data.getItems();
        // A missing or empty list returns early without clearing, so the rows already shown stay
        // in place.
        if (items == null || items.isEmpty()){
            return;
        }

        for (UserSettingListData.ItemsBeanX item : items) {
            // Only groups titled "内容栏" are copied; each match clears the list first, so if there
            // are several matches the last one wins.
            if (item.getTitle().equals("内容栏")){
                mList.clear();
                mList.addAll(item.getItems());
                mSettingAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onRigthClick() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Statistics.getInstance()
                .recordCustomView(getActivity(), "UserSettingFragment");
    }

    @Subscribe
    public void onPostEvent(BusEvent event){
        // The toast appears only when the user started a check; clearing the flag afterwards
        // limits it to one toast per check.
        if(event.getAction() == 10055 && mIsClickedCheckUpgrade) {
            CustomMsgDialog.showToastWithDilaog(context, "您已经是最新本版了");
            mIsClickedCheckUpgrade = false;
        }
    }

    private void shareApp() {
        Intent intent = new Intent(context, MyShareActivity.class);
        Bundle bundle = new Bundle();
        // The share text embeds the app name from resources.
        String content = "正品保障，价格优惠，售后服务好，还有各种会员福利等您来领取，快来" + getString(R.string.app_name) + "一起畅享吧！";
        ShareData data = new ShareData(content, 3);
        data.setTitle("推荐一个买手机的应用！");
        // The share URL is built from this app's package name, and the same URL is appended to the
        // copy and SMS texts below.
        data.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName() + "&from=singlemessage&isappinstalled=0#opened");
        data.setCopyURl("我发现了一个挺不错的买手机应用，正品有保障，关键价格实惠，售后服务还挺好，或许您也能用到 " + data.getUrl());
        data.setSmscontent("我发现了一个挺不错的买手机应用，正品有保障，关键价格实惠，售后服务还挺好，或许您也能用到 " + data.getUrl());
        // The share activity receives the ShareData as a Serializable extra under the key "data".
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        startActivity(intent);
        // Starts the share screen with a bottom-to-top entry animation.
        getActivity().overridePendingTransition(R.anim.in_bottom2top, 0);
    }

    private void clearCache() {
        UITools.showMsgAndClick(context, "清理缓存", "确定清理缓存", "确定", "取消", false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cache is cleared right away, and the "done" toast is delayed by 800
                        // ms, posted through an attached view that serves as a handler.
                        FileUtil.cleanInternalCache(context);
                        mShoppingAddressLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CustomMsgDialog.showToastDilaog(context, "清理完成");
                            }
                        }, 800);
                    }
                }, null);
    }

    // 跳转应用市场评分
    private void grade() {
        // The market: scheme lets any installed store app that handles it open this app's page.
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Without a store app the activity cannot start, and the exception is caught and only
            // printed.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app store is installed.
            e.printStackTrace();
        }
    }

    private void setPayPassWord() {
        BaseInfo.getInstance(context).checkLogin().subscribe(loginStatus -> {
            if (loginStatus) {
                // Any successful answer leads to the pay-password page; the response content is
                // not inspected, and errors show their message as a toast.
                new UserControl().validtIsPayPwd(context, new ResultCallback<Object>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        CustomMsgDialog.showToastDilaog(UserSettingFragment.this.context, e.getMessage());
                    }

                    @Override
                    public void onSucc(Object response, String raw, String msg, int id) {
                        // 进入支付密码页面
                        new MDRouters.Builder().build(RoutersAction.PAYPWD).create(UserSettingFragment.this.context).go();
                    }
                });
            }
        });
    }

    /**
     * Opens the given route only after checkLogin confirms the user is logged in.
     */
    private void checkLogin(final String url){
        BaseInfo.getInstance(context).checkLogin().subscribe(loginStatus -> {
            if (loginStatus) {
                new MDRouters.Builder().build(url).create(context).go();
            }
        });
    }

    @Override
    public void settingClick(BaseQuickAdapter adapter, int position, UserSettingListData.ItemsBeanX.ItemsBean.ChildrenBean model) {
        // This title is built at runtime from a resource, so it cannot be a case label and is
        // compared in the default branch instead.
        String rateTitle = "给" + context.getString(R.string.comp_jiuji_short_name) + "评分";
        String title = model.getTitle();
        String action = model.getLink();
        // Rows are told apart by their display title, so a title changed on the server side falls
        // through to the default branch.
        switch (title) {
            case "清理缓存":
                clearCache();
                break;
            case "分享给朋友":
                shareApp();
                break;
            case "退出演示机模式":
                // Clears the stored preference, broadcasts the change on the bus, and then removes
                // this row from the adapter.
                PreferencesProcess.putString("SHOWPLAYPPID", "");
                BusEvent busEvent = new BusEvent();
                busEvent.setAction(110040);
                BusProvider.getInstance().post(busEvent);
                adapter.remove(position);
                break;
            case "版本更新":
                loadUpgradeInfo();
                break;
            case "全国服务热线":
                // The row link is used as the telephone URI for the service hotline.
                Uri uri = Uri.parse(action);
                Tools.tel(context, uri);
                break;
            case "意见反馈":
                UserSuggestActivity.startActivity(context, UserFragmentFactory.Feedback);
                break;
            case "登录密码":
                checkLogin(RoutersAction.PWD);
                break;
            case "支付密码":
                setPayPassWord();
                break;
            case "账号绑定":
                checkLogin(RoutersAction.ACCOUNTMANAGER);
                break;
            case "关于我们":
                context.startActivity(new Intent(getContext(), UserAboutUsActivity.class));
                break;
            case "我的会员权益":
                if(!Tools.isEmpty(action)) {
                    // Every "type=1" in the link is replaced with the user's level; for example,
                    // level 3 turns "...?type=1" into "...?type=3", and a link without "type=1" is
                    // left as it is.
                    checkLogin(action.replace("type=1","type=" + BaseInfo.getInstance(context).getInfo().getUserLevel()));
                }
                break;
            default:
                // Any other title with a non-empty link is opened through the router; the rating
                // row returns early so it is never routed.
                if (title.equals(rateTitle)) {
                    grade();
                    return;
                }
                if(!Tools.isEmpty(action)) {
                    new MDRouters.Builder().build(action).create(context).go();
                }
        }
    }
}
