package com.eldaria.quweiceshi.commom.homePage.projectItem.bean;

/**
 * One submitted answer: a = chosen index(es), id = question id.
 */
public class Answer {
    private String a;
    private int id;

    public String getA() { return a; }
    public void setA(String a) { this.a = a; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
