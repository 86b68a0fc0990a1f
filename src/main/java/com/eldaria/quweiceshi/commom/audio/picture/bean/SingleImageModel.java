/*
 * A single photo's path, picked flag, date and id; it is Serializable so whole instances can be
 * written out, with the parent path set apart from the constructor.
 */
package com.eldaria.quweiceshi.commom.audio.picture.bean;

import java.io.Serializable;

public class SingleImageModel  implements Serializable {

    /**
     * Leaves parentPath null; call setParentPath afterwards when it is needed.
     */
    public SingleImageModel(String path, boolean isPicked, long date, long id) {
        this.path = path;
        this.isPicked = isPicked;
        this.date = date;
        this.id = id;
    }

    public SingleImageModel() {
    }

    /**
     * 单个照片的路径
     **/
    public String path;

    /** 照片是否被选择 **/
    public boolean isPicked;

    /**
     * 照片的日期
     **/
    public long date;

    /**照片的id**/
    public long id;

    /** 照片的父路径 **/
    String parentPath;
    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }


    /**
     * Compares paths ignoring case, so "/a/B.jpg" matches "/A/b.JPG"; this throws if this image's
     * own path is null.
     */
    public boolean isThisImage(String path) {
        return this.path.equalsIgnoreCase(path);
    }

    @Override
    public String toString() {
        return "SingleImageModel{" +
                "path='" + path + '\'' +
                ", isPicked=" + isPicked +
                ", date=" + date +
                ", id=" + id +
                ", parentPath='" + parentPath + '\'' +
                '}';
    }
}
