/*
 * Marker view type for the comment screen, adding nothing to IBaseView.
 */
package com.eldaria.quweiceshi.commom.audio.sendComment.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface ISendCommentView extends IBaseView {
}
