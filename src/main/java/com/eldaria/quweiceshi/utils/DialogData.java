/*
 * Builds the app's dialogs and a share popup on top of an Activity. Five of the dialog methods
 * follow one pattern: inflate a layout, show it through AlertDialog.Builder, then resize the shown
 * window to a fixed width with wrap-content height and a transparent background, and wire a
 * confirm view that calls DialogClick.successful(). The language picker also keeps the marked row
 * in the static select field, which each call first resets from MultiLanguageUtil's current
 * language type. getShard dims the activity window while its PopupWindow is open and restores it
 * on dismiss. getDialog uses a stock titled dialog and reports its positive button through
 * RequestCallBack.
 */
package com.eldaria.quweiceshi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import languagelib.MultiLanguageUtil;

/*
 *  设置项目中所有的弹框
 *  1.selectLanguage:语言选择弹框
 *  3.startQues:开始做测试弹框
 *  4.deleteCommodity:删除商品弹框
 *  5.addAddress:设置收货地址弹框
 *  7.addToShoppingCart:添加购物车成功弹框
 *  8.getShard:分享弹框
 *  9.getDialog:自己定义的弹框
 * */
public class DialogData {

    /**
     * Dialog width in dp. Each dialog method passes it through DensityUtil.dp2px and applies the
     * result after the dialog is shown.
     */
    private static int width = 300;


    /**
     * Callback for the dialogs. The methods here only ever call successful(), and only when the
     * confirm view is tapped.
     */
    public interface DialogClick {
        void successful();

        void cancel();
    }

    /**
     * Index of the language row marked in selectLanguage: 0 for the chince row, 1 for english and
     * 2 for jianpuzai. Because it is static, it keeps the last choice after the dialog closes, and
     * every language dialog shares it.
     */
    public static int select;

    //语言选择弹框
    public static void selectLanguage(final Activity ctx, DialogClick click) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_language, null);
        builder.setView(view);
        // show() creates the window, so getWindow() is read only after this call, and the width
        // and background changes below apply to a window that already exists.
        final AlertDialog dialog = builder.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DensityUtil.dp2px(ctx, width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setLayout(lp.width, lp.height);
        // A transparent window background means the default dialog background is not drawn behind
        // the inflated layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        LinearLayout chince = (LinearLayout) view.findViewById(R.id.chince);
        LinearLayout english = (LinearLayout) view.findViewById(R.id.english);
        LinearLayout jianpuzai = (LinearLayout) view.findViewById(R.id.jianpuzai);

        final ImageView select1 = (ImageView) view.findViewById(R.id.select1);
        final ImageView select3 = (ImageView) view.findViewById(R.id.select3);
        final ImageView select2 = (ImageView) view.findViewById(R.id.select2);
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();

        // Maps MultiLanguageUtil's type to a row: type 1 marks row 0, type 2 marks row 1, and any
        // other value marks row 2. An unknown type therefore still leaves exactly one row marked.
        if (languageType == 1) {
            select = 0;
            select1.setImageResource(R.mipmap.select);
            select2.setImageResource(R.mipmap.no_selectl);
            select3.setImageResource(R.mipmap.no_selectl);
        } else if (languageType == 2) {
            select = 1;
            select2.setImageResource(R.mipmap.select);
            select1.setImageResource(R.mipmap.no_selectl);
            select3.setImageResource(R.mipmap.no_selectl);
        } else {
            select = 2;
            select3.setImageResource(R.mipmap.select);
            select2.setImageResource(R.mipmap.no_selectl);
            select1.setImageResource(R.mipmap.no_selectl);
        }


        // Each row's handler sets select to its own index and swaps the icons so that only the
        // tapped row shows the select image. The language itself is not changed here, and confirm
        // passes nothing to successful(), so the chosen index is available only through select.
        chince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                select1.setImageResource(R.mipmap.select);
                select2.setImageResource(R.mipmap.no_selectl);
                select3.setImageResource(R.mipmap.no_selectl);
            }
        });
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                select2.setImageResource(R.mipmap.select);
                select1.setImageResource(R.mipmap.no_selectl);
                select3.setImageResource(R.mipmap.no_selectl);
            }
        });
        jianpuzai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                select3.setImageResource(R.mipmap.select);
                select2.setImageResource(R.mipmap.no_selectl);
                select1.setImageResource(R.mipmap.no_selectl);
            }
        });

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (click != null) {
                    click.successful();

                }
            }
        });


    }

    //开始做测试弹框
    public static void startQues(final Activity ctx,String text, DialogClick click) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        // The same dialog_delete_commodity layout also backs the delete, address and cart dialogs.
        // Only the content of R.id.text and the callback differ between them.
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_delete_commodity, null);
        TextView text1= (TextView) view.findViewById(R.id.text);
        // text is parsed as HTML, so tags in it style the message, and characters such as < must
        // be escaped to appear literally.
        text1.setText(Html.fromHtml(text));

        builder.setView(view);
        final AlertDialog dialog = builder.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DensityUtil.dp2px(ctx, width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setLayout(lp.width, lp.height);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView confirm = (TextView) view.findViewById(R.id.Confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click must not be null. successful() runs before the dialog is dismissed, so the
                // callback executes while the dialog is still showing.
                click.successful();
                dialog.dismiss();
            }
        });
    }

    //删除商品弹框
    public static void deleteCommodity(final Activity ctx, DialogClick click) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_delete_commodity, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DensityUtil.dp2px(ctx, width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setLayout(lp.width, lp.height);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // This dialog keeps the layout's own text. The address and cart dialogs overwrite
        // R.id.text instead.
        TextView delete = (TextView) view.findViewById(R.id.Confirm);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.successful();
                dialog.dismiss();
            }
        });
    }

    //添加收货地址弹框
    public static void addAddress(final Activity ctx, DialogClick click) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_delete_commodity, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DensityUtil.dp2px(ctx, width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setLayout(lp.width, lp.height);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView text= (TextView) view.findViewById(R.id.text);
        // The message is looked up from a string resource through ResString.
        text.setText(ResString.getString(R.string.SetAddressFirst));

        TextView confirm = (TextView) view.findViewById(R.id.Confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.successful();
                dialog.dismiss();
            }
        });
    }

    //添加到购物车成功弹框
    public static void addToShoppingCart(final Activity ctx, DialogClick click) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_delete_commodity, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DensityUtil.dp2px(ctx, width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setLayout(lp.width, lp.height);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView text= (TextView) view.findViewById(R.id.text);
        text.setText(ResString.getString(R.string.SuccessfulAddToShoppingCart));

        TextView confirm = (TextView) view.findViewById(R.id.Confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.successful();
                dialog.dismiss();
            }
        });
    }

    //分享弹框
    public static void getShard(final Context context, View view) {
        // context must be an Activity. It is cast both to inflate the layout and to reach the
        // window whose alpha is dimmed.
        View contentView = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.popup_share, null);
        // The popup spans the full width with content height, and showAtLocation anchors it to the
        // bottom of the window that contains view.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
        // Being focusable and outside-touchable lets a touch outside the popup dismiss it. That
        // dismissal also reaches the dismiss listener below, which restores the alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 设置背景透明度
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        // Halving the activity window's alpha dims the screen behind the popup. It stays dimmed
        // until the OnDismissListener sets it back to 1.
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);

        LinearLayout bottomShareWechat = (LinearLayout) contentView.findViewById(
                R.id.bottom_share_wechat);
        bottomShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        LinearLayout bottomShareWxcircle = (LinearLayout) contentView.findViewById(
                R.id.bottom_share_wxcircle);
        bottomShareWxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        LinearLayout bottom_share_qq = (LinearLayout) contentView
                .findViewById(R.id.bottom_share_qq);
        bottom_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        TextView share_cancel = (TextView) contentView
                .findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Any dismissal, whether from the cancel text or an outside touch, runs this listener,
        // which resets the activity window alpha to fully opaque.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    //自定义弹框
    public static void getDialog(Activity activity, String title, String message, final RequestCallBack callBack) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null or empty title falls back to "提示". Only the positive button reports back, calling
        // callBack.onSuccess with two empty strings, so callBack must be non-null.
        builder.setTitle(TextUtils.isEmpty(title) ? "提示" : title).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack.onSuccess("", "");
            }
        }).setNegativeButton("取消", null);
        builder.create().show();

    }


}
