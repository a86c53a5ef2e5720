/*
 * Callback that receives a JSONObject together with a long value.
 */
package zennonix.crash;

import org.json.JSONObject;

public interface SessionJsonListener {
    void accept(JSONObject jsonObject, long value);
}
