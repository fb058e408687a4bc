package com.priviro.myessaywriting;

/**
 * A category card: its title and the drawable resource that Glide loads as its thumbnail.
 */
public class CardObject {

    private String name;
    private int thumbnail;

    public CardObject(String name, int thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
