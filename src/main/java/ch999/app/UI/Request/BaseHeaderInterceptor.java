/*
 * OkHttp interceptor that copies every entry of a header map from ModelCommon.initHeaderMap onto
 * the outgoing request, then passes the rebuilt request down the chain.
 */
package ch999.app.UI.Request;

import android.content.Context;

import com.ch999.product.Common.ModelCommon;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common headers (ModelCommon.initHeaderMap) to every request.
 */
public class BaseHeaderInterceptor implements Interceptor {
    private final Context context;

    public BaseHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // The header map is fetched anew for each request, not cached in the interceptor.
        for (Map.Entry<String, String> e : new ModelCommon().initHeaderMap(context).entrySet()) {
            // header() replaces any value already set under the same name, so these common headers
            // override ones the caller added.
            request.header(e.getKey(), e.getValue());
        }
        return chain.proceed(request.build());
    }
}
