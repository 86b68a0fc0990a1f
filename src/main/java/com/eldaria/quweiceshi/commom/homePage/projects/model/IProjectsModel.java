/*
 * Interface with no methods; ProjectsModel implements it alongside extending BaseModel.
 */
package com.eldaria.quweiceshi.commom.homePage.projects.model;

public interface IProjectsModel {
}
