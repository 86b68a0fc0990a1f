/*
 * Declares an empty interface with no methods.
 */
package com.eldaria.quweiceshi.commom.audio.sendComment.model;

public interface ISendCommentModel {

}
