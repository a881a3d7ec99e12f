package quatedor.tuan.tranminh;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One collection of the data file: its title, picture and JSON link, saved under its file name,
 * and the images of that JSON once it is downloaded.
 */
public class ImagesMonth {
    private final String title;
    private final String saveName;
    private final String link;
    private final String picture;
    private final ArrayList<Image> images = new ArrayList<>();
    public boolean isFirstLoad = false;

    public ImagesMonth(JSONObject json) throws JSONException {
        title = json.getString("title");
        saveName = json.getString("filename");
        link = json.getString("link");
        picture = json.getString("picture");
    }

    public String getTitle() {
        return title;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getLink() {
        return link;
    }

    public String getPicture() {
        return picture;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    /**
     * Replaces the images with those of the collection's JSON ({"images": [...]}).
     */
    public void setData(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("images");
        images.clear();
        for (int i = 0; i < array.length(); i++) {
            images.add(new Image(array.getJSONObject(i)));
        }
    }
}
