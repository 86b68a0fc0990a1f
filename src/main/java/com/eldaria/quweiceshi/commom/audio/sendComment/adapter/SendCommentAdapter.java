/*
 * Declares an empty class with no fields or methods.
 */
package com.eldaria.quweiceshi.commom.audio.sendComment.adapter;

public class SendCommentAdapter {

}
