/*
 * Shows a list of image urls, one per row, by fetching each image off the main thread and posting
 * it back to the row's ImageView. convert clears the view, tags it with its url and starts
 * getBitmap. getBitmap loads through Glide, scales images wider than the screen down to screen
 * width, and sets the result only if the view's tag still matches. setBitmap is a separate path
 * that decodes the url with HttpURLConnection and BitmapFactory and sets the result only as the
 * view's background.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.eldaria.quweiceshi.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import view.recycler.CommonAdapter;
import view.recycler.base.ViewHolder;

public class ImgIntroAdapter extends CommonAdapter<String> {
    public ImgIntroAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        ImageView img = holder.getView(R.id.img);
        // A recycled view drops its last row's image, and the load keeps only this row's url.
        img.setBackgroundDrawable(null);
        img.setImageBitmap(null);
        // The tag is compared in getBitmap's posted callback, so it must be set before the load
        // starts.
        img.setTag(url);
        getBitmap(url,img);

    }
    /**
     * Glide's blocking get() must not run on the main thread, so it runs on a new thread. Any
     * exception leaves the view as it was, and a result is shown only while the view's tag is
     * still tempImgUrl.
     */
    public void getBitmap(final String tempImgUrl,final ImageView img) {
        new Thread(new Runnable() {
            public void run() {

                try {
                    // Requests a 500 by 500 target and blocks on get() until the bitmap is ready
                    // or the load throws.
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(tempImgUrl).into(500, 500).get();
                    Bitmap imgBitmap;
                    //设置宽高
                    int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;//获取当前窗口宽度
                    // Images no wider than the screen are kept as they are. Wider ones are scaled
                    // to screen width with the height in proportion, so a 1200x600 bitmap on a
                    // 1080 px screen becomes 1080x540. Multiplying before dividing keeps integer
                    // truncation to the last step.
                    if(bitmap.getWidth()<= screenWidth){
                        imgBitmap = bitmap;
                    }else{
                        //按照比例设置高度
                        imgBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                screenWidth,
                               screenWidth * bitmap.getHeight() / bitmap.getWidth() ,
                                true);
                    }

                    final BitmapDrawable drawable= new BitmapDrawable(mContext.getResources(), imgBitmap);

                    // Views may only be changed on the main thread, so the finished drawable is
                    // handed over with post.
                    img.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.v("=======================");
                            // If the view was recycled for another url meanwhile, that row's image
                            // is left alone.
                            if (!tempImgUrl.equals(img.getTag())) return;
                            // The same bitmap is set as both the background and the foreground
                            // image.
                            img.setBackgroundDrawable(drawable);
                            img.setImageBitmap(drawable.getBitmap());
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public void setBitmap(final String tempImgUrl, final ImageView img) {
        new Thread(new Runnable() {
            public void run() {

                HttpURLConnection connection = null;
                try {
                    URL imgURL = new URL(tempImgUrl);
                    connection = (HttpURLConnection) imgURL.openConnection();
                    // The connect times out after 5 s and the read after 8 s. Either throws into
                    // the catch, and nothing is set on the view.
                    connection.setConnectTimeout(5 * 1000);
                    connection.setReadTimeout(8 * 1000);
                    connection.connect();

                    BitmapFactory.Options options = new BitmapFactory.Options();

                    DisplayMetrics metric = mContext.getResources().getDisplayMetrics();
                    // inDensity is the default 160 dpi and the target is the screen's dpi, so
                    // BitmapFactory scales the decoded bitmap by densityDpi/160, for example
                    // doubling its pixel size on a 320 dpi screen.
                    options.inScreenDensity = metric.densityDpi;
                    options.inTargetDensity = metric.densityDpi;
                    options.inDensity = DisplayMetrics.DENSITY_DEFAULT;

                    final Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream(), null, options);
                    img.post(new Runnable() {
                        @Override
                        public void run() {
                            img.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
                        }
                    });
                } catch (Exception e) {
                } finally {
                    // Closes the stream and the connection, on success and failure alike.
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }
}
