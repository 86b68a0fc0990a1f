/*
 * Loads the project list and passes it to the view. projectList asks the model to fetch
 * Constants.projectList, with this presenter as the callback. onSuccess turns the response into a
 * Projects object and hands its projects list to IProjectsView.getProjectsList. Conversion errors
 * are only logged, and onFailure does nothing, so the view gets no call when a request fails.
 */
package com.eldaria.quweiceshi.commom.homePage.projects.presenter;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.homePage.projects.model.ProjectsModel;
import com.eldaria.quweiceshi.commom.homePage.projects.view.IProjectsView;
import com.eldaria.quweiceshi.fragment.homePage.bean.Projects;
import com.eldaria.quweiceshi.okhttp.Constants;
import com.eldaria.quweiceshi.okhttp.RequestCallBack;

public class ProjectsPresenter extends BasePresenter<IProjectsView> implements IProjectsPresenter, RequestCallBack {

    Activity activity;
    ProjectsModel model;

    public ProjectsPresenter(Activity activity, IProjectsView mView){
        this.activity = activity;
        this.mView = mView;
        model = new ProjectsModel();
    }

    public void projectList(){
        LogUtils.v("=========="+Constants.projectList);
        model.getData(Constants.projectList, null, this);
    }

    @Override
    public void onSuccess(String url, Object response) {
        // Nothing is parsed or delivered while mView is null; the constructor sets mView, so it is
        // non-null unless it is cleared later.
        if(mView!=null){
            try {
                // The response arrives as a plain Object, so it is written to JSON and parsed
                // again to get the typed Projects bean. Any parse failure, or a failure inside the
                // view's callback, lands in the catch block below.
                String json = GsonUtils.toJson(response);
                Projects projects = new Gson().fromJson(json,Projects.class);
                mView.getProjectsList(projects.getProjects());
                LogUtils.v("=========="+projects.getProjects().size());
            }catch (Exception e){
                LogUtils.v("=========="+e.toString());
            }
        }
    }

    @Override
    public void onFailure(int code, String failure) {

    }
}
