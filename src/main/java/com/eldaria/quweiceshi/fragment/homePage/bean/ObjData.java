/*
 * Holds one ProjectsItem in the field project, which is read and written through its getter and
 * setter.
 */
package com.eldaria.quweiceshi.fragment.homePage.bean;

public class ObjData {

    ProjectsItem project;

    public ProjectsItem getProject() {
        return project;
    }

    public void setProject(ProjectsItem project) {
        this.project = project;
    }
}
