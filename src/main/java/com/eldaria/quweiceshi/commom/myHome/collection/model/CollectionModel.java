/*
 * Model with no members of its own; all of its behaviour comes from BaseModel.
 */
package com.eldaria.quweiceshi.commom.myHome.collection.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class CollectionModel extends BaseModel implements ICollectionModel{
}
