package com.eldaria.quweiceshi.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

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
            uris.add(Uri.fromFile(new File(p)));
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent i = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        if (uris.size() == 1) {
            i.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // file:// Uris are refused from API 24 unless the VM policy allows them
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        activity.startActivity(Intent.createChooser(i, "分享"));
    }
}
