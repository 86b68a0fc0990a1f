/*
 * Holds an int image id, a name and a check flag; the flag has a getter but no setter.
 */
package com.eldaria.quweiceshi.fragment.classify.bean;

public class ClassifyLeftBean {
    private int img;
    private String name;
    private boolean check;

    public void setImg(int img) { this.img = img; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isCheck() { return check; }
}
