// Stand-in for UMeng share's UMWeb (com.umeng.socialize.media): a web link to share, with title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The description and the thumbnail are dropped here, while UMWeb keeps them for the shared
     * card.
     */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
