/*
 * Callbacks the home page presenter uses to deliver cached and fetched lists. The BannerBean and
 * banner methods also take a typeId, which is empty on cached replay and the response's own typeId
 * after a request.
 */
package com.eldaria.quweiceshi.fragment.homePage.view;

import com.eldaria.quweiceshi.base.IBaseView;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;
import com.eldaria.quweiceshi.fragment.homePage.bean.TypelistBean;

import java.util.List;

public interface IHomePageView extends IBaseView {
    void getProjectsList(List<ProjectsItem> projectsList);
    void getBanner(List<String> bannerList,String typeId);
    void getBannerBean(List<BannerBean> bannerList,String typeId);
    void getQuwei(List<BannerBean> bannerList,String typeId);
    void getZheye(List<BannerBean> bannerList,String typeId);
    void getJiankang(List<BannerBean> bannerList,String typeId);
    void getTypelistBean(List<TypelistBean> typelistBeans);
}
