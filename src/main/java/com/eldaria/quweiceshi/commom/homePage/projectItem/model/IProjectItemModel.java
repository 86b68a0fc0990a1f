package com.eldaria.quweiceshi.commom.homePage.projectItem.model;

/**
 * Declares an empty interface, with no methods, implemented by ProjectItemModel.
 */
public interface IProjectItemModel {
}
