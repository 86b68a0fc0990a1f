/*
 * Declares an empty public class with no fields or methods.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem;

public class ProjectItem {
}
