package unnamed;

import android.content.Context;
import android.os.Build;

import com.zalvirex.showroom.R;
import com.cybevel.core.api.models.Request;

public abstract class ApiRequestFactory {
    /**
     * Every request carries the JSON content type, the device, OS, app version and dark-mode
     * headers. Other headers depend on stored preferences.
     */
    public Request buildRequest(Context context) {
        Request request = new Request(context.getApplicationContext())
                .addHeader("Content-Type", "application/json")
                .addHeader("deviceid", DeviceInfo.deviceId(context.getResources().getBoolean(R.bool.is_tablet)))
                .addHeader("deviceversion", DeviceInfo.deviceVersion(context.getApplicationContext()))
                .addHeader("osversion", "android")
                .addHeader("osnumber", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("appversion", DeviceInfo.appVersion(context.getApplicationContext()))
                .addHeader("darkmode", DeviceInfo.darkMode(context.getApplicationContext()));
        // A stored language wins; otherwise the context's current language code is sent.
        if (PreferencesStore.contains("langue")) {
            request.addHeader("langue", PreferencesStore.getStringOrNull("langue"));
        } else {
            request.addHeader("langue", LanguageUtils.currentLanguageCode(context));
        }
        // This and the following headers are sent only when their key is stored; missing keys
        // leave the header out.
        if (PreferencesStore.contains("token")) {
            request.addHeader("token", PreferencesStore.getStringOrNull("token"));
        }
        if (PreferencesStore.contains("crm")) {
            request.addHeader("crm", PreferencesStore.getStringOrNull("crm"));
        }
        if (PreferencesStore.contains("client_num")) {
            request.addHeader("client_num", PreferencesStore.getStringOrNull("client_num"));
        }
        if (PreferencesStore.contains("region")) {
            request.addHeader("region", PreferencesStore.getStringOrNull("region"));
        }
        if (PreferencesStore.contains("country")) {
            request.addHeader("country", PreferencesStore.getStringOrNull("country"));
        }
        if (PreferencesStore.contains("ab_home_ordo_predictive")) {
            request.addHeader("ab_home_ordo_predictive", PreferencesStore.getStringOrNull("ab_home_ordo_predictive"));
        }
        if (PreferencesStore.contains("ab_list")) {
            request.addHeader("ab_list", PreferencesStore.getStringOrNull("ab_list"));
        }
        return request;

    }
}
