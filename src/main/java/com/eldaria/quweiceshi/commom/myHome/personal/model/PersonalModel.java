/*
 * Empty personal model, taking everything from BaseModel and IPersonalModel.
 */
package com.eldaria.quweiceshi.commom.myHome.personal.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class PersonalModel extends BaseModel implements IPersonalModel {

}
