package languagelib;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * App language: type 1 Chinese, 2 English, 3 Khmer, kept in SharedPreferences; without a saved
 * choice it follows the system locale, Chinese otherwise.
 */
public class MultiLanguageUtil {
    private static final String[] CODES = {"zh", "en", "km"};
    private static MultiLanguageUtil instance;
    private final Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new MultiLanguageUtil(context);
    }

    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    private static int type(Context c) {
        int t = c.getSharedPreferences("language", Context.MODE_PRIVATE).getInt("type", 0);
        if (t > 0) {
            return t;
        }
        int i = java.util.Arrays.asList(CODES).indexOf(Locale.getDefault().getLanguage());
        return i < 0 ? 1 : i + 1;
    }

    public int getLanguageType() {
        return type(context);
    }

    public String getLanguage() {
        return CODES[getLanguageType() - 1];
    }

    public static Context attachBaseContext(Context context) {
        Configuration c = new Configuration(context.getResources().getConfiguration());
        c.setLocale(new Locale(CODES[type(context) - 1]));
        return context.createConfigurationContext(c);
    }
}
