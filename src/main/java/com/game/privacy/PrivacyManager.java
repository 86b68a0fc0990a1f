/*
 * Handles a game's privacy consent and floating menu through one lazily created shared instance.
 * showPrivacyDialog reads the stored consent flag and either reports true at once or shows a
 * dialog whose links open the terms and policy screens and whose buttons store the app version
 * code and the answer before calling back. showFloatPrivacy builds one floating menu per
 * destroyFloat cycle and picks its logo by the MD5 of the company name, so setCompany must run
 * first for that choice to apply. Agreement and game-private URLs are stored and read back as
 * strings.
 */
package com.game.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yw.game.floatmenu.FloatItem;
import com.yw.game.floatmenu.FloatLogoMenu;
import com.yw.game.floatmenu.FloatMenuView;
import com.yw.game.floatmenu.R;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：隐私协议 管理类
 */
public class PrivacyManager {
    /**
     * Storage keys passed to SPUtil; showPrivacyDialog casts the values read under SP_VERSION_CODE
     * and SP_PRIVACY to Long and Boolean, so they must be written with those types.
     */
    private static final String SP_PRIVACY = "sp_privacy";
    private static final String SP_VERSION_CODE = "sp_version_code";
    private static final String SP_AGREEMENT_URL = "sp_agreement_url";
    private static final String SP_Game_PRIVATE_URL = "sp_game_private_url";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PrivacyManager instance;

    /**
     * Bound to the main looper, so the delayed menu update runs on the UI thread whatever thread
     * showFloatPrivacy was called from.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null while a floating menu exists; showFloatPrivacy builds nothing while it is set, and
     * destroyFloat clears it.
     */
    FloatLogoMenu mFloatMenu;
    /**
     * Hashed in showFloatPrivacy to choose the menu logo; an empty name keeps the default settings
     * icon.
     */
    public String sCompany = "";
    public String mEmail = "";
    public String getAgreementUrl(Context context) {
        // Any stored value that is not a String, including null, reads as "".
        Object o = SPUtil.get(context, SP_AGREEMENT_URL, "");
        if (o != null && o instanceof String) {
            return (String) o;
        }
        return "";
    }

    public void setAgreementUrl(Context context, String url) {
        SPUtil.put(context, SP_AGREEMENT_URL, url);
    }

    public String getGamePrivateUrl(Context context) {
        Object o = SPUtil.get(context, SP_Game_PRIVATE_URL, "");
        if (o != null && o instanceof String) {
            return (String) o;
        }
        return "";
    }
    public void setGamePrivateUrl(Context context, String url) {
        SPUtil.put(context, SP_Game_PRIVATE_URL, url);
    }


    public void showFloatPrivacy(final Activity activity) {
        // Every overload funnels into the three-argument form, with gravity 0 and a null
        // more-games listener when these are omitted.
        showFloatPrivacy(activity, 0);
    }

    public void showFloatPrivacy(final Activity activity, View.OnClickListener showMoreGameListener) {
        showFloatPrivacy(activity, 0, showMoreGameListener);
    }
    public void showFloatPrivacy(final Activity activity, int gravity) {
        showFloatPrivacy(activity, gravity, null);
    }

    public void showFloatPrivacy(final Activity activity, int gravity, View.OnClickListener showMoreGameListener) {
        // While a menu already exists the call does nothing, so gravity and listener passed on
        // later calls are ignored until destroyFloat runs.
        if (mFloatMenu == null) {
            final List<FloatItem> floatItemList = new ArrayList<>();
            //添加悬浮菜单item
            FloatItem menuItem = new FloatItem("隐私", Color.argb(0x99, 0x00, 0x00, 0x00), Color.argb(0x99, 0x00, 0x00, 0x00),
                    BitmapFactory.decodeResource(activity.getResources(), R.drawable.privacyicon), String.valueOf(0),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoPrivacyActivity(activity);
                        }
                    });
            // Each item's index in floatItemList is the position onItemClick receives, so list
            // order must match menu order; the privacy item is always at index 0.
            floatItemList.add(menuItem);
            
            // The more-games entry exists only when a listener was given, and a click calls that
            // listener with a null view.
            if (showMoreGameListener != null) {
                menuItem = new FloatItem("更多精彩     ", Color.argb(0x99, 0x00, 0x00, 0x00), Color.argb(0x99, 0x00, 0x00, 0x00),
                        BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_nearme_gamecenter),
                        String.valueOf(0),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (showMoreGameListener != null) {
                                    showMoreGameListener.onClick(null);
                                }
                            }
                        });
                floatItemList.add(menuItem);
            }

            String packageName = activity.getPackageName();
            // The customer-service entry is added only for packages whose name ends with this
            // suffix; its click opens the dialog built by showQQ.
            if (packageName.endsWith("nearme.gamecenter")){
                menuItem = new FloatItem("客服", Color.argb(0x99, 0x00, 0x00, 0x00), Color.argb(0x99, 0x00, 0x00, 0x00),
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.qq_icon),
                String.valueOf(0),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showQQ(activity);
                    }
                });
                floatItemList.add(menuItem);
            }

            // 按公司名的MD5选择悬浮按钮图标
            Map<String, Integer> iconHashMap = new HashMap<>();
            iconHashMap.put("e54ffbcd0fd2396c98732c7a04f1c312", R.drawable.s1);
            iconHashMap.put("368cea07570bdf5336af1aa8bc145c26", R.drawable.s2);
            iconHashMap.put("9e25875d08c9f13f5ecab3924e6252af", R.drawable.s3);
            iconHashMap.put("226cecaf1a50b77402e8518acdaf6067", R.drawable.s4);
            iconHashMap.put("aba143e170cb0a1835135bcea6547eca", R.drawable.s5);
            iconHashMap.put("d4fc70486d23d5f01f99a86dbbb581d3", R.drawable.s6);
            iconHashMap.put("d41f74839337d0ce124e12ae51afc08e", R.drawable.s7);
            iconHashMap.put("3d47a7ed31ed4f658253067f7b60c3a1", R.drawable.s8);
            iconHashMap.put("d3a02cc0c026811e46f79281cace941e", R.drawable.s9);
            iconHashMap.put("cb03936a1370663c467109869ef59ed0", R.drawable.s10);
            iconHashMap.put("2e0e68b1a40beb5a6d5da404577a4a5d", R.drawable.s11);
            iconHashMap.put("8643d5f2f42cf64453f7e0c2c4d134a9", R.drawable.s12);
            iconHashMap.put("16dcced21ff3395386ec6410f04ad5b2", R.drawable.s13);
            iconHashMap.put("f6e7218c0d3009f43386daea0dc5fcc6", R.drawable.s14);
            iconHashMap.put("05cc902555e90057873dfc3161a849fb", R.drawable.s15);
            iconHashMap.put("eda8efbcab0e136e196ec68304664de1", R.drawable.s16);
            iconHashMap.put("680ba0988b67a65afa062be5d67a61ad", R.drawable.s17);
            iconHashMap.put("454791be67789d0f54c5c4a27486636e", R.drawable.s18);
            iconHashMap.put("a69661e4eb9eb2380715242708c1bb2f", R.drawable.s19);
            iconHashMap.put("8175b19f560da0498e11ea4419a2f965", R.drawable.s20);
            iconHashMap.put("baeaa9632b63ebc87adedeea119c5528", R.drawable.s21);
            // The settings icon stays unless the company hash is found in the table with a
            // positive resource id.
            Integer defIcon = R.drawable.settings;
            if (!TextUtils.isEmpty(sCompany)) {
                // The key is the lowercase hex digest from encryptionMD5 of the name's
                // default-charset bytes, so matching is exact and case-sensitive on the company
                // name.
                String target = encryptionMD5(sCompany.getBytes());
                if (iconHashMap.containsKey(target)) {
                    int icon = iconHashMap.get(target);
                    if (icon > 0) {
                        defIcon = icon;
                    }
                }
            }
            //添加logo菜单，并显示
            mFloatMenu = new FloatLogoMenu.Builder()
                    .withActivity(activity)
                    .logo(BitmapFactory.decodeResource(activity.getResources(), defIcon))
                    .drawCicleMenuBg(true)
                    .backMenuColor(Color.parseColor("#E4E3E1"))
                    .setBgDrawable(activity.getResources().getDrawable(R.drawable.yw_game_float_menu_bg))
                    .setFloatItems(floatItemList)
                    .defaultLocation(gravity)
                    .drawRedPointNum(false)
                    .showWithListener(new FloatMenuView.OnMenuClickListener() {
                        @Override
                        public void dismiss() {

                        }

                        @Override
                        public void onItemClick(int position, String title) {
                            // The position indexes the captured list, and each item's own listener
                            // runs with a null view, so listeners must not use their argument.
                            FloatItem item = floatItemList.get(position);
                            if (item.mOnClickListener != null) {
                                item.mOnClickListener.onClick(null);
                            }
                        }
                    });
            // 延迟后重新设置菜单项
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main looper 2000 ms after the menu is shown and pushes the same
                    // list object again, unless destroyFloat has cleared the menu meanwhile.
                    if (mFloatMenu != null) {
                        mFloatMenu.setFloatItemList(floatItemList);
                    }
                }
            }, 2000);

        }
    }

    /**
     * After this the next showFloatPrivacy builds a fresh menu, and a pending delayed update sees
     * null and does nothing.
     */
    public void destroyFloat() {
        if (mFloatMenu != null) {
            mFloatMenu.destroyFloat();
            mFloatMenu = null;
        }
    }

    /**
     * Shared by the menu's privacy entry and the policy link in the consent dialog; it starts a
     * new PrivacyPolicyActivity on the given activity each time.
     */
    public void gotoPrivacyActivity(Activity activity) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }


    /**
     * currentVersionCode is refreshed on every showPrivacyDialog call and is what either dialog
     * button writes under SP_VERSION_CODE.
     */
    private long currentVersionCode;
    private long versionCode;
    /**
     * Holds the stored consent flag as read by the latest showPrivacyDialog call.
     */
    private boolean isCheckPrivacy = false;
    private String mPrivacyTipsText;

    public void setCompany(String company, String email) {
        sCompany = company;
        mEmail = email;
    }

    /**
     * Parsed as HTML when the dialog is shown; a null or empty value keeps the layout's own tips
     * text.
     */
    public void setPrivacyTipsText(String text) {
        mPrivacyTipsText = text;
    }

    public PrivacyManager() {
    }

    public static PrivacyManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    public void showPrivacyDialog(Activity activity) {
        showPrivacyDialog(activity, null);
    }

    /**
     * Reports false when nothing has been stored yet or the value is not a Boolean.
     */
    public boolean isUserAgreed(Context context) {
        Object o = SPUtil.get(context, SP_PRIVACY, false);
        if (o != null && o instanceof Boolean) {
            return (Boolean) o;
        }
        return false;
    }

    public void showPrivacyDialog(Activity activity, PrivacyCallBack callBack) {
        // Defaults isSupportExit to true, which gives the two-step refusal that ends the process.
        showPrivacyDialog(activity, true, callBack);
    }

    public void showPrivacyDialog(Activity activity, boolean isSupportExit, PrivacyCallBack callBack) {
        currentVersionCode = AppUtil.getAppVersionCode(activity);
        // Absent values fall back to 0L and false; a value stored with another type fails these
        // casts.
        versionCode = (Long) SPUtil.get(activity, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (Boolean) SPUtil.get(activity, SP_PRIVACY, false);
        // Users who already agreed get callBack.result(true) synchronously with no dialog shown.
        if (!isCheckPrivacy) {
            showPrivacy(activity, isSupportExit, callBack); // 同意隐私协议才会继续
        } else {
            if (callBack != null) {
                callBack.result(true);
            }
        }
    }

    /**
     * Set by the first exit click to mark that the dialog now shows its warning state, so the next
     * exit click quits; it lives on the shared instance, not on the dialog.
     */
    private boolean isDialog2 = false;

    private void showPrivacy(final Activity activity, boolean isSupportExit, final PrivacyCallBack callBack) {
        final PrivacyDialog dialog = new PrivacyDialog(activity);
        TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
        final TextView btn_exit = dialog.findViewById(R.id.btn_exit);
        final TextView btn_enter = dialog.findViewById(R.id.btn_enter);

        dialog.show();

        // Custom text goes into the separate tv_privacy_tips_text view; the linked tips below are
        // built from string resources either way.
        if (!TextUtils.isEmpty(mPrivacyTipsText)) {
            TextView tv_privacy_tips_text = dialog.findViewById(R.id.tv_privacy_tips_text);
            tv_privacy_tips_text.setText(Html.fromHtml(mPrivacyTipsText));
        }

        String text = activity.getResources().getString(R.string.privacy_tips);
        SpannableString spannableString = new SpannableString(text);

        String key1 = activity.getResources().getString(R.string.privacy_tips_key1);
        // start1 > 0 leaves key1 without a link when it is missing (-1) and also when the tips
        // text begins with it (index 0).
        int start1 = text.indexOf(key1);
        if (start1 > 0) {
            // The same range gets blue colour, 14 dp size (true means dip units) and a click span;
            // EXCLUSIVE_INCLUSIVE lets text inserted at a span's end join it.
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)), start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intentAgreement = new Intent(activity, TermsActivity.class);
                    activity.startActivity(intentAgreement);

                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    // Keeps the link colour but suppresses the underline ClickableSpan draws by
                    // default.
                    textPaint.setUnderlineText(false);
                }
            }, start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        String key2 = activity.getResources().getString(R.string.privacy_tips_key2);
        // key2 is spanned without an index check, so the privacy_tips string must contain
        // privacy_tips_key2; setSpan rejects a negative start.
        int start2 = text.indexOf(key2);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorBlue)), start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
            }
        }, start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the pressed-link background.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannableString);

        Display display = activity.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 80% of the display width truncated to int: 1080 px gives 864 px.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(layoutParams);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With isSupportExit the first click only swaps the text and button label; the
                // second stores the version code and false, reports false, finishes all activities
                // and ends the process. Without it a single click stores, reports false and keeps
                // the app running.
                if (isSupportExit) {
                    if (isDialog2) {
                        dialog.dismiss();
                        SPUtil.put(activity, SP_VERSION_CODE, currentVersionCode);
                        SPUtil.put(activity, SP_PRIVACY, false);
                        if (callBack != null) {
                            callBack.result(false);
                        }
                        // 退出游戏
                        ContextUtils.finishAllActivity();
                        // The callback runs before the process ends, so any work it starts must
                        // finish synchronously.
                        System.exit(0);
                    } else {
                        isDialog2 = true;
                        // Replaces the spanned links with plain warning text, so the terms and
                        // policy links are gone in this state.
                        tv_privacy_tips.setGravity(Gravity.CENTER);
                        tv_privacy_tips.setText("拒绝协议，将无法进入应用哦！");
                        btn_exit.setText("放弃使用");
                    }

                } else {
                    dialog.dismiss();
                    SPUtil.put(activity, SP_VERSION_CODE, currentVersionCode);
                    SPUtil.put(activity, SP_PRIVACY, false);
                    if (callBack != null) {
                        callBack.result(false);
                    }
                }
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing true makes later showPrivacyDialog calls skip the dialog and report true
                // at once.
                dialog.dismiss();
                SPUtil.put(activity, SP_VERSION_CODE, currentVersionCode);
                SPUtil.put(activity, SP_PRIVACY, true);
                if (callBack != null) {
                    callBack.result(true);
                }
            }
        });
    }

    private void showQQ(final Activity activity) {
        // The dialog's only wired button just dismisses it.
        final QQDialog dialog = new QQDialog(activity);

        final TextView btn_enter = dialog.findViewById(R.id.btn_enter);

        dialog.show();
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * PreventionDialog cannot be cancelled, so this button is the only way out; it finishes the
     * given activity without dismissing the dialog first.
     */
    public void showPreventionExitDialog(Activity activity) {
        final PreventionDialog dialog = new PreventionDialog(activity);
        final TextView btn_enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

    }


    /**
     * md5加密
     */
    public static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            //确定计算方法
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            // Masking with 0xFF maps each byte to 0..255; toHexString gives one digit below 16, so
            // a zero is prepended: 0x05 becomes "05", -16 becomes "f0". A 16-byte digest yields 32
            // characters.
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (Throwable e) {
        }
        // If the digest cannot be computed, nothing was appended and an empty string is returned.
        return md5StrBuff.toString();
    }
}
