// Small replacement for the libin ImageLoader (not served): an in-memory bitmap cache that follows the app's memory callbacks.
package imageloader.libin.com.images.loader;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageLoader {
    private static LruCache<String, Bitmap> cache;

    public static void init(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        cache = new LruCache<String, Bitmap>(manager.getMemoryClass() * 1024 * 1024 / 8) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static Bitmap get(String url) {
        return cache.get(url);
    }

    public static void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    public static void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.evictAll();
        } else {
            cache.trimToSize(cache.maxSize() / 2);
        }
    }

    public static void clearAllMemoryCaches() {
        cache.evictAll();
    }
}
