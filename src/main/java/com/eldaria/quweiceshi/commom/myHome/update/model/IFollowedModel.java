/*
 * Marker interface with no methods, implemented by FollowedModel.
 */
package com.eldaria.quweiceshi.commom.myHome.update.model;

public interface IFollowedModel {
}
