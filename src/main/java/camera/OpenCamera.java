package camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo (result 21, extra "image_Path") or pick one from the album
 * (result 160, then handleImage* puts the picked image's path in getCameraFile()).
 */
public class OpenCamera {
    private final Activity activity;
    private final File album;
    private File cameraFile;

    public OpenCamera(Activity activity, ImageView imageView) {
        this.activity = activity;
        album = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "album.jpg");
        cameraFile = album;
    }

    public void init() {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            if (which == 0) {
                CameraActivity.startMe(activity, 21, CameraActivity.MongolianLayerType.IDCARD_POSITIVE);
            } else {
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 160);
            }
        }).show();
    }

    public void handleImageOnKitKat(Intent data) {
        Uri uri = data.getData();
        if (uri != null && "file".equals(uri.getScheme())) {
            cameraFile = new File(uri.getPath());
            return;
        }
        // If the copy fails, album.jpg is deleted while cameraFile still names it, so the file may
        // not exist afterwards.
        cameraFile = album;
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(album)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            album.delete();
        }
    }

    public void handleImageBeforeKitKat(Intent data) {
        handleImageOnKitKat(data);
    }

    public File getCameraFile() {
        return cameraFile;
    }
}
