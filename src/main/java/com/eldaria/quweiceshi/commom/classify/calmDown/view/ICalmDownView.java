/*
 * Marker view type for the calm-down screen, adding nothing to IBaseView.
 */
package com.eldaria.quweiceshi.commom.classify.calmDown.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface ICalmDownView extends IBaseView {
}
