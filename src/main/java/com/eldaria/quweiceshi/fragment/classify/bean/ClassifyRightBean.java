/*
 * Holds an int image id, a name and a list of ClassifyRightBeanItem entries; the list is stored
 * and handed out as the same reference, not copied.
 */
package com.eldaria.quweiceshi.fragment.classify.bean;

import java.util.List;

public class ClassifyRightBean {
    private int img;
    private String name;
    private List<ClassifyRightBeanItem> list;

    public void setImg(int img) { this.img = img; }
    public void setName(String name) { this.name = name; }
    public List<ClassifyRightBeanItem> getList() { return list; }
    public void setList(List<ClassifyRightBeanItem> list) { this.list = list; }
}
