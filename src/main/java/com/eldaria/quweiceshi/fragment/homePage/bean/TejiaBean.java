/*
 * Holds an int image id and a name; both can be set but not read here.
 */
package com.eldaria.quweiceshi.fragment.homePage.bean;

public class TejiaBean {
    private int img;
    private String name;

    public void setImg(int img) { this.img = img; }
    public void setName(String name) { this.name = name; }
}
