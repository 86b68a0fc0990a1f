package com.eldaria.quweiceshi.commom.classify.calmDown.presenter;

import android.app.Activity;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.classify.calmDown.view.ICalmDownView;

/**
 * The breathing result card makes no request; the banner comes from BasePresenter.loadExpressAd.
 */
public class CalmDownPresenter extends BasePresenter<ICalmDownView> {
    public CalmDownPresenter(Activity activity, ICalmDownView mView) {
        this.activity = activity;
        this.mView = mView;
    }
}
