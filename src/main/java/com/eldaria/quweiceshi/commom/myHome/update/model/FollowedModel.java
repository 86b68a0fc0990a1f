/*
 * Adds nothing to BaseModel; FollowedPresenter calls its inherited request method.
 */
package com.eldaria.quweiceshi.commom.myHome.update.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class FollowedModel extends BaseModel implements IFollowedModel {
}
