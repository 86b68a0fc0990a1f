/*
 * Works out the language from the current default locale each time it is asked, so nothing is
 * stored; the instance made by init has no state, and attachBaseContext wraps a context in a
 * configuration set to that language.
 */
package languagelib;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * App language: type 1 Chinese, 2 English, 3 Khmer, following the system locale; Chinese for
 * any other locale.
 */
public class MultiLanguageUtil {
    private static final String[] CODES = {"zh", "en", "km"};
    private static MultiLanguageUtil instance;

    public static void init(Context context) {
        instance = new MultiLanguageUtil();
    }

    /**
     * Returns null until init has run.
     */
    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    private static int type() {
        int i = java.util.Arrays.asList(CODES).indexOf(Locale.getDefault().getLanguage());
        // indexOf gives -1 for any language not listed, which maps to 1; for example en is index 1
        // and gives type 2, while fr gives type 1, zh.
        return i < 0 ? 1 : i + 1;
    }

    public int getLanguageType() {
        return type();
    }

    public String getLanguage() {
        return CODES[getLanguageType() - 1];
    }

    public static Context attachBaseContext(Context context) {
        // Copies the configuration so the original context's configuration is left unchanged, then
        // creates a context whose resources use the chosen locale.
        Configuration c = new Configuration(context.getResources().getConfiguration());
        c.setLocale(new Locale(CODES[type() - 1]));
        return context.createConfigurationContext(c);
    }
}
