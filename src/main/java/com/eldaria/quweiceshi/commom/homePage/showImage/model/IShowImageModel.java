/*
 * Interface with no methods; ShowImageModel implements it alongside extending BaseModel.
 */
package com.eldaria.quweiceshi.commom.homePage.showImage.model;

public interface IShowImageModel {
}
