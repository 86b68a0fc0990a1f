/*
 * Adapter type for logistics information; it declares no members of its own.
 */
package com.eldaria.quweiceshi.commom.audio.logisticsInformation.adapter;

public class LogisticsInformationAdapter {
}
