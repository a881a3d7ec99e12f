package quatedor.tuan.tranminh;

/**
 * One collection card on the main page: its title, the file name of its JSON and its picture link.
 */
public class ListItem {
    private final String title;
    private final String filename;
    private final String picture;

    public ListItem(String title, String filename, String picture) {
        this.title = title;
        this.filename = filename;
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public String getFilename() {
        return filename;
    }

    public String getPicture() {
        return picture;
    }
}
