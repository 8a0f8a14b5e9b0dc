/*
 * Holds one app entry's title, thumbnail address and link URL; the constructor sets them and
 * nothing shown here changes them afterwards.
 */
package com.mirolor.carton_anamir_alwardi.models;

public class AppItem {

    private String title;
    private String thumbnail;
    private String url;

    public AppItem(String title, String thumbnail, String url) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
