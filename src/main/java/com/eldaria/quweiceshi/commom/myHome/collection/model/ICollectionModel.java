/*
 * Interface with no methods; CollectionModel implements it alongside extending BaseModel.
 */
package com.eldaria.quweiceshi.commom.myHome.collection.model;

public interface ICollectionModel {
}
