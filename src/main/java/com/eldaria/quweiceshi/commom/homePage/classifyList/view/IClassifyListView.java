/*
 * View contract on top of IBaseView whose one added method, detlist, receives a list of BannerBean
 * items.
 */
package com.eldaria.quweiceshi.commom.homePage.classifyList.view;

import com.eldaria.quweiceshi.base.IBaseView;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;

import java.util.List;

public interface IClassifyListView extends IBaseView {

    public void detlist(List<BannerBean> beanList);

}
