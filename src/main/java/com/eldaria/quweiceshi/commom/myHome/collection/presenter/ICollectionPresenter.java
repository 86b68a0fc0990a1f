/*
 * Empty presenter interface for collection, adding nothing to IBasePresenter.
 */
package com.eldaria.quweiceshi.commom.myHome.collection.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface ICollectionPresenter extends IBasePresenter {
}
