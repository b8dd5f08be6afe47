/*
 * Builds a request pre-loaded with headers: fixed values for content type, platform code, image
 * density, OS name and SDK level, plus the language and theme helpers' results, then per-user
 * values from stored preferences. A language header is always sent. It comes from preferences when
 * stored and otherwise from the current language code. Token, crm, client number, region, country
 * and the two ab values are added only when their preference key exists, so an absent key adds no
 * header at all.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.zalvirex.showroom.R;
import com.cybevel.core.api.models.Request;

public abstract class ApiRequestFactory {
    public Request buildRequest(Context context) {
        // The application context goes to the request and to the helpers. The tablet flag is read
        // from a boolean resource, so the platform code follows the device's resource
        // configuration.
        Request request = new Request(context.getApplicationContext())
                .addHeader("Content-Type", "application/json")
                .addHeader("deviceid", RequestParams.getPlatformCode(context.getResources().getBoolean(R.bool.is_tablet)))
                .addHeader("deviceversion", RequestParams.getImageDensity(context.getApplicationContext()))
                .addHeader("osversion", "android")
                .addHeader("osnumber", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("appversion", RequestParams.getLanguage(context.getApplicationContext()))
                .addHeader("darkmode", RequestParams.getThemeName(context.getApplicationContext()));
        if (PrefsKt.contains("langue")) {
            request.addHeader("langue", PrefsKt.getStringOrNull("langue"));
        } else {
            request.addHeader("langue", ConfigProvider.INSTANCE.currentLanguageCode(context));
        }
        if (PrefsKt.contains("token")) {
            request.addHeader("token", PrefsKt.getStringOrNull("token"));
        }
        if (PrefsKt.contains("crm")) {
            request.addHeader("crm", PrefsKt.getStringOrNull("crm"));
        }
        if (PrefsKt.contains("client_num")) {
            request.addHeader("client_num", PrefsKt.getStringOrNull("client_num"));
        }
        if (PrefsKt.contains("region")) {
            request.addHeader("region", PrefsKt.getStringOrNull("region"));
        }
        if (PrefsKt.contains("country")) {
            request.addHeader("country", PrefsKt.getStringOrNull("country"));
        }
        if (PrefsKt.contains("ab_home_ordo_predictive")) {
            request.addHeader("ab_home_ordo_predictive", PrefsKt.getStringOrNull("ab_home_ordo_predictive"));
        }
        if (PrefsKt.contains("ab_list")) {
            request.addHeader("ab_list", PrefsKt.getStringOrNull("ab_list"));
        }
        return request;

    }
}
