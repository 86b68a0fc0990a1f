/*
 * Presenter for the personal page that keeps its activity and view and only logs a path it is
 * given.
 */
package com.eldaria.quweiceshi.commom.myHome.personal.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.myHome.personal.view.IPersonalView;

public class PersonalPresenter extends BasePresenter<IPersonalView> implements IPersonalPresenter {

    Activity context;
    public PersonalPresenter(Activity context, IPersonalView mView) {
        this.context=context;
        this.mView=mView;
    }
    /**
     * The path goes to the verbose log and is not stored.
     */
    public void setPath(String path){
        LogUtils.v(path);
    }

    /**
     * Public request codes and provider authority; nothing inside this class reads them.
     */
    public  final static int REQ_CAPTURE=12;
    public  final static int REQUEST_CAMERA = 3002;
    public static String fileProviderAuthority = "com.eldaria.workplace.fileprovider";

}
