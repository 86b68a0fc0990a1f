/*
 * Keeps one folder's images, each added unpicked. toggleSetImage flips the picked flag of every
 * entry matching the path, so a duplicated path flips all of its copies.
 */
package com.eldaria.quweiceshi.commom.audio.picture.bean;

import java.util.ArrayList;

/**
 * The images of one folder.
 */
public class ImageDirectoryModel {
    private final ArrayList<SingleImageModel> images = new ArrayList<>();

    public void addImage(String path, long date, long id) {
        images.add(new SingleImageModel(path, false, date, id));
    }

    public void toggleSetImage(String path) {
        for (SingleImageModel m : images) {
            if (m.isThisImage(path)) m.isPicked = !m.isPicked;
        }
    }

    public int getImageCounts() {
        return images.size();
    }
}
