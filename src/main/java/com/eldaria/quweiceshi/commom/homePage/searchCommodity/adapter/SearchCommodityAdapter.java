/*
 * Plain class extending no adapter base and declaring no members.
 */
package com.eldaria.quweiceshi.commom.homePage.searchCommodity.adapter;

public class SearchCommodityAdapter {
}
