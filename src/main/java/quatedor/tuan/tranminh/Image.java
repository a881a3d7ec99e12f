package quatedor.tuan.tranminh;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One photo of a collection: its category, one link per quality (0 small to 2 large) and the
 * source it comes from.
 */
public class Image {
    private final String category;
    private final JSONArray links;
    private final Info info;

    public Image(JSONObject json) throws JSONException {
        category = json.getString("category");
        links = json.getJSONArray("link");
        JSONObject source = json.getJSONObject("info");
        info = new Info(source.getString("name"), source.getString("link"));
    }

    public String getCategory() {
        return category;
    }

    public String getLinkImage(int quality) {
        return Utils.unZiplink(links.optString(quality));
    }

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private final String name;
        private final String link;

        Info(String name, String link) {
            this.name = name;
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }
}
