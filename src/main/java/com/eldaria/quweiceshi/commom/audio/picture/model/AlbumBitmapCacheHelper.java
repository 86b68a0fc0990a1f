/*
 * One shared instance serves the picture grid. getBitmap answers from an LruCache capped at an
 * eighth of the heap in bytes; otherwise it queues a decode on a single daemon thread and returns
 * null. Cells add their path to the show list and remove it when reused, so a queued decode for a
 * cell that has scrolled away is dropped without a callback. Loads run one at a time in request
 * order, and results reach the callback on the main thread.
 */
package com.eldaria.quweiceshi.commom.audio.picture.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnail cache of the picture grid: decodes scaled-down bitmaps off the main thread, keeps them
 * in an LruCache and skips paths whose cell is no longer shown.
 */
public class AlbumBitmapCacheHelper {
    private static AlbumBitmapCacheHelper instance;
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Counting bytes makes the cache limit a memory limit rather than an entry count.
            return value.getByteCount();
        }
    };
    private final Set<String> showList = Collections.synchronizedSet(new HashSet<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "album-thumbs");
        t.setDaemon(true);
        return t;
    });

    public static synchronized AlbumBitmapCacheHelper getInstance() {
        if (instance == null) instance = new AlbumBitmapCacheHelper();
        return instance;
    }

    public void addPathToShowlist(String path) {
        showList.add(path);
    }

    public void removePathFromShowlist(String path) {
        showList.remove(path);
    }

    /**
     * Returns the cached bitmap, or null after starting a load whose result goes to callback on
     * the main thread.
     */
    public Bitmap getBitmap(final String path, int width, int height, final ILoadImageCallback callback, final Object... extra) {
        Bitmap bitmap = cache.get(path);
        if (bitmap != null) return bitmap;
        // Both are at least 1, because at 0 the halving loop's condition would always hold.
        final int w = Math.max(width, 1), h = Math.max(height, 1);
        pool.execute(() -> {
            if (!showList.contains(path)) return;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The sample doubles while the image would still cover the target at the next step:
            // 4000x3000 for a 200x150 cell gives 16 and a 250x187 bitmap.
            int sample = 1;
            while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) sample *= 2;
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
            Bitmap b = BitmapFactory.decodeFile(path, options);
            if (b != null) cache.put(path, b);
            // This runs even when decoding failed, so the callback must accept a null bitmap.
            handler.post(() -> callback.onLoadImageCallBack(b, path, extra));
        });
        return null;
    }

    public interface ILoadImageCallback {
        void onLoadImageCallBack(Bitmap bitmap, String path, Object... extra);
    }
}
