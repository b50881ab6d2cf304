package com.minolor.learntosay.model.entry;

/**
 * Image path plus a flag. The path starts null and the flag false until set.
 */
public class CardMedia {
    private String imagePath;
    private boolean flag = false;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
