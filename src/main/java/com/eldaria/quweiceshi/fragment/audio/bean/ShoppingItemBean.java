package com.eldaria.quweiceshi.fragment.audio.bean;

/**
 * img holds the quantity of the stepper row.
 */
public class ShoppingItemBean {
    private int img;
    private String name;

    public int getImg() { return img; }
    public void setImg(int img) { this.img = img; }
    public void setName(String name) { this.name = name; }
}
