/*
 * View contract for the picture screen: the presenter calls getPictureList to hand it the images
 * to display.
 */
package com.eldaria.quweiceshi.commom.audio.picture.view;

import com.eldaria.quweiceshi.base.IBaseView;
import com.eldaria.quweiceshi.commom.audio.picture.bean.SingleImageModel;

import java.util.ArrayList;

public interface IPictureView extends IBaseView {

    void getPictureList(ArrayList<SingleImageModel>  pictureLists);
}
