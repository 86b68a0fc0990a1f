package camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public interface PermissionListener {
        void onSuccess(Context context);

        void onFailed(Context context);
    }

    /**
     * onSuccess when every permission is held; otherwise asks for the missing ones and reports
     * onFailed (the user repeats the action once granted).
     */
    public static void applicationPermissions(Activity activity, PermissionListener listener, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.onSuccess(activity);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
            listener.onFailed(activity);
        }
    }
}
