/*
 * Binds the comment view to BasePresenter and adds no behaviour of its own.
 */
package com.eldaria.quweiceshi.commom.audio.sendComment.presenter;

import com.eldaria.quweiceshi.base.BasePresenter;
import com.eldaria.quweiceshi.commom.audio.sendComment.view.ISendCommentView;

public class SendCommentPresenter extends BasePresenter<ISendCommentView> {
}
