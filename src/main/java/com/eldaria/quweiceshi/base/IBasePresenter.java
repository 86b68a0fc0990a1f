/*
 * Contract for presenters: attachView links a view of type T, and detachView unlinks it.
 */
package com.eldaria.quweiceshi.base;

public interface IBasePresenter <T extends IBaseView>{
    //关联
    void attachView(T view);
    //解绑
    void detachView();
}
