/*
 * Model with no members of its own; all of its behaviour comes from BaseModel.
 */
package com.eldaria.quweiceshi.commom.homePage.search.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class SearchModel extends BaseModel implements ISearchModel{
}
