package com.eldaria.quweiceshi.commom.homePage.projectItem.bean;

import java.util.HashMap;

/**
 * One question: type 1/2 single choice (check = chosen index, -1 none), type 4 multiple choice
 * (map holds the chosen indexes, prefix "min,max" the allowed count).
 */
public class QuestionBean {
    private int id;
    private int type;
    private String title;
    private String[] options;
    private String prefix;
    private int check = -1;
    private HashMap<Integer, Object> map = new HashMap<>();

    public int getId() { return id; }
    public int getType() { return type; }
    public String getTitle() { return title; }
    public String[] getOptions() { return options; }
    public String getPrefix() { return prefix; }
    public int getCheck() { return check; }
    public void setCheck(int check) { this.check = check; }
    public HashMap<Integer, Object> getMap() { return map; }
    public void setMap(HashMap<Integer, Object> map) { this.map = map; }
}
