package com.minolor.learntosay.model.entry;

/**
 * Image path plus whether it is selected. The path starts null and selected false until set.
 */
public class CardMedia {
    private String imagePath;
    private boolean selected = false;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
