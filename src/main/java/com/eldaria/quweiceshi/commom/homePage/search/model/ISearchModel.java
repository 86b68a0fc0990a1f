/*
 * Interface with no methods; SearchModel implements it alongside extending BaseModel.
 */
package com.eldaria.quweiceshi.commom.homePage.search.model;

public interface ISearchModel {
}
