package com.priviro.myessaywriting;

/**
 * A topic card: the title of one essay.
 */
public class CardObjectNew {

    private String name;

    public CardObjectNew(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
