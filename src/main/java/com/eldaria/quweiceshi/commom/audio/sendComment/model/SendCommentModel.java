/*
 * Declares a model class that adds no members to BaseModel and implements the empty
 * ISendCommentModel.
 */
package com.eldaria.quweiceshi.commom.audio.sendComment.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class SendCommentModel extends BaseModel implements ISendCommentModel{

}
