/*
 * Empty interface for the personal model, declaring no methods.
 */
package com.eldaria.quweiceshi.commom.myHome.personal.model;

public interface IPersonalModel {

}
