package com.eldaria.quweiceshi.fragment.audio.bean;

/**
 * count holds the quantity of the stepper row.
 */
public class ShoppingItemBean {
    private int count;
    private String name;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public void setName(String name) { this.name = name; }
}
