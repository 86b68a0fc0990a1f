/*
 * Empty interface implemented by DetailModel; it declares no methods.
 */
package com.eldaria.quweiceshi.commom.homePage.detail.model;

public interface IDetailModel {
}
