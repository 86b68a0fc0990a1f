/*
 * Base for the app's presenters: subclasses set activity and mView, then call the four ad loaders,
 * each of which returns at once while the static showGG switch is off. Every loader builds an
 * AdSlot, gets a loader from the ad SDK for a context, and passes a listener. The shared
 * AdListener keeps the first ad of a batch, makes itself that ad's interaction listener and
 * renders it; each loader overrides only the step that shows the rendered ad. The interstitial and
 * rewarded loaders read the activity field, so it must be set before they run.
 */
package com.eldaria.quweiceshi.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Method;
import java.util.List;

import guanggao.config.TTAdManagerHolder;

/**
 * Presenter base: holds the view and activity, and loads the ads (only while showGG is on; a
 * failed load leaves the screen as it is).
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mView;
    /**
     * Interstitial and rewarded ads are shown on this activity; it stays null unless a subclass
     * assigns it.
     */
    protected Activity activity;
    /**
     * 广告开关
     */
    public static boolean showGG = true;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        // The cast is unchecked, so a view of another type fails only when it is later used as V.
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    private TTAdNative adNative(Context context) {
        return TTAdManagerHolder.get().createAdNative(context);
    }

    private static AdSlot slot(String codeId, int count, float wDp, float hDp) {
        // The ad count and the accepted express size vary per call, but the accepted image size is
        // always 640 by 320.
        return new AdSlot.Builder().setCodeId(codeId).setAdCount(count)
                .setExpressViewAcceptedSize(wDp, hDp).setImageAcceptedSize(640, 320).build();
    }

    /**
     * Renders the first loaded ad with this as its listener.
     */
    private static class AdListener implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
        TTNativeExpressAd ad;

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.isEmpty()) {
                return;
            }
            // Only the first ad is kept, and the interstitial override later shows it through this
            // field.
            ad = ads.get(0);
            ad.setExpressInteractionListener(this);
            ad.render();
        }

        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
        }
    }

    /**
     * Banner: the rendered ad view goes into container.
     */
    public void loadExpressAd(FrameLayout container, String codeId, float wDp, float hDp) {
        if (!showGG) {
            return;
        }
        adNative(container.getContext()).loadBannerExpressAd(slot(codeId, 1, wDp, hDp), new AdListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Clearing first keeps a single banner in the container when the ad is loaded
                // again.
                container.removeAllViews();
                container.addView(view);
            }
        });
    }

    /**
     * Interstitial.
     */
    public void loadExpressAd(String codeId, int w, int h) {
        if (!showGG) {
            return;
        }
        adNative(activity).loadInteractionExpressAd(slot(codeId, 1, w, h), new AdListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // ad was set by the base onNativeExpressAdLoad before render was called, so it is
                // ready once rendering succeeds.
                ad.showInteractionExpressAd(activity);
            }
        });
    }

    /**
     * Feed ads: each one becomes a new row (the list's own bean type, through its
     * setNativeExpressAd) after every three items.
     */
    @SuppressWarnings("unchecked")
    public void loadNativeExpressAd(ListView listView, BaseAdapter adapter, List list, int wDp, int hDp) {
        if (!showGG || list.isEmpty()) {
            return;
        }
        // Three ads are requested, and the code id comes from getBannerCodeId for this height.
        adNative(listView.getContext()).loadNativeExpressAd(slot(TTAdManagerHolder.getBannerCodeId(hDp), 3, wDp, hDp), new AdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                try {
                    // Each ad row is a new instance of the first item's class, made with its
                    // public no-argument constructor and filled through setNativeExpressAd. A
                    // class lacking either throws, and the catch then ends the insertion.
                    Class<?> c = list.get(0).getClass();
                    Method m = c.getMethod("setNativeExpressAd", TTNativeExpressAd.class);
                    int i = -1;
                    for (TTNativeExpressAd ad : ads) {
                        Object row = c.newInstance();
                        m.invoke(row, ad);
                        ad.setExpressInteractionListener(this);
                        ad.render();
                        // i runs 3, 7, 11. In a ten-item list the ads land at 3, 7 and 11, each
                        // after three plain items, because every insert shifts the items behind
                        // it. A short list gets the ad at its end.
                        list.add(Math.min(i += 4, list.size()), row);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Rows are refreshed again as each ad view appears, because the first notify can
                // run before rendering finishes.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rewarded video, shown as soon as it is loaded.
     */
    public void loadAd(String codeId, int orientation) {
        if (!showGG) {
            return;
        }
        adNative(activity).loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId).setOrientation(orientation).build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        // The video is shown as soon as it loads, without waiting for
                        // onRewardVideoCached.
                        ad.showRewardVideoAd(activity);
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }
                });
    }
}
