/*
 * Logistics information model that takes everything from BaseModel and adds no members.
 */
package com.eldaria.quweiceshi.commom.audio.logisticsInformation.model;

import com.eldaria.quweiceshi.base.BaseModel;

public class LogisticsInformationModel extends BaseModel implements ILogisticsInformationModel {
}
