/*
 * Builds and sends signed user-activity uploads. The first get call creates the single instance,
 * which reads the advertising id on a background thread and only then resolves that caller's
 * promise. Event factory methods each fill an event with a name and properties.
 * getDefaultUserActivitiesRequest wraps events in a request. executeUserActivities signs the JSON
 * body with HMAC-SHA256 and posts it asynchronously. While the static opt-in flag is false,
 * nothing is sent.
 */
package com.zalvirex.showroom.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.cybevel.core.common.models.NetworkError;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

import unnamed.AppErrorsKt;
import unnamed.AppStateHolder;
import unnamed.CryptoUtils;
import unnamed.PrefsKt;

public class MediarithmicsWrapper {

    /**
     * appId goes into every request from getDefaultUserActivitiesRequest; secretKey signs the
     * body, and keyId is both signed and sent as a header.
     */
    private static final String appId = "YOUR_APP_ID";
    private static final String secretKey = "YOUR_SECRET_KEY";
    /**
     * datamartId fills both the signed path in uri and the {datamart} segment of the POST, so the
     * two paths must stay identical for the signature to match the request.
     */
    private static final int datamartId = 1378;
    private static final String keyId = "YOUR_KEY_ID";
    private static final String uri = "/v1/datamarts/"+ datamartId +"/user_activities";
    private static final String domain = "https://api.mediarithmics.com/";
    /**
     * Static, so it applies to every caller. It is false until setOptin(true), and while false
     * executeUserActivities returns without sending.
     */
    private static boolean optin = false;

    /**
     * Null until the background lookup succeeds, and stays null if the lookup fails. String
     * concatenation then turns the agent id into the prefix followed by the text null.
     */
    private String GAID = null;

    /**
     * Read once per instance and copied into every profile event.
     */
    private final String deviceModel = Build.MODEL;
    private final String osVersion = Build.VERSION.RELEASE;

    private final OkHttpClient okHttpClient;
    /**
     * Serialises the body for signing only; Retrofit's Moshi converter serialises it again to
     * send, so both must yield the same JSON text for the signature to hold.
     */
    private final JsonAdapter<MediarithmicsRequest> jsonAdapter;

    private static MediarithmicsWrapper sInstance = null;

    @SuppressLint("HardwareIds")
    private MediarithmicsWrapper(Context context, Deferred<MediarithmicsWrapper, Object, Object> deferred) {
        Moshi moshi = new Moshi.Builder().build();
        jsonAdapter = moshi.adapter(MediarithmicsRequest.class);
        okHttpClient = new OkHttpClient.Builder().build();
        // The advertising id client blocks, so the lookup runs off the calling thread. The finally
        // resolves the deferred even if fetchGaid throws, so the first caller's promise still
        // completes.
        AsyncTask.execute(() -> {
            try {
                fetchGaid(context, deferred);
            } finally {
                deferred.resolve(this);
            }
        });
    }

    private void fetchGaid(Context context, Deferred deferred) {
        final AdvertisingIdClient.Info info;
        try {
            // Any exception here is reported to the crash logger, and GAID keeps its previous
            // value.
            info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            GAID = info.getId();
        } catch (Exception e) {
            AppErrorsKt.getPulsar().crash(e);
        }
    }

    /**
     * Retrofit service: once {datamart} is replaced, the path template equals uri, and the header
     * map carries the signing headers.
     */
    public interface MediarithmicsInterface {
        @POST("/v1/datamarts/{datamart}/user_activities")
        Call<Object> userActivities(@Path("datamart") int datamartId,
                                    @HeaderMap Map<String, Object> interactionContext,
                                    @Body MediarithmicsRequest body);
    }

    public static Promise<MediarithmicsWrapper, Object, Object> get(Context context) {
        DeferredObject<MediarithmicsWrapper, Object, Object> deferred = new DeferredObject<>();
        // Only the first call builds the instance and hands its deferred to the constructor, which
        // resolves it after the lookup. Later calls resolve at once with the stored instance, even
        // if that lookup is still running and GAID is still null.
        if (sInstance == null) {
            sInstance = new MediarithmicsWrapper(context, deferred);
        }
        else {
            deferred.resolve(sInstance);
        }
        return deferred.promise();
    }

    /**
     * HMAC-SHA256 of string under key, both encoded as UTF-8, returned Base64-encoded with no line
     * breaks. On any exception it prints the stack trace and returns an empty string.
     */
    private static String signKey(String key, String string) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret = new SecretKeySpec(key.getBytes("UTF-8"), mac.getAlgorithm());
            mac.init(secret);
            byte[] digest = mac.doFinal(string.getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The public factories pass a Long, which is unboxed here, so a null ts throws
     * NullPointerException.
     */
    private MediarithmicsEvent getDefaultUserActivitiesEvent(long ts) {
        MediarithmicsEvent event = new MediarithmicsEvent();
        event.$ts = ts;
        return event;
    }

    /**
     * The request starts with an empty event list and no consent value, so callers fill it with
     * addEvent and set consentement themselves.
     */
    public MediarithmicsRequest getDefaultUserActivitiesRequest(long ts, String user_account_id) {
        MediarithmicsRequest request = new MediarithmicsRequest();
        request.$ts = ts;
        request.$type = MediarithmicsRequest.Type.APP_VISIT;
        request.$session_status = MediarithmicsRequest.SessionStatus.IN_SESSION;
        request.$user_agent_id = "mob:and:raw:"+this.GAID;
        request.$app_id = appId;
        request.$user_account_id = user_account_id;
        return request;
    }

    // HMAC over path, key id, timestamp and JSON body, each separated by a newline.
    private String getSignature(MediarithmicsRequest body, long ts) {
        // Example with ts 1000: the signed text is /v1/datamarts/1378/user_activities, a newline,
        // the key id, a newline, 1000, a newline, then the JSON body, with no newline after the
        // body.
        String sigatureKey = secretKey;
        String jsonBody = jsonAdapter.toJson(body);
        String path = uri+"\n";
        String key = keyId+"\n";
        String timestamp = ts+"\n";
        String stringUnhashed = path + key + timestamp + jsonBody;
        return signKey(sigatureKey, stringUnhashed);
    }

    public void executeUserActivities(MediarithmicsRequest body, long ts) {
        // Nothing is signed, built or sent until setOptin(true) has been called.
        if (!optin) {
            return;
        }
        String mac = getSignature(body, ts);
        Map<String, Object> interactionContext = new HashMap<>();
        interactionContext.put("Content-Type", "application/json");
        interactionContext.put("X-Mics-Key-Id", keyId);
        // The header must carry the same ts that was signed just above; a different value would
        // make the server-side check fail.
        interactionContext.put("X-Mics-Ts", ts);
        interactionContext.put("X-Mics-Mac", mac);

        // A new Retrofit instance is built for each send, but it reuses the one OkHttpClient, so
        // connections are pooled across calls.
        Retrofit mRetrofit = new Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create())
            .client(okHttpClient)
            .baseUrl(domain)
            .build();

        Call<Object> call = mRetrofit.create(MediarithmicsInterface.class)
            .userActivities(datamartId, interactionContext, body);

        // Enqueued, so this method returns before the reply arrives. A non-2xx reply or a network
        // failure is only logged, never retried or returned.
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!response.isSuccessful()) {
                    AppErrorsKt.logCrash(new NetworkError(response.code() + ": " + response.message()));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppErrorsKt.logCrash(t);
            }
        });
    }

    /**
     * Builds the profile event. First name, last name, phone and the trimmed lower-case email are
     * stored as Base64 SHA-256 hashes, and the trimmed lower-case email is also stored as plain
     * text.
     */
    public MediarithmicsEvent getUserProfileEvent(Long ts, String user_account_id, String consentement,
                                                  Integer langue_id, String first_name, String last_name,
                                                  String email, String birth_date, String is_acheteur,
                                                  String sexe, String user_pmg, String is_client_infinity,
                                                  String user_postalcode, String phone, String civility,
                                                  String date_inscription, String montant_commandes_12m,
                                                  String derniere_commande, String montant_commandes,
                                                  String nb_commandes, String nb_commandes_12m, String app_version) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.$set_user_profile_properties;
        event.$properties.put("$set_user_profile_user_account_id", user_account_id);
        event.$properties.put("consentement", consentement);
        // A null langue_id becomes the text null through String.valueOf(Object).
        event.$properties.put("langue_id", String.valueOf(langue_id));
        event.$properties.put("$first_name", CryptoUtils.sha256Base64(first_name));
        event.$properties.put("$last_name", CryptoUtils.sha256Base64(last_name));
        // email is dereferenced here, so a null email throws NullPointerException.
        event.$properties.put("$email", email.trim().toLowerCase());
        event.$properties.put("$email_hash", CryptoUtils.sha256Base64(email.trim().toLowerCase()));
        event.$properties.put("user_postalcode", user_postalcode);
        event.$properties.put("phone", CryptoUtils.sha256Base64(phone));
        event.$properties.put("$birth_date", birth_date);
        event.$properties.put("device_model", deviceModel);
        event.$properties.put("user_pmg", user_pmg);
        event.$properties.put("app_version", app_version);
        event.$properties.put("os_version", osVersion);
        event.$properties.put("sexe", sexe);
        event.$properties.put("is_acheteur", is_acheteur);
        event.$properties.put("is_client_infinity", is_client_infinity);
        event.$properties.put("montant_commandes_12m", montant_commandes_12m!=null?StringsKt.toDoubleOrNull(montant_commandes_12m)!=null?StringsKt.toDoubleOrNull(montant_commandes_12m):0:0);
        event.$properties.put("derniere_commande", derniere_commande);
        // Parsed the same way as montant_commandes_12m, so null or unparseable text becomes 0.0.
        event.$properties.put("montant_commandes", montant_commandes!=null?StringsKt.toDoubleOrNull(montant_commandes)!=null?StringsKt.toDoubleOrNull(montant_commandes):0:0);
        event.$properties.put("nb_commandes", nb_commandes);
        event.$properties.put("nb_commandes_12m", nb_commandes_12m);
        event.$properties.put("civility", civility);
        event.$properties.put("date_inscription", date_inscription);
        // May still be null if the background lookup has not finished or has failed.
        event.$properties.put("GAID", this.GAID);
        return event;
    }

    /**
     * This and the page-view factories below store the account id under $user_account_id alongside
     * their page fields.
     */
    public MediarithmicsEvent getHomeUniverseEvent(Long ts, String user_account_id, String env_template) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.home_accueil_univers;
        event.$properties.put("$user_account_id", user_account_id);
        event.$properties.put("env_template", env_template);
        return event;
    }

    public MediarithmicsEvent getProfileUpdateEvent(Long ts, String env_template) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.profile_update;
        event.$properties.put("env_template", env_template);
        return event;
    }

    public MediarithmicsEvent getSalePageViewEvent(Long ts, String user_account_id, String page_sale_name,
                                                   String page_sale_id, String env_template) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.sale_page_view;
        event.$properties.put("$user_account_id", user_account_id);
        event.$properties.put("page_sale_name", page_sale_name);
        event.$properties.put("page_sale_id", page_sale_id);
        event.$properties.put("env_template", env_template);
        return event;
    }

    /**
     * The list object itself goes into the map, so it serialises as a nested array of product
     * objects. Changing the list before sending changes what is sent.
     */
    public MediarithmicsEvent getItemListViewEvent(Long ts, String user_account_id, String page_sale_name,
                                                   String page_sale_id, String page_category_name,
                                                   String env_template, List<MediarithmicsProduct> items) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.$item_list_view;
        event.$properties.put("$user_account_id", user_account_id);
        event.$properties.put("page_sale_name", page_sale_name);
        event.$properties.put("page_sale_id", page_sale_id);
        event.$properties.put("page_category_name", page_category_name);
        event.$properties.put("env_template", env_template);
        event.$properties.put("$items", items);
        return event;
    }

    /**
     * Same properties as the list-view event; only the event name differs.
     */
    public MediarithmicsEvent getItemViewEvent(Long ts, String user_account_id, String page_sale_name,
                                               String page_sale_id, String page_category_name,
                                               String env_template, List<MediarithmicsProduct> items) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.$item_view;
        event.$properties.put("$user_account_id", user_account_id);
        event.$properties.put("page_sale_name", page_sale_name);
        event.$properties.put("page_sale_id", page_sale_id);
        event.$properties.put("page_category_name", page_category_name);
        event.$properties.put("env_template", env_template);
        event.$properties.put("$items", items);
        return event;
    }

    public MediarithmicsEvent getBasketViewEvent(Long ts, String user_account_id, String env_template,
                                                 List<MediarithmicsProduct> items) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.$basket_view;
        event.$properties.put("$user_account_id", user_account_id);
        event.$properties.put("env_template", env_template);
        event.$properties.put("$items", items);
        return event;
    }

    /**
     * Revenue and product count are passed through as strings, unlike the amounts parsed into
     * numbers in the profile event.
     */
    public MediarithmicsEvent getTransactionConfirmedEvent(Long ts, String user_account_id, String env_template,
                                                             String transaction_id, String basket_revenue, String basket_products_number,
                                                             String basket_moyen_paiement, String basket_mode_livraison,
                                                             List<MediarithmicsProduct> items) {
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        event.$event_name = MediarithmicsEvent.EventName.$transaction_confirmed;
        event.$properties.put("$user_account_id", user_account_id);
        event.$properties.put("env_template", env_template);
        event.$properties.put("$transaction_id", transaction_id);
        event.$properties.put("basket_revenue", basket_revenue);
        event.$properties.put("basket_products_number", basket_products_number);
        event.$properties.put("basket_moyen_paiement", basket_moyen_paiement);
        event.$properties.put("basket_mode_livraison", basket_mode_livraison);
        event.$properties.put("$items", items);
        return event;
    }

    public MediarithmicsEvent getLocationEvent(Long ts, String user_account_id) {
        // Returns null instead of an event unless all of these hold: lat and lon are both stored,
        // a config exists, getDisableDmpGeoloc() is false, and the current connect view model has
        // the custom_geoloc opt-in. Callers must skip a null result before addEvent.
        if (!PrefsKt.contains("lat") || !PrefsKt.contains("lon")
                || AppStateHolder.getConfig() == null || AppStateHolder.getConfig().getDisableDmpGeoloc()
                || !(AppStateHolder.currentConnectViewModel() != null &&
                    AppStateHolder.currentConnectViewModel().hasOptIn("custom_geoloc"))) return null;
        MediarithmicsEvent event = getDefaultUserActivitiesEvent(ts);
        // Stored as boxed Doubles, so they serialise as JSON numbers rather than strings.
        double lat = PrefsKt.getDouble("lat");
        double lon = PrefsKt.getDouble("lon");
        event.$event_name = MediarithmicsEvent.EventName.location;
        event.$properties.put("$user_account_id", user_account_id);
        event.$properties.put("lat", lat);
        event.$properties.put("lon", lon);
        return event;
    }

    /**
     * Gates only executeUserActivities; events and requests can still be built while opt-in is
     * false.
     */
    public static void setOptin(boolean optin) {
        MediarithmicsWrapper.optin = optin;
    }
}
