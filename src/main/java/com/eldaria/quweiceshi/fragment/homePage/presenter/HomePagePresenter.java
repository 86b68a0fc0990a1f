/*
 * Loads home page data for an IHomePageView and keeps a copy of each result in SharedPreferences.
 * The constructor first replays whatever is cached. The caller then issues typelist, detlist and
 * projectList requests, and every response returns to onSuccess. onSuccess picks a branch by
 * request URL and, for detlist, by the typeId of the first item. Each branch pushes the parsed
 * list to the view and writes it under the same key the constructor reads, so the next presenter
 * starts from the latest stored data.
 */
package com.eldaria.quweiceshi.fragment.homePage.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.fragment.homePage.bean.BannerBean;
import com.eldaria.quweiceshi.fragment.homePage.bean.Projects;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;
import com.eldaria.quweiceshi.fragment.homePage.bean.TypelistBean;
import com.eldaria.quweiceshi.fragment.homePage.model.HomePageModel;
import com.eldaria.quweiceshi.fragment.homePage.view.IHomePageView;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;
import com.eldaria.quweiceshi.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePagePresenter extends BasePresenter<IHomePageView> implements RequestCallBack {
    HomePageModel model;

    /**
     * Hands cached data to the view before any request runs, reading each key only if it exists
     * and passing an empty typeId. A read that throws removes that key, so a stored value that no
     * longer fits its list type is dropped rather than failing again on the next construction.
     */
    public HomePagePresenter(Activity activity, IHomePageView mView) {
        this.mView = mView;
        this.activity = activity;
        model = new HomePageModel();
        if (SharedPreferencesUtils.contains(activity,getBanner)){
            List<String> bannerList = (List<String>) SharedPreferencesUtils.getBean(activity,getBanner);
            mView.getBanner(bannerList,"");
        }
        if (SharedPreferencesUtils.contains(activity,projectList)){
            try {
                List<ProjectsItem> projectsList = (List<ProjectsItem>) SharedPreferencesUtils.getBean(activity,projectList);
                mView.getProjectsList(projectsList);
            }catch (Exception e){
                SharedPreferencesUtils.remove(activity,projectList);
            }
        }
        if (SharedPreferencesUtils.contains(activity,getBannerBean)){
            try {
                List<BannerBean> bannerBeanList = (List<BannerBean>) SharedPreferencesUtils.getBean(activity,getBannerBean);
                mView.getBannerBean(bannerBeanList,"");
            }catch (Exception e){
                SharedPreferencesUtils.remove(activity,getBannerBean);
            }
        }
        if (SharedPreferencesUtils.contains(activity,getQuwei)){
            try {
                List<BannerBean> quweiList = (List<BannerBean>) SharedPreferencesUtils.getBean(activity,getQuwei);
                mView.getQuwei(quweiList,"");
            }catch (Exception e){
                SharedPreferencesUtils.remove(activity,getQuwei);
            }
        }
        if (SharedPreferencesUtils.contains(activity,getZheye)){
            try {
                List<BannerBean> zheyeList = (List<BannerBean>) SharedPreferencesUtils.getBean(activity,getZheye);
                mView.getZheye(zheyeList,"");
            }catch (Exception e){
                SharedPreferencesUtils.remove(activity,getZheye);
            }
        }
        if (SharedPreferencesUtils.contains(activity,getJiankang)){
            try {
                List<BannerBean> jiankangList = (List<BannerBean>) SharedPreferencesUtils.getBean(activity,getJiankang);
                mView.getJiankang(jiankangList,"");
            }catch (Exception e){
                SharedPreferencesUtils.remove(activity,getJiankang);
            }
        }
        if (SharedPreferencesUtils.contains(activity,getTypelistBean)){
            try {
                List<TypelistBean> typelistBeanList = (List<TypelistBean>) SharedPreferencesUtils.getBean(activity,getTypelistBean);
                mView.getTypelistBean(typelistBeanList);
            }catch (Exception e){
                SharedPreferencesUtils.remove(activity,getTypelistBean);
            }
        }
    }

    // 类目列表
    public void typelist(){
        // onSuccess matches the response against Constants.typelist and sends it to the category
        // list branch.
        model.getDataList(Constants.typelist,this);
    }
    // 列表详情
    // 类目类型：2-趣味，3-轮播，4-折叶，5-健康管理
    public void detlist(String typeId){
        // Builds the body by string concatenation with typeId left unquoted, so typeId "5" gives
        // {"typeId":5}.
        model.setBaseOkHttpClient(Constants.detlist,"{\"typeId\":"+typeId+"}",this);
    }
    // 项目列表
    public void projectList(){
        LogUtils.v("=========="+Constants.projectList);
        // Sends no parameters; onSuccess matches the response by Constants.projectList.
        model.getData(Constants.projectList, null,this);
    }

    /**
     * Cache keys written by onSuccess and read by the constructor. projectList is public static,
     * so it can be used without an instance; the others are per instance.
     */
    public static String projectList = "projectList";
    String getBanner = "getBanner";
    String getBannerBean = "getBannerBean";
    String getQuwei = "getQuwei";
    String getZheye = "getZheye";
    String getJiankang = "getJiankang";
    String getTypelistBean = "getTypelistBean";

    @Override
    public void onSuccess(String baseUrl, Object data) {
        // Once mView is null, responses are dropped without touching the view or the cache.
        if (mView == null) return;
        // Turns the received object back into JSON so Gson can rebuild it with the concrete list
        // type each branch needs.
        String json = GsonUtils.toJson(data);
        if(baseUrl.equals(Constants.detlist)){
            Gson gson=new Gson();
            List<BannerBean> bannerBeanList=gson.fromJson(json,new TypeToken<List<BannerBean>>(){}.getType());
            // An empty list changes neither the view nor the cache. Otherwise the first item's
            // typeId routes the whole list, and any value other than 2, 3, 4 or 5 is ignored.
            if (bannerBeanList.size()>0){
                String typeId = ""+bannerBeanList.get(0).getTypeId();
                if ("3".equals(typeId)){
                    // Keeps only non-empty image strings: images "a", "" and "b" give ["a","b"],
                    // while getBannerBean still receives all three beans.
                    List<String> bannerList = new ArrayList<>();
                    for (int i = 0; i < bannerBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(bannerBeanList.get(i).getImage())){
                            bannerList.add(bannerBeanList.get(i).getImage());
                        }
                    }
                    mView.getBanner(bannerList,typeId);
                    mView.getBannerBean(bannerBeanList,typeId);
                    // Caches both lists, matching the two keys the constructor replays.
                    SharedPreferencesUtils.putBean(activity,getBanner,bannerList);
                    SharedPreferencesUtils.putBean(activity,getBannerBean,bannerBeanList);
                }else if ("2".equals(typeId)){
                    mView.getQuwei(bannerBeanList,typeId);
                    SharedPreferencesUtils.putBean(activity,getQuwei,bannerBeanList);
                }else if ("4".equals(typeId)){
                    mView.getZheye(bannerBeanList,typeId);
                    SharedPreferencesUtils.putBean(activity,getZheye,bannerBeanList);
                }else if ("5".equals(typeId)){
                    mView.getJiankang(bannerBeanList,typeId);
                    SharedPreferencesUtils.putBean(activity,getJiankang,bannerBeanList);
                }
            }
        }else if(baseUrl.equals(Constants.typelist)){
            Gson gson=new Gson();
            List<TypelistBean> typelistBeanList=gson.fromJson(json,new TypeToken<List<TypelistBean>>(){}.getType());
            mView.getTypelistBean(typelistBeanList);
            SharedPreferencesUtils.putBean(activity,getTypelistBean,typelistBeanList);
        }else if(baseUrl.equals(Constants.projectList)){
            try {
            Gson gson=new Gson();
            Projects projects=gson.fromJson(json,Projects.class);
            // The view gets the full list before the cap and the cache write, so if a later step
            // throws, the view keeps the new list and the cache keeps its old value.
            mView.getProjectsList(projects.getProjects());
                List<ProjectsItem> finalProjectsList = new ArrayList<>();
                // Caches at most eight projects: 12 projects store items 0 to 7, while 5 projects
                // store all five.
                for (int i = 0; i < 8; i++) {
                    if (projects.getProjects().size()>i){
                        finalProjectsList.add(projects.getProjects().get(i));
                    }
                }
                SharedPreferencesUtils.putBean(activity,projectList,finalProjectsList);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
