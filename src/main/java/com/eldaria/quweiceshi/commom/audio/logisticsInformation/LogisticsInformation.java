package com.eldaria.quweiceshi.commom.audio.logisticsInformation;

/**
 * 物流信息
 */
public class LogisticsInformation {
}
