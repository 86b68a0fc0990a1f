/*
 * Base for activities: it locks them to portrait and lets a caller switch the app locale. It also
 * manages one progress dialog, which is shown on demand and dismissed after 3000 ms or when the
 * activity is destroyed.
 */
package com.eldaria.quweiceshi.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.utils.ResString;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置当前项目为竖屏模式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置语言
     */
    public void initAppLanguage(Locale locale) {
        // Updates both the JVM default and this activity's resources, so strings loaded afterwards
        // use the new locale.
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * 说明: 进度条效果，3秒后自动关闭
     */
    public void showProgressDialog(String title, String message) {

        // An empty title or message falls back to the loading string. A dialog that is already
        // showing gets the loading title whatever title is passed.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title.equals("") ? ResString.getString(this, R.string.loading) : title,
                    message.equals("") ? ResString.getString(this, R.string.loading) : message, true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(ResString.getString(this, R.string.loading));
            progressDialog.setMessage(message);
        }
        progressDialog.show();
        // Each call posts its own timer. The first to fire dismisses the dialog and nulls the
        // field, and later timers then find it null and do nothing.
        onHandler();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void onHandler() {
        // new Handler() binds to the calling thread's Looper, so showProgressDialog must run on a
        // thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
