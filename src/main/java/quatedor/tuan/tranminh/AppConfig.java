/*
 * Holds two settings, a download cap and a maintenance title, starting at 10 and "Maintenance";
 * setDataOnline overwrites them from a JSON string and toString writes them back in the same key
 * layout.
 */
package quatedor.tuan.tranminh;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
    public int download_count_max;
    public String TitleMaintenance;

    public AppConfig()
    {
        download_count_max = 10;
        TitleMaintenance = "Maintenance";
    }

    /**
     * Returns false on any JSONException. If DEFAULT_ALLOW_DOWNLOAD is read but TitleMaintenance
     * is missing, the new cap stays while the title keeps its old value.
     */
    public boolean setDataOnline(String json) {
        boolean result = true;

        try {
            JSONObject mainObject = new JSONObject(json);
            JSONObject mObjArr = mainObject.getJSONObject("main_link");

            download_count_max = mObjArr.getInt("DEFAULT_ALLOW_DOWNLOAD");
            TitleMaintenance = mObjArr.getString("TitleMaintenance");
        } catch (JSONException e) {
            e.printStackTrace();

            result = false;
        }

        return result;
    }

    @Override
    public String toString() {
        // Writes only the "main_link" member, without outer braces.
        return "\"main_link\": {" +
                String.format("\"DEFAULT_ALLOW_DOWNLOAD\": %d,", download_count_max) +
                String.format("\"TitleMaintenance\": \"%s\"", TitleMaintenance) +
                "}";
    }
}
