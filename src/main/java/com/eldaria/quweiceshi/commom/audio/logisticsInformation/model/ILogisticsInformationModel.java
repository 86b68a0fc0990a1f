/*
 * Model interface for logistics information; it declares no methods.
 */
package com.eldaria.quweiceshi.commom.audio.logisticsInformation.model;

public interface ILogisticsInformationModel {
}
