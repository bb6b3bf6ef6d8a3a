/*
 * Holds four strings for one image entry; each field starts as an empty string, but the
 * constructor then overwrites it, so a null argument is stored as null.
 */
package app.listeners;

public final class ImageItem {
    public String path;
    public String subtitle;
    public String thumbPath;
    public String title;

    public ImageItem(String title, String subtitle, String path, String thumbPath) {
        this.title = "";
        this.subtitle = "";
        this.path = "";
        this.thumbPath = "";
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
        this.thumbPath = thumbPath;
    }
}
