/*
 * The fields keep the snake_case keys of the reply because Gson, by default, matches JSON keys to
 * field names. Renaming a field would leave it null after parsing unless the key is mapped
 * explicitly.
 */
package com.telrovex.app.module.home.bean;

/**
 * One home banner poster from poster.get: the statics path of its image, and the title and page
 * the banner opens.
 */
public class PosterDataBean {
    private String poster_image;
    private String poster_title;
    private String poster_url;

    public String getPoster_image() {
        return poster_image;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }

    public String getPoster_title() {
        return poster_title;
    }

    public void setPoster_title(String poster_title) {
        this.poster_title = poster_title;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }
}
