/*
 * Keeps a static handle to the running Application, set in onCreate, and builds a single Volley
 * ImageLoader with an in-memory bitmap cache. getInstance returns null until onCreate has run. The
 * loader, its request queue and its cache are made on the first getImageLoader call and are reused
 * by every later call on this instance.
 */
package torrilor.erge21;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: holds the one Volley ImageLoader, made on first use.
 */
public class ApplicationContr extends Application {
    private static ApplicationContr mInstance;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getInstance returns null only before the Application's onCreate has run.
        mInstance = this;
    }

    public static ApplicationContr getInstance() {
        return mInstance;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(Volley.newRequestQueue(this), new ImageLoader.ImageCache() {
                // With no sizeOf override, LruCache counts entries, so at most 20 bitmaps are kept
                // by URL and the least recently used one is evicted first.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }
}
