/*
 * Runs one photo capture from start to finish. onCreate picks a timestamp-named .jpg in the app's
 * pictures folder and asks for the camera permission if it is missing, then capture hands that
 * file's content URI to the camera app. onActivityResult returns the path only if the file exists;
 * every other outcome ends in finish with the default canceled result. The path is saved across
 * recreation, so a restarted activity keeps waiting for the same capture instead of starting
 * another.
 */
package camera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a picture with the system camera into a file under getExternalFilesDir and returns its
 * path as the "image_Path" extra.
 */
public class CameraActivity extends Activity {
    private static final String PATH = "image_Path";
    private File file;

    public enum MongolianLayerType {IDCARD_POSITIVE}

    public static void startMe(Activity activity, int requestCode, MongolianLayerType type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved path means the capture is already under way, so neither the permission check nor
        // capture runs again.
        if (savedInstanceState != null && savedInstanceState.getString(PATH) != null) {
            file = new File(savedInstanceState.getString(PATH));
            return;
        }
        file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            capture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    private void capture() {
        // The authority must match the manifest's FileProvider, and the write grant lets the
        // camera app write into this app's own folder.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read because exactly one permission was requested; a
        // denial closes the activity with no result.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) capture();
        else finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && file.exists()) setResult(RESULT_OK, new Intent().putExtra(PATH, file.getPath()));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PATH, file.getPath());
    }
}
