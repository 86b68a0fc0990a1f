/*
 * View callback that receives the build-info bean after the presenter's version comparison.
 */
package com.eldaria.quweiceshi.commom.myHome.update.view;

import com.eldaria.quweiceshi.base.IBaseView;
import com.eldaria.quweiceshi.commom.myHome.update.bean.FollowedBean;

public interface IFollowedView extends IBaseView {
    void getFollowedBean(FollowedBean updateBean);
}
