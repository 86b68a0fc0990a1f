package com.eldaria.quweiceshi.commom.homePage.projectItem.model;

import com.eldaria.quweiceshi.base.BaseModel;

/**
 * Adds nothing to BaseModel beyond implementing the empty IProjectItemModel interface.
 */
public class ProjectItemModel extends BaseModel implements IProjectItemModel {
}
