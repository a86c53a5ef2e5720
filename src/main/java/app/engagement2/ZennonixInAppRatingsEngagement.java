/*
 * Analytics event for an in-app ratings popup. Four constructor values form its identity, while
 * the device context fields start empty or at -1 and are set afterwards through their public
 * fields. toJson writes all of them, size measures the length of that JSON text, and equals,
 * hashCode and toString use only the four identity values.
 */
package app.engagement2;

import B.Y_2;

import app.analytics.tracker.LongFormatter;
import app.engagement.AnalyticsEvent;

import org.json.JSONObject;

public final class ZennonixInAppRatingsEngagement implements AnalyticsEvent {
    public final long criteriaId;
    public final int popupAction;
    public final int popupSource;
    public final long sessionStartTime;
    public String screen;
    public int networkStatus;
    public String serviceProvider;
    public int orientation;
    public int battery;
    public String ram;

    /**
     * Argument order differs from field order: popup action, popup source, criteria id, then
     * session start time.
     */
    public ZennonixInAppRatingsEngagement(int i, int i2, long j, long j2) {
        this.criteriaId = j;
        this.popupAction = i;
        this.popupSource = i2;
        this.sessionStartTime = j2;
        this.screen = "";
        // -1 marks network status and battery as not yet filled, while orientation keeps its
        // default 0.
        this.networkStatus = -1;
        this.serviceProvider = "";
        this.battery = -1;
        this.ram = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZennonixInAppRatingsEngagement)) {
            return false;
        }
        ZennonixInAppRatingsEngagement engagement = (ZennonixInAppRatingsEngagement) obj;
        // Context fields such as screen or battery are left out, so two events that differ only in
        // them compare equal.
        return this.criteriaId == engagement.criteriaId && this.popupAction == engagement.popupAction && this.popupSource == engagement.popupSource && this.sessionStartTime == engagement.sessionStartTime;
    }

    @Override
    public int getEventType() {
        // Fixed type code returned by every instance of this event.
        return 6;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.sessionStartTime) + Y_2.b(this.popupSource, Y_2.b(this.popupAction, Long.hashCode(this.criteriaId) * 31, 31), 31);
    }

    @Override
    public int size() {
        // Counts the characters of the compact JSON text, not its encoded bytes.
        String jsonData = toJson().toString();
        return jsonData != null ? jsonData.length() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ZennonixInAppRatingsEngagement(criteriaId=");
        builder.append(this.criteriaId);
        builder.append(", popupAction=");
        builder.append(this.popupAction);
        builder.append(", popupSource=");
        builder.append(this.popupSource);
        builder.append(", sessionStartTime=");
        return LongFormatter.appendAndBuild(this.sessionStartTime, ")", builder);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("criteriaid", this.criteriaId);
            jSONObject.put("popupsource", this.popupSource);
            jSONObject.put("popupaction", this.popupAction);
            jSONObject.put("sessionstarttime", this.sessionStartTime);
            jSONObject.put("screen", this.screen);
            jSONObject.put("networkstatus", this.networkStatus);
            // Bandwidth is always written as 0.
            jSONObject.put("networkbandwidth", 0);
            jSONObject.put("serviceprovider", this.serviceProvider);
            jSONObject.put("orientation", this.orientation);
            jSONObject.put("battery", this.battery);
            jSONObject.put("ram", this.ram);
            return jSONObject;
        } catch (Throwable th) {
            // JSONObject.put declares JSONException, and rethrow lets it escape unchecked with its
            // original type.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
