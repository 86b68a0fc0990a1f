/*
 * Sends detail and report requests through DetailModel, takes both replies in onSuccess and hands
 * parsed results to the IDetailView, and renders HTML into a TextView. onSuccess tells the replies
 * apart by comparing the url with Constants.GetReportHtml and Constants.detail. showHtml stores
 * the TextView, metrics and type in fields that the image getter and handler read later. It then
 * parses with Html.fromHtml, using getter for images and a fresh DetailTagHandler that wraps img
 * tags in ClickableImage spans. Each image downloads on its own thread and then posts a message so
 * the handler re-sets the text.
 */
package com.eldaria.quweiceshi.commom.homePage.detail.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.main.bean.MainBean;
import com.google.gson.Gson;
import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.homePage.detail.bean.DetailBean;
import com.eldaria.quweiceshi.commom.homePage.detail.model.DetailModel;
import com.eldaria.quweiceshi.commom.homePage.detail.view.IDetailView;
import com.eldaria.quweiceshi.commom.homePage.showImage.ShowImageActivity;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class DetailPresenter extends BasePresenter<IDetailView> implements IDetailPresenter, RequestCallBack {
    DetailModel model;
    /**
     * TextView from the last showHtml call; the handler re-sets its text after each image
     * download, so it must be set first.
     */
    TextView textView;
    /**
     * Screen metrics from the last showHtml; when type is 0, widthPixels sets the width of each
     * downloaded image.
     */
    DisplayMetrics displayMetrics;
    SpannableString spannableString;
    /**
     * Sizing mode from the last showHtml: 0 fits images to screen width, any other value uses 300
     * by 300, and 1 also rewrites data-url. Download threads read it when they finish, so a later
     * showHtml call changes pending images.
     */
    int type = 0;

    /**
     * Sets the activity and mView fields from BasePresenter; activity supplies resources for the
     * placeholder and the context for tag handlers and image taps.
     */
    public DetailPresenter(Activity activity, IDetailView iDetailView) {
        this.activity = activity;
        this.mView = iDetailView;
        model = new DetailModel();
    }

    public void detail(String id) {
        // id goes into the JSON unquoted, so it must already be a JSON value: 42 gives
        // {"id":42}.
        model.detail(Constants.detail, "{\"id\":" + id + "}", this);
    }

    /**
     * The whole bean becomes the request body; the reply comes back to onSuccess under
     * Constants.GetReportHtml.
     */
    public void GetReportHtml(DetailBean answers) {
        model.GetReportHtml(Constants.GetReportHtml, new Gson().toJson(answers), this);
    }

    @Override
    public void onSuccess(String url, Object str) {

        // With no view there is nowhere to deliver the result, so the reply is dropped.
        if (mView == null) {
            return;
        }
        if (url.equals(Constants.GetReportHtml)) {
            DetailBean reportBean = new Gson().fromJson(str.toString(), DetailBean.class);
            String html = reportBean.getD();
            // Cuts the HTML at the first reportimg div, dropping it and everything after; for
            // example "ab<div class='reportimg'>x" becomes "ab".
            int reportImgIndex = html.indexOf("<div class='reportimg'>");
            if (reportImgIndex != -1) {
                html = html.substring(0, html.indexOf("<div class='reportimg'>"));
            }
            LogUtils.v("========" + html);
            mView.GetReportHtml(html);
        } else if (url.equals(Constants.detail)) {
            // Parse errors are caught and ignored, so a malformed detail reply produces no call to
            // mView.detail.
            try {
                MainBean mainBean = new Gson().fromJson(str.toString(), MainBean.class);
                mView.detail(mainBean);
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    public void showHtml(TextView mTextView, DisplayMetrics displayMetrics, String html, int type) {
        this.type = type;
        this.displayMetrics = displayMetrics;
        textView = mTextView;
        // Keeps the text before the first "src" and the text from the first "data-url" on, then
        // renames data-url to src in that tail; for example <img src="a" data-url="b"> becomes
        // <img src="b">.
        if (type == 1 && html.indexOf("src") != -1 && html.indexOf("data-url") != -1) {
            String html_src = html.substring(0, html.indexOf("src"));

            String html_data_url = html.substring(html.indexOf("data-url"));

            // When "src" sits at index 0 the head is empty and the HTML stays unchanged.
            if (!TextUtils.isEmpty(html_src) && !TextUtils.isEmpty(html_data_url)) {
                html_data_url = html_data_url.replace("data-url", "src");
                LogUtils.v(html_src, html_data_url);
                html = html_src + html_data_url;
            }
        }
        // API 24 and above need the flags overload; FROM_HTML_MODE_LEGACY gives the same parse as
        // the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTextView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, new DetailTagHandler(activity)));
        } else {
            mTextView.setText(Html.fromHtml(html, getter, new DetailTagHandler(activity)));
        }

        // Without LinkMovementMethod, taps would not reach the ClickableImage spans.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    Html.ImageGetter getter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            LogUtils.v(source);
            // Returned at once as a placeholder; a background thread downloads the image and
            // switches to level 1 when it decodes.
            LevelListDrawable mDrawable = new LevelListDrawable();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The placeholder level and 200 by 300 bounds are set here on the worker
                    // thread, so the drawable returned by getDrawable starts with neither.
                    mDrawable.addLevel(0, 0, activity.getResources().getDrawable(R.mipmap.yiwen));
                    mDrawable.setBounds(0, 0, 200, 300);
                    Bitmap bitmap = null;
                    try (InputStream in = new URL(source).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);
                        mDrawable.addLevel(1, 1, bitmapDrawable);
                        int w = displayMetrics.widthPixels;
                        // Scale the height to keep the image's aspect ratio at full width
                        int h = w * bitmap.getHeight() / bitmap.getWidth();
                        // For type 0, a 540 by 360 bitmap on a 1080-pixel-wide screen gives h =
                        // 1080 * 360 / 540 = 720, so the bounds are 1080 by 720.
                        if (type == 0) {
                            mDrawable.setBounds(0, 0, w, h);
                        } else {
                            mDrawable.setBounds(0, 0, 300, 300);
                        }
                        // Level 1 shows the bitmap in place of the placeholder.
                        mDrawable.setLevel(1);
                    }
                    // Sent once level and bounds are set; a failed download keeps the placeholder.
                    Message message = handler.obtainMessage();
                    message.what = 1123;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                }
            }).start();
            return mDrawable;
        }
    };
    /**
     * The no-argument Handler uses the Looper of the thread that builds the presenter, so messages
     * from download threads are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1123) {
                // Setting the same text again makes the TextView lay it out anew, which picks up
                // the drawable's new bounds.
                CharSequence charSequence = textView.getText();
                textView.setText(charSequence);
                textView.invalidate();
            }
        }
    };

    /**
     * Span over an image's character; a tap opens ShowImageActivity with the url stored at its
     * position in imageUrls, passed as the extra "url".
     */
    private class ClickableImage extends ClickableSpan {

        private Context context;
        private int position;

        public ClickableImage(Context context, int position) {
            this.context = context;
            this.position = position;

        }

        @Override
        public void onClick(View view) {
            // imageUrls stays null until the first DetailTagHandler is built.
            if (imageUrls == null) return;
            Intent intent = new Intent(context, ShowImageActivity.class);
            intent.putExtra("url", imageUrls.get(position));
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 设置图片点击部分不显示下划线
        }

    }

    /**
     * Image urls in tag order; cleared by each new DetailTagHandler, so by each showHtml call.
     */
    private List<String> imageUrls;

    /**
     * For each img tag it receives, records the image url and makes that character clickable; each
     * instance starts a new imageUrls list.
     */
    public class DetailTagHandler implements Html.TagHandler {
        private Context context;

        public DetailTagHandler(Context context) {
            this.context = context;
            imageUrls = new ArrayList<>();
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable editable, XMLReader xmlReader) {
            // Lower-casing lets IMG and img both match.
            if ("img".equals(tag.toLowerCase(Locale.getDefault()))) {
                int len = editable.length();
                // Takes the ImageSpan on the final character as this tag's image; its index in
                // imageUrls becomes its tap position.
                ImageSpan[] spans = editable.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = spans[0].getSource();
                imageUrls.add(imgURL);

                // The span covers the last character, the one carrying the image, and its position
                // is the new list index, so the first image gets 0 and the second gets 1.
                editable.setSpan(new ClickableImage(context, imageUrls.size() - 1), len - 1, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }


}
