package quatedor.tuan.tranminh;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the data file (the app's settings and its collections) and hands its data to the pages.
 */
public class ProfileHandle {
    private static final ProfileHandle ourInstance = new ProfileHandle();

    /**
     * The link of the data file on the data server; it is read through
     * Utils.getDirectLinksDropbox.
     */
    public static String dataLink = "https://127.0.0.1:18443/data.json";
    private static final String DATA_FILE = "data.json";

    public final AppConfig appConfig = new AppConfig();
    private final Profile profile = new Profile();
    private STATE state = STATE.START;

    private ProfileHandle() {
    }

    public static ProfileHandle inst() {
        return ourInstance;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Called on each tick until it returns true: START asks for the data file, PROCESS_CONFIG
     * waits for it, reads the settings ("main_link") and the collections, and moves to END. A data
     * file that does not parse is logged, and the settings keep their defaults.
     */
    public boolean Init() {
        switch (state) {
            case START:
                DownLoad.getInst().downloadFile(DATA_FILE, Utils.getDirectLinksDropbox(dataLink));
                state = STATE.PROCESS_CONFIG;
                break;
            case PROCESS_CONFIG:
                if (DownLoad.getInst().Check(DATA_FILE)) {
                    String json = DownLoad.getInst().Get(DATA_FILE);
                    appConfig.setDataOnline(json);
                    try {
                        JSONArray collections = new JSONObject(json).getJSONArray("collections");
                        for (int i = 0; i < collections.length(); i++) {
                            ImagesMonth month = new ImagesMonth(collections.getJSONObject(i));
                            profile.getAllImagesMonth().put(month.getSaveName(), month);
                        }
                    } catch (JSONException e) {
                        LogUtils.Error("ProfileHandle", "Fail to read data file");
                    }
                    state = STATE.END;
                }
                break;
        }
        return state == STATE.END;
    }

    /**
     * One card per collection, and its picture is asked for at once.
     */
    public void LoadAllLink() {
        for (ImagesMonth month : profile.getAllImagesMonth().values()) {
            AppManager.getInst().itemArrayListMain.add(new ListItem(month.getTitle(), month.getSaveName(), month.getPicture()));
            DownLoad.getInst().downloadImage(month.getPicture(), null);
        }
        AppManager.getInst().mListAdapterMain1.notifyDataSetChanged();
    }

    public void setFirstLoad(String filename, boolean isFirstLoad) {
        profile.getImagesMonth(filename).isFirstLoad = isFirstLoad;
    }

    /**
     * Fills imageList_2 with the collection's images of the category ("all" keeps every image).
     */
    public void GetGridData(String filename, String category) {
        AppManager.getInst().imageList_2.clear();
        for (Image image : profile.getImagesMonth(filename).getImages()) {
            if (Utils.isMatch(category, "all") || Utils.isMatch(image.getCategory(), category)) {
                AppManager.getInst().imageList_2.add(image);
            }
        }
        AppManager.getInst().mGridAdapterMain2.notifyDataSetChanged();
    }
}
