/*
 * Groups an image folder's name and path with the model of the images in it; the adapter reads the
 * public name field directly.
 */
package com.eldaria.quweiceshi.commom.audio.picture.bean;

public class SingleImageDirectories{
    /**单个目录的名称**/
    public String directoryName;
    /**单个目录的路径**/
    public String directoryPath;
    /**目录和目录下的照片**/
    public ImageDirectoryModel images;


    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    /**
     * Package-private, unlike the other accessors, so code outside this package can only reach the
     * path through the public field.
     */
    String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public ImageDirectoryModel getImages() {
        return images;
    }

    public void setImages(ImageDirectoryModel images) {
        this.images = images;
    }

}
