package com.eldaria.quweiceshi.okhttp;

import java.util.ArrayList;

/**
 * A list whose toString is its JSON array text.
 */
public class JSONArray extends ArrayList<Object> {
    @Override
    public String toString() {
        return new org.json.JSONArray(this).toString();
    }
}
