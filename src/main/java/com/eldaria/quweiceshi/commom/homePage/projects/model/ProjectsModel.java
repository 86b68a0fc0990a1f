/*
 * Model with no members of its own, so the getData call ProjectsPresenter makes is inherited from
 * BaseModel.
 */
package com.eldaria.quweiceshi.commom.homePage.projects.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class ProjectsModel extends BaseModel implements IProjectsModel{
}
