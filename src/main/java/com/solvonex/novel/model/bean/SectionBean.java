package com.solvonex.novel.model.bean;

/**
 * One entry of the mine tab: its label and icon.
 */
public class SectionBean {
    private String name;
    private int drawableId;

    public SectionBean(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
