package com.eldaria.quweiceshi.commom.homePage.projectItem.adapter;

/**
 * Declares an empty class with no superclass, fields or methods.
 */
public class ProjectItemAdapter  {
}
