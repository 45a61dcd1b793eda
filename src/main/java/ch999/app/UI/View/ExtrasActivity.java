package ch999.app.UI.View;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.ch999.product.Customize.CustomWebView;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** The H5 container: shows the URL-encoded "pathUrl" extra in a CustomWebView. */
public class ExtrasActivity extends Activity {

    /** True for a web address under the app scheme, e.g. "jiuji://m.shop.example/x". */
    public static boolean isWebViewUrl(String url) {
        if (!url.startsWith("jiuji://")) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.contains(".");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomWebView webView = new CustomWebView(this, null);
        setContentView(webView);
        webView.loadUrl(URLDecoder.decode(getIntent().getStringExtra("pathUrl"), StandardCharsets.UTF_8));
    }
}
