/*
 * Empty marker interface for the picture model; it declares no methods.
 */
package com.eldaria.quweiceshi.commom.audio.picture.model;

public interface IPictureModel {
}
