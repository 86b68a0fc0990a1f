/*
 * Picture model that adds nothing beyond BaseModel and its marker interface.
 */
package com.eldaria.quweiceshi.commom.audio.picture.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class PictureModel extends BaseModel implements IPictureModel {
}
