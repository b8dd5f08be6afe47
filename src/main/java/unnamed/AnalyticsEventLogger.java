/*
 * Turns analytics events into breadcrumb strings of the form "$A$:" followed by JSON holding the
 * event name and its parameters, and passes them to the crashlytics object held in the connector's
 * payload. setConnector must be called with a non-null connector before onResult does anything;
 * until then every event is dropped.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventLogger implements ResultListener, ConnectorSource {
    @Nullable
    public MultiRoleTask analyticsConnector;

    @NonNull
    public static String toJsonEvent(@NonNull String event, @NonNull Bundle params) throws JSONException {
        JSONObject payload = new JSONObject();
        JSONObject json = new JSONObject();

        for (String key : params.keySet()) {
            Object value = params.get(key);
            json.put(key, value);
        }
        payload.put("name", event);
        payload.put("parameters", json);
        return payload.toString();
    }

    @Override
    public void setConnector(@Nullable MultiRoleTask connector) {
        this.analyticsConnector = connector;
    }

    @Override
    public void onResult(@NonNull String eventName, @NonNull Bundle params) {
        if (analyticsConnector != null) {
            // A JSONException while building the breadcrumb is swallowed, so that event is dropped
            // with nothing recorded.
            try {
                String breadcrumbTag = "$A$";
                breadcrumbTag += ":";
                breadcrumbTag += toJsonEvent(eventName, params);
                com.google.firebase.crashlytics.internal.common.t crashlytics = (com.google.firebase.crashlytics.internal.common.t) analyticsConnector.payload;
                Objects.requireNonNull(crashlytics);
                // The timestamp handed on is the current time minus crashlytics.d, not raw
                // wall-clock time.
                long timestamp = System.currentTimeMillis() - crashlytics.d;
                crashlytics.g.f.b(new com.google.firebase.crashlytics.internal.common.d(crashlytics.g, timestamp, breadcrumbTag));
            } catch (JSONException jsonException) {
            }
        }
    }
}
