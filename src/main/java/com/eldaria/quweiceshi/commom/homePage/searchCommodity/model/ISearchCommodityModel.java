/*
 * Interface with no methods; SearchCommodityModel implements it alongside extending BaseModel.
 */
package com.eldaria.quweiceshi.commom.homePage.searchCommodity.model;

public interface ISearchCommodityModel {
}
