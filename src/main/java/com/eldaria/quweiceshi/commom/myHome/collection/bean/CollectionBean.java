/*
 * An int image value and a name that can be set but have no getters.
 */
package com.eldaria.quweiceshi.commom.myHome.collection.bean;

public class CollectionBean {
    private int img;
    private String name;

    public void setImg(int img) { this.img = img; }
    public void setName(String name) { this.name = name; }
}
