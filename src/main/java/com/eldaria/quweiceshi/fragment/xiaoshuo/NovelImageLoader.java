/*
 * Supplies images to the novel component by handing each URL and target view to Picasso's shared
 * instance.
 */
package com.eldaria.quweiceshi.fragment.xiaoshuo;

import android.widget.ImageView;

import com.bytedance.novel.pangolin.image.INovelImageLoader;
import com.squareup.picasso.Picasso;

public class NovelImageLoader implements INovelImageLoader {
    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.get().load(url).into(imageView);
    }

}
