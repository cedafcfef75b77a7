// Stand-in for the crash reporter's report JSON transform: an event as one JSON object.
package serialization;

import model.CrashEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class EventSerializer {
    public static final EventSerializer encoder = new EventSerializer();

    public String serialize(CrashEvent event) {
        try {
            return new JSONObject().put("timestamp", event.timestamp).put("type", event.type)
                    .put("log", event.log).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
