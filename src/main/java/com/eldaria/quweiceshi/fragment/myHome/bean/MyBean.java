package com.eldaria.quweiceshi.fragment.myHome.bean;

/**
 * One row of the My tab: a mipmap id and its label.
 */
public class MyBean {
    private int img;
    private String name;

    public MyBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() { return img; }
    public String getName() { return name; }
}
