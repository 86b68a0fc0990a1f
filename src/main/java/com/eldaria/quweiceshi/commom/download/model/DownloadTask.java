/*
 * Fetches a URL with OkHttp on its own thread and streams the body into update.apk in the app's
 * external files folder, updating a percentage on the progress bar as it goes. It then switches to
 * the UI thread to launch the installer. destPath is static and set before the request, so it
 * names the latest download and each call overwrites the same file. Failures and non-success codes
 * are only logged, and the bar is left as it was.
 */
package com.eldaria.quweiceshi.commom.download.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the app's apk to destPath, then opens the system installer (request 10086).
 */
public class DownloadTask {
    public static String destPath;

    public static void download(final Activity activity, String url, final ProgressBar pro) {
        destPath = new File(activity.getExternalFilesDir(null), "update.apk").getPath();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.v(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    LogUtils.v("download " + response.code());
                    response.close();
                    return;
                }
                // contentLength is -1 when the server sends no length, and progress is then
                // skipped. Otherwise 500,000 of 2,000,000 bytes gives 25. The product is computed
                // as a long, so large files do not overflow.
                long total = response.body().contentLength(), done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // ProgressBar.setProgress may be called from any thread
                        if (total > 0) pro.setProgress((int) (done * 100 / total));
                    }
                }
                activity.runOnUiThread(() -> installApk(activity, destPath));
            }
        });
    }

    public static void installApk(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivityForResult(intent, 10086);
    }
}
