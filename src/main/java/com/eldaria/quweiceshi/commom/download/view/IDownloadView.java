/*
 * Declares no methods of its own, so an implementing view needs only what IBaseView requires.
 */
package com.eldaria.quweiceshi.commom.download.view;

import com.eldaria.quweiceshi.base.IBaseView;

public interface IDownloadView extends IBaseView {
}
