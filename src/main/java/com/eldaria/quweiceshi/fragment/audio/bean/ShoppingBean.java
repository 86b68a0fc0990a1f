package com.eldaria.quweiceshi.fragment.audio.bean;

import java.io.Serializable;

/**
 * One audio track of the audiolist reply: duration text, name, audio url and cover image.
 */
public class ShoppingBean implements Serializable {
    private String time;
    private String name;
    private String url;
    private String image;

    public ShoppingBean(String time, String name, String url, String image) {
        this.time = time;
        this.name = name;
        this.url = url;
        this.image = image;
    }

    public String getTime() { return time; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getImage() { return image; }
}
