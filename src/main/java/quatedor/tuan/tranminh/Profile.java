package quatedor.tuan.tranminh;

import org.json.JSONException;

import java.util.LinkedHashMap;

/**
 * The collections of the data file, by file name, in the data file's order.
 */
public class Profile {
    private final LinkedHashMap<String, ImagesMonth> allImagesMonth = new LinkedHashMap<>();

    public LinkedHashMap<String, ImagesMonth> getAllImagesMonth() {
        return allImagesMonth;
    }

    public ImagesMonth getImagesMonth(String filename) {
        return allImagesMonth.get(filename);
    }

    /**
     * A JSON that does not parse is only logged; the collection keeps the images it had.
     */
    public void setAllImagesMonthData(String filename, String json) {
        try {
            allImagesMonth.get(filename).setData(json);
        } catch (JSONException e) {
            LogUtils.Error("Profile", "Fail to read collection: " + filename);
        }
    }
}
