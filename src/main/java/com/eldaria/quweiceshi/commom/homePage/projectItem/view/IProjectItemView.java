/*
 * Callbacks that the presenter invokes from onSuccess, one per request tag: project details, the
 * question list, and the first report returned after answers are submitted.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.view;

import com.eldaria.quweiceshi.base.IBaseView;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.QuestionBean;
import com.eldaria.quweiceshi.commom.homePage.projectItem.bean.ReportDetail;
import com.eldaria.quweiceshi.fragment.homePage.bean.ProjectsItem;

import java.util.List;

public interface IProjectItemView extends IBaseView {
    void projectDetail(ProjectsItem projectsItem);
    void questionList(List<QuestionBean> questions);
    void questionAnswer(ReportDetail reportDetail);

}
