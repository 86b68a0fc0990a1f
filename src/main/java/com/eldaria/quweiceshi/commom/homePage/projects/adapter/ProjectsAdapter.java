/*
 * Backs a ListView whose rows are either plain project entries or ad entries, both held as
 * ProjectsItem in one shared list. An item with no TTNativeExpressAd is drawn from item_price with
 * its image, name, intro and tester count. An item with an ad gets one of six ad view types and
 * hosts the SDK's express view in a FrameLayout. Binding an ad row attaches a dislike callback
 * that deletes the item and refreshes the list; download ads also get a listener whose toasts stop
 * once the holder is rebound to another ad.
 */
package com.eldaria.quweiceshi.commom.homePage.projects.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.eldaria.quweiceshi.R;
import com.eldaria.quweiceshi.base.TToast;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;

import guanggao.dialog.DislikeDialog;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import view.image.CornerImageView;

public class ProjectsAdapter extends BaseAdapter {
    /**
     * 组图广告
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;

    /**
     * 小图广告
     */
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;

    /**
     * 大图广告
     */
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;

    /**
     * 视频广告
     */
    private static final int ITEM_VIEW_TYPE_VIDEO = 4;

    /**
     * 视频广告竖屏
     */
    private static final int ITEM_VIEW_TYPE_VIDEO_VERTICAL = 6;

    /**
     * 图片竖屏
     */
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;

    /**
     * 普通信息流
     */
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;

    /**
     * 数据
     */
    private List<ProjectsItem> mData;
    /**
     * Used for inflating, toasts and Glide. The default dislike path casts it to Activity, so it
     * must be an Activity.
     */
    private Context mContext;

    /**
     * 播放索引
     */
    private int mVideoCount = 0;
    /**
     * Holds the latest download listener for each holder. WeakHashMap drops an entry once its
     * holder is no longer referenced, and isValid compares against the entry.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * 构造方法
     *
     */
    public ProjectsAdapter(Context context, List<ProjectsItem> data) {
        this.mContext = context;
        // The caller's list is kept as is, not copied; removeAd edits it in place and getCount
        // reads its size live.
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TTNativeExpressAd getItem(int position) {
        // Returns the item's ad, not the item itself; null marks a plain project row.
        return mData.get(position).getNativeExpressAd();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type values run from 0 to 6, so the count is the largest value plus one; ListView needs
        // every getItemViewType result to be below it.
        return ITEM_VIEW_TYPE_VIDEO_VERTICAL + 1;
    }

    @Override
    public int getItemViewType(int position) {
        TTNativeExpressAd nativeExpressAd = getItem(position);
        if (nativeExpressAd == null) {
            return ITEM_VIEW_TYPE_NORMAL;
        }
        if (nativeExpressAd.getImageMode() == 2) {
            return ITEM_VIEW_TYPE_SMALL_PIC_AD;
        }
        if (nativeExpressAd.getImageMode() == 3) {
            return ITEM_VIEW_TYPE_LARGE_PIC_AD;
        }

        if (nativeExpressAd.getImageMode() == 4) {
            return ITEM_VIEW_TYPE_GROUP_PIC_AD;
        }
        if (nativeExpressAd.getImageMode() == 5) {
            return ITEM_VIEW_TYPE_VIDEO;
        }
        if (nativeExpressAd.getImageMode() == 16) {
            return ITEM_VIEW_TYPE_VERTICAL_IMG;
        }
        if (nativeExpressAd.getImageMode() == 15 || nativeExpressAd.getImageMode() == 166) {
            return ITEM_VIEW_TYPE_VIDEO_VERTICAL;
        }
        // Any other image mode shows this toast every time the type is asked for. It then falls
        // back to the normal type, so the row is drawn as a project entry.
        TToast.show(mContext, "图片展示样式错误");
        return ITEM_VIEW_TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            TTNativeExpressAd nativeExpressAd = getItem(position);
            View rowView;
            int type = getItemViewType(position);

            // All ad types share one layout but stay distinct view types, so ListView only hands
            // back a convertView of the same type, and the holder casts below match.
            if (type == ITEM_VIEW_TYPE_NORMAL) {
                rowView = getNormalView(convertView, parent, position);
            } else {
                rowView = getVideoView(convertView, parent, nativeExpressAd);
            }

        return rowView;
    }

    /**
     * Reuses the AdViewHolder from convertView when one is given. Any exception is printed, and
     * convertView is returned as it stands at that point.
     */
    private View getVideoView(View convertView, ViewGroup parent, TTNativeExpressAd nativeExpressAd) {
        try {
            AdViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, parent, false);
                holder = new AdViewHolder();

                holder.videoView = (FrameLayout) convertView.findViewById(R.id.iv_listitem_express);
                convertView.setTag(holder);
            } else {
                holder = (AdViewHolder) convertView.getTag();
            }

            // Runs on every reuse, so for download ads this holder's map entry moves to the new
            // ad's listener.
            bindData(convertView, holder, nativeExpressAd);
            //每次重用convertView时候，需要清空videoView里面的view
            if (holder.videoView != null) {

                View mNativeExpressView = nativeExpressAd.getExpressAdView();
                if (mNativeExpressView != null) {
                    holder.videoView.removeAllViews();

                    // A view that still has a parent, such as one attached to another row, is not
                    // added here, because a View can have only one parent.
                    if (mNativeExpressView.getParent() == null) {
                        holder.videoView.addView(mNativeExpressView);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * 绑定数据
     *
     * @param convertView convertView
     * @param holder      holder
     * @param nativeExpressAd ad
     */
    private void bindData(View convertView, AdViewHolder holder, TTNativeExpressAd nativeExpressAd) {
        // customStyle is false here, so the SDK's default dislike dialog is used.
        bindDislike(nativeExpressAd, false);
        //4: 下载类广告
        if (nativeExpressAd.getInteractionType() == 4) {
            bindDownloadListener(holder, nativeExpressAd);
        }
    }

    private void bindDownloadListener(AdViewHolder adViewHolder, TTNativeExpressAd nativeExpressAd) {

        // A new listener is made on every bind, and each one checks isValid before showing a
        // toast, so listeners of ads that have left this holder stay quiet.
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Lets the in-progress toast show only on this listener's first progress callback.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, "点击广告开始下载");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    TToast.show(mContext, appName + " 下载中，点击暂停", Toast.LENGTH_LONG);

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, appName + " 下载暂停", Toast.LENGTH_LONG);

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, appName + " 下载失败，重新下载", Toast.LENGTH_LONG);

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, appName + " 安装完成，点击打开", Toast.LENGTH_LONG);

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                TToast.show(mContext, appName + " 下载成功，点击安装", Toast.LENGTH_LONG);

            }

            private boolean isValid() {
                // True only while the map still holds this exact listener for the holder; a later
                // bind of another download ad replaces it.
                return mTTAppDownloadListenerMap.get(adViewHolder) == this;
            }
        };

        nativeExpressAd.setDownloadListener(downloadListener);
        // This map entry is what makes the listener current for isValid.
        mTTAppDownloadListenerMap.put(adViewHolder, downloadListener);

    }


    /**
     * dislike 设置
     *
     * @param ad         ad
     * @param customStyle 是否自定义样式
     */
    private void bindDislike(final TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                // With no filter words there is nothing to offer, so no custom dialog is set.
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    TToast.show(mContext, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    removeAd(ad);
                    // Removing the item shrinks mData, and notifyDataSetChanged redraws the list
                    // without the row.
                    ProjectsAdapter.this.notifyDataSetChanged();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    TToast.show(mContext, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Both branches remove the item and refresh; enforce only adds a toast.
                TToast.show(mContext, "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (enforce) {
                    removeAd(ad);
                    ProjectsAdapter.this.notifyDataSetChanged();
                    TToast.show(mContext, "NativeExpressListActivity 模版信息流 sdk强制移除View ");
                } else {
                    removeAd(ad);
                    ProjectsAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * 移除承载该广告的数据项
     */
    private void removeAd(TTNativeExpressAd ad) {
        // Walks from the end so that removing index i leaves the unvisited lower indexes in place.
        // Matching is by identity, and every item holding this ad is removed.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).getNativeExpressAd() == ad) {
                mData.remove(i);
            }
        }
    }

    /**
     * 广告信息流.
     */
    private static class AdViewHolder {

        /**
         * The container that the SDK's express view is placed in, found by iv_listitem_express.
         */
        FrameLayout videoView;
    }


    /**
     * 普通布局
     */
    private static class NormalViewHolder {
        TextView titleName;
        TextView views;
        TextView introduction;
        CornerImageView image;

        public NormalViewHolder(View view) {
            image = (CornerImageView) view.findViewById(R.id.image);
            titleName = (TextView) view.findViewById(R.id.titleName);
            introduction = (TextView) view.findViewById(R.id.introduction);
            views = (TextView) view.findViewById(R.id.views);
        }
    }
    /**
     * Reuses the NormalViewHolder from convertView; the type check in getView keeps ad holders out
     * of here.
     */
    private View getNormalView(View convertView, ViewGroup parent, int position) {
        NormalViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_price, parent, false);
            viewHolder = new NormalViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NormalViewHolder) convertView.getTag();
        }
        ProjectsItem itemEntity = this.mData.get(position);
        // Calling into on a reused view replaces any earlier Glide request for it, so a recycled
        // row shows this item's image.
        Glide.with(this.mContext).load(itemEntity.getImgProjectMain()).into(viewHolder.image);
        viewHolder.introduction.setText(itemEntity.getShortIntro());
        viewHolder.titleName.setText(itemEntity.getName());
        // Shows the tester count followed by a fixed suffix.
        viewHolder.views.setText(itemEntity.getTesterNum() + " 人测过");
        return convertView;
    }
}
