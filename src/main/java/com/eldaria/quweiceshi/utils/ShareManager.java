/*
 * Turns each stored path into a content URI through the app's FileProvider, whose authority is the
 * package name plus .fileprovider, then builds a send intent with read permission and opens the
 * chooser. The path list is public static state that callers fill before shareImages runs.
 */
package com.eldaria.quweiceshi.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares the image files listed in shardImageFileChoosePath through the system chooser.
 */
public class ShareManager {
    public static List<String> shardImageFileChoosePath = new ArrayList<>();
    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void shareImages(Activity activity) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String p : shardImageFileChoosePath) {
            // getUriForFile throws IllegalArgumentException for a path outside the roots the
            // FileProvider declares.
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(p)));
        }
        // An empty list returns before any intent is built, so no chooser appears.
        if (uris.isEmpty()) {
            return;
        }
        // One file uses ACTION_SEND with a single Uri in EXTRA_STREAM; two or more use
        // ACTION_SEND_MULTIPLE with a Uri list, the form each action expects.
        Intent i = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (uris.size() == 1) {
            i.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        activity.startActivity(Intent.createChooser(i, "分享"));
    }
}
