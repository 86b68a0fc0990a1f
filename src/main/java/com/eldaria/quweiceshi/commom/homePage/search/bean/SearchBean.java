/*
 * An int image value and a name that can be set but have no getters.
 */
package com.eldaria.quweiceshi.commom.homePage.search.bean;

public class SearchBean {
    private int img;
    private String name;

    public void setImg(int img) { this.img = img; }
    public void setName(String name) { this.name = name; }
}
