/*
 * Model with no members of its own; all of its behaviour comes from BaseModel.
 */
package com.eldaria.quweiceshi.commom.homePage.searchCommodity.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class SearchCommodityModel extends BaseModel implements ISearchCommodityModel{
}
