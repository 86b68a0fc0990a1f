/*
 * Empty view interface for collection, adding nothing to IBaseView.
 */
package com.eldaria.quweiceshi.commom.myHome.collection.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface ICollectionView extends IBaseView {
}
