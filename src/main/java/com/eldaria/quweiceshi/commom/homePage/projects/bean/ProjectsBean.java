/*
 * Serializable type with no fields or methods, so instances carry no data of their own.
 */
package com.eldaria.quweiceshi.commom.homePage.projects.bean;

import java.io.Serializable;

public class ProjectsBean implements Serializable {
}
