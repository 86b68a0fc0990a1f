/*
 * Empty subclass; the presenter calls only request methods inherited from BaseModel.
 */
package com.eldaria.quweiceshi.fragment.homePage.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class HomePageModel extends BaseModel {
}
