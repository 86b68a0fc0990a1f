/*
 * Declares the callbacks a view implements to receive a list of strings, a list of banner beans
 * and a list of shopping items.
 */
package com.eldaria.quweiceshi.fragment.audio.view;

import com.eldaria.quweiceshi.base.IBaseView;
import com.eldaria.quweiceshi.fragment.audio.bean.ShoppingBean;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;

import java.util.List;

public interface IAudioView extends IBaseView {
    void getBanner(List<String> list);
    void getBannerBean(List<BannerBean>bannerBean);
    void audioList(List<ShoppingBean>shoppingBean);
}
