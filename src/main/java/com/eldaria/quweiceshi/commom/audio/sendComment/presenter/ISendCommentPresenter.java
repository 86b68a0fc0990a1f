package com.eldaria.quweiceshi.commom.audio.sendComment.presenter;

import com.eldaria.quweiceshi.base.IBasePresenter;

public interface ISendCommentPresenter extends IBasePresenter {
}
