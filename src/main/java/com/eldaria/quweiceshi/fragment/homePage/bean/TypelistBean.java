/*
 * With no setters or constructor arguments, id, typeName and image can only be filled by
 * reflection, as a Gson parse does, and are then read through the getters.
 */
package com.eldaria.quweiceshi.fragment.homePage.bean;

import java.io.Serializable;

/**
 * One category of the typelist reply.
 */
public class TypelistBean implements Serializable {
    private int id;
    private String typeName;
    private String image;

    public int getId() { return id; }
    public String getTypeName() { return typeName; }
    public String getImage() { return image; }
}
