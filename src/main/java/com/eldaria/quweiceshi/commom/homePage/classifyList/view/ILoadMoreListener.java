/*
 * Single-method callback interface whose implementers act when onLoadMore is called.
 */
package com.eldaria.quweiceshi.commom.homePage.classifyList.view;

public interface ILoadMoreListener {

    void onLoadMore();
}
