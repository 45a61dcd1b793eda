/*
 * WebView that configures itself when inflated from a layout. It sets UTF-8 text, a wide viewport
 * fitted to the screen, no zoom, JavaScript and DOM storage on, hidden scrollbars, and a user
 * agent extended with the app version and device model. Its client intercepts every navigation:
 * tel links open a call dialog, http links or links the router can resolve open through MDRouters,
 * and anything else is dropped.
 */
package com.ch999.product.Customize;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ch999.commonUI.UITools;
import com.github.mzule.activityrouter.router.Routers;
import com.scorpio.mylib.Routers.MDRouters;
import com.scorpio.mylib.Tools.Tools;

public class CustomWebView extends WebView {

    private Context mContext;

    /**
     * Only the layout-inflation constructor is provided; mContext is kept so the client can show
     * dialogs and route links.
     */
    public CustomWebView(Context context ,AttributeSet attributeSet){
           super(context,attributeSet);
           this.mContext = context;
           initWebSetting(context);
    }
    /**
     * 初始化WebView
     */
    private void initWebSetting(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Images load automatically only from KITKAT on; older versions start with automatic image
        // loading switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }

        String ua = webSettings.getUserAgentString();
        // Appends the current app version and the raw Build.MODEL to the default agent; unlike
        // getModel elsewhere, the model here keeps its spaces.
        webSettings.setUserAgentString(ua + " 9ji/" + Tools.currentVersion(context, "") + "/" + android.os.Build.MODEL);
// 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);// 让WebView支持可以执行JS脚本
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        // 设置是否可以有多窗口的展现
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        setWebViewClient(new CustomWebViewClient());
    }


    private class CustomWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The dialog receives the URL minus its first four characters, so "tel:123" shows
            // "123".
            if (url.startsWith("tel")) {
                UITools.showCallDialog(mContext, "温馨提示", url.substring(4), "确定", "取消");
            }else if(url.startsWith("http")||(Routers.resolve(mContext,url))!=null){
                new MDRouters.Builder().build(url).create(mContext).go();
            }

            // Returning true for every URL means the WebView never loads a link itself, including
            // links that no branch above handled.
            return true;
        }

    }
}
