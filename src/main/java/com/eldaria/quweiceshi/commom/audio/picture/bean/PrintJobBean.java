/*
 * Holds one image queued for printing: its path, an optional second path, a rotation angle and a
 * selected flag that starts true.
 */
package com.eldaria.quweiceshi.commom.audio.picture.bean;

public class PrintJobBean {
    private String path;

    private int rotate;
    private String hightPath;

    private boolean select =true;

    public PrintJobBean() {
    }

    public PrintJobBean(String path) {
        this.path = path;
    }
    public String getHightPath() {
        return hightPath;
    }

    public void setHightPath(String hightPath) {
        this.hightPath = hightPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRotate() {
        // Subtracts 360 only once, and writes the result back into the field: 450 returns 90, 720
        // returns 360, and negative angles are left as they are.
        if (rotate >= 360) {
            rotate -= 360;
        }
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
