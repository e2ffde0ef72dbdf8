/*
 * Plain mutable bean with an all-field constructor, an empty constructor and unchecked getters and
 * setters.
 */
package com.dalsalor.common.db.entity;

/**
 * A game platform (channel store): id, name and icon URL.
 */
public class Platform {

    /**
     * Boxed Long: null until set, so unboxing getId without a check throws NullPointerException.
     */
    private Long id;
    private String name;
    private String icon;

    public Platform(Long id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public Platform() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
