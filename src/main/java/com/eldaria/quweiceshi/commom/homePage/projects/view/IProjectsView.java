/*
 * Callback that receives the ProjectsItem list which ProjectsPresenter parses from a successful
 * response.
 */
package com.eldaria.quweiceshi.commom.homePage.projects.view;

import com.eldaria.quweiceshi.base.IBaseView;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;

import java.util.List;

public interface IProjectsView extends IBaseView {
    void getProjectsList(List<ProjectsItem> list);
}
