/*
 * Keeps the device's registered geofences in step with the areas that campaigns monitor. It uses
 * Google Play services when available, and otherwise the Huawei geofence service if one was found.
 * register loads campaigns, then registerGeofences compares the monitored area ids with the ids
 * saved in SharedPreferences and asks the chosen service to delete stale ones and add new ones.
 * The saved id list is the shared state; it changes only in the asynchronous success callbacks, so
 * a failed add or remove leaves it as it was and the next register tries again. The constructor
 * clears that list when its stored format version is older than the current one.
 */
package com.dorbevex.android.internal.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.campaign.CampaignTriggerManager;
import com.dorbevex.android.internal.listener.FaSdkReceiver;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignGeofencingArea;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.huawei.hms.location.GeofenceRequest;
import com.huawei.hms.location.GeofenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeofencingLocationRegister {

    /**
     * Private preferences file holding the comma-joined list of registered geofence ids and its
     * format version.
     */
    private static final String PREFS_NAME = "dorbevex_geofencing";
    private static final String KEY_LOADED_GEOFENCES = "LOADED_GEOFENCES";
    /**
     * Ids are joined and split on this separator, so a geofence id must not contain a comma or it
     * would be read back as two ids.
     */
    private static final String KEY_SEPARATOR = ",";
    private static final String KEY_VERSION_SHARED_PREFERENCES = "VERSION";
    /**
     * Raising this makes migrateGeofenceData wipe the saved list on the next construction, because
     * any stored version below it, or none (read as 0), triggers a clear.
     */
    private static final Integer VERSION_SHARED_PREFERENCES = 1;

    private final Context mContext;
    private final GeofencingClient mGmsGeofencingClient;
    /**
     * Null when no Huawei geofence service is available; both HMS paths are reached only after a
     * null check on this field.
     */
    @Nullable
    private final GeofenceService mHmsGeofenceService;
    /**
     * The PendingIntent from FaSdkReceiver that is handed to either service with every add
     * request.
     */
    private final PendingIntent mPendingIntent;
    private final Database mDatabase;
    private final SharedPreferences mSharedPreferences;
    private final CampaignTriggerManager campaignTriggerManager;

    private static final Ln logger = new Ln(GeofencingLocationRegister.class);

    private void addGeofencesCampaigns(List<CampaignGeofencingArea> campaignGeofencingAreas) {
        // Adding needs fine location permission. Without it nothing is sent and the saved list
        // stays unchanged, so these areas still count as unregistered and are retried on the next
        // register. Removal has no such check.
        if (FaLocationManager.isPermissionGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Google Play services take priority; HMS is used only when they are absent.
            if (Configuration.isGooglePlayServicesAvailable()) {
                addGeofencesWithGms(campaignGeofencingAreas);
            } else if (mHmsGeofenceService != null) {
                addGeofencesWithHms(campaignGeofencingAreas);
            } else {
                logger.d("Unable to find a geofencing service on this device: geofencing campaigns will not work.");
            }
        } else {
            logger.d("Location permission is not granted. NorleNor SDK cannot create geofences.");
        }
    }

    @SuppressLint("MissingPermission")
    private void addGeofencesWithGms(List<CampaignGeofencingArea> campaignGeofencingAreas) {
        final List<Geofence> gmsGeofences = new ArrayList<>();

        for (CampaignGeofencingArea campaignGeofencingArea : campaignGeofencingAreas) {
            // Each area's geofence is built with the trigger event name the database stores for
            // its area id; areas for which the builder returns null are skipped silently.
            Geofence geofence = campaignGeofencingArea.createGmsGeofence(mDatabase.getTriggerEventName(campaignGeofencingArea.getAreaId()));
            if (geofence != null) {
                gmsGeofences.add(geofence);
            }
        }

        // When nothing is left after filtering, no request is made and no callback runs.
        if (gmsGeofences.isEmpty()) {
            return;
        }

        final GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .addGeofences(gmsGeofences)
                .build();

        mGmsGeofencingClient.addGeofences(geofencingRequest, mPendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        StringBuilder debugInformation = new StringBuilder();
                        debugInformation.append("The following geofences were added with success : ").append("\n");
                        debugInformation.append("-------------").append("\n");

                        // Confirmed ids are appended to the current saved list rather than
                        // replacing it, so geofences from earlier registrations stay tracked.
                        // registerGeofences passes only areas that are not already saved, which
                        // keeps repeats out of the list.
                        List<String> geofencesAlreadyRegistered = loadGeofenceRequestIdsFromSharedPreferences();
                        for (com.google.android.gms.location.Geofence geofence : geofencingRequest.getGeofences()) {

                            String geofenceId = geofence.getRequestId();

                            debugInformation
                                    .append("Geofence request identifier : ")
                                    .append(geofenceId)
                                    .append("\n");

                            geofencesAlreadyRegistered.add(geofenceId);
                        }
                        debugInformation.append("-------------").append("\n");

                        logger.d(debugInformation.toString());
                        // Saving only in the success callback means the list records just the
                        // geofences the service confirmed.
                        saveGeofenceRequestIdsToSharedPreferences(geofencesAlreadyRegistered);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure the saved list is untouched, so these areas are retried on
                        // the next register call.
                        logger.e("Failed to register geofences : " + e.getMessage());
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void addGeofencesWithHms(List<CampaignGeofencingArea> campaignGeofencingAreas) {
        final List<com.huawei.hms.location.Geofence> hmsGeofences = new ArrayList<>();

        for (CampaignGeofencingArea campaignGeofencingArea : campaignGeofencingAreas) {
            // Same building and null filtering as the GMS path, using the HMS geofence type.
            com.huawei.hms.location.Geofence geofence = campaignGeofencingArea.createHmsGeofence(mDatabase.getTriggerEventName(campaignGeofencingArea.getAreaId()));
            if (geofence != null) {
                hmsGeofences.add(geofence);
            }
        }

        if (hmsGeofences.isEmpty()) {
            return;
        }

        final GeofenceRequest geofenceRequest = new GeofenceRequest.Builder()
                .setInitConversions(1)
                .createGeofenceList(hmsGeofences)
                .build();

        mHmsGeofenceService.createGeofenceList(geofenceRequest, mPendingIntent)
                .addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        StringBuilder debugInformation = new StringBuilder();
                        debugInformation.append("The following geofences were added with success : ").append("\n");
                        debugInformation.append("-------------").append("\n");

                        List<String> geofencesAlreadyRegistered = loadGeofenceRequestIdsFromSharedPreferences();
                        // HMS identifies geofences by unique id, which is stored in the same list
                        // used for GMS request ids.
                        for (com.huawei.hms.location.Geofence geofence : geofenceRequest.getGeofences()) {

                            String geofenceId = geofence.getUniqueId();
                            debugInformation
                                    .append("Geofence request identifier : ")
                                    .append(geofenceId)
                                    .append("\n");

                            geofencesAlreadyRegistered.add(geofenceId);
                        }
                        debugInformation.append("-------------").append("\n");

                        logger.d(debugInformation.toString());
                        saveGeofenceRequestIdsToSharedPreferences(geofencesAlreadyRegistered);
                    }
                })
                .addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        logger.e("Failed to register geofences : " + e.getMessage());
                    }
                });
    }

    private void clearSharedPreferences() {
        // Removes the id list and the version key together.
        mSharedPreferences.edit().clear().apply();
    }

    public GeofencingLocationRegister(@NonNull Context context, @NonNull CampaignTriggerManager campaignTriggerManager, @NonNull Database database) {
        mContext = context;
        this.campaignTriggerManager = campaignTriggerManager;
        mGmsGeofencingClient = LocationServices.getGeofencingClient(context);
        mHmsGeofenceService = Configuration.getHmsGeofenceService();
        mPendingIntent = FaSdkReceiver.getGeofencingPendingIntent(context);
        mDatabase = database;
        // Preferences must be assigned before migrateGeofenceData, which reads them.
        mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // The version key is written only when ids are saved, so this clear runs on every
        // construction until a first save. That does no harm while the file is still empty.
        migrateGeofenceData();
    }

    /**
     * Called from the removal success callbacks. It reloads the saved list at that moment, drops
     * the first occurrence of each removed id, and writes the rest back.
     */
    private void displayAndSaveRemovedGeofences(List<String> geofencesForRemove) {
        List<String> savedGeofences = loadGeofenceRequestIdsFromSharedPreferences();

        StringBuilder debugInformation = new StringBuilder();
        debugInformation.append("The following geofences were removed with success : ").append("\n");
        debugInformation.append("-------------").append("\n");
        for (String geofenceForRemoveId : geofencesForRemove) {

            debugInformation
                    .append("Geofence request identifier : ")
                    .append(geofenceForRemoveId)
                    .append("\n");

            savedGeofences.remove(geofenceForRemoveId);
        }
        debugInformation.append("-------------").append("\n");

        logger.d(debugInformation.toString());
        saveGeofenceRequestIdsToSharedPreferences(savedGeofences);
    }

    /**
     * Gives us the geofences request ids
     *
     * @return List of already loaded geofence, if null, empty list of geofences
     * id.
     */
    @NonNull
    private List<String> loadGeofenceRequestIdsFromSharedPreferences() {
        List<String> geofencesAlreadyRegistered = new ArrayList<>();
        // An absent key means nothing was ever saved. For example, "a1,b2" is split into [a1, b2].
        // The result is a fresh ArrayList, so callers may add to it and remove from it.
        String geofenceKeys = mSharedPreferences.getString(KEY_LOADED_GEOFENCES, null);
        if (geofenceKeys != null) {
            geofencesAlreadyRegistered.addAll(Arrays.asList(geofenceKeys.split(KEY_SEPARATOR)));
        }
        return geofencesAlreadyRegistered;
    }

    private void migrateGeofenceData() {
        // A missing version reads as 0, so older data without a version key counts as outdated.
        final int currentSharedPrefsVersion = mSharedPreferences.getInt(KEY_VERSION_SHARED_PREFERENCES, 0);
        if (currentSharedPrefsVersion < VERSION_SHARED_PREFERENCES) {
            clearSharedPreferences();
            logger.d("Migrated geofence data to version : " + VERSION_SHARED_PREFERENCES);
        }
    }

    /**
     * Computes a two-way diff between the monitored areas and the saved ids. Example: saved [A, B]
     * with monitored areas B and C gives delete [A] and register [C], and B is left alone. Null
     * input does nothing. The removal is requested before the add, but both finish asynchronously.
     */
    private synchronized void registerGeofences(List<CampaignGeofencingArea> monitoredGeofencingAreas) {
        if (monitoredGeofencingAreas != null) {
            List<String> geofenceAlreadyRegisterList = loadGeofenceRequestIdsFromSharedPreferences();
            List<String> geofencesActuallyRegistered = new ArrayList<>();
            List<CampaignGeofencingArea> geofencesToRegister = new ArrayList<>();
            List<String> geofencesToDelete = new ArrayList<>();

            for (CampaignGeofencingArea geofence : monitoredGeofencingAreas) {
                String geofenceKey = geofence.getAreaId();

                geofencesActuallyRegistered.add(geofenceKey);

                if (!geofenceAlreadyRegisterList.contains(geofenceKey)) {
                    geofencesToRegister.add(geofence);
                }
            }

            // Any saved id that no campaign still monitors is stale and must be removed from the
            // service.
            for (String geofenceKey : geofenceAlreadyRegisterList) {
                if (!geofencesActuallyRegistered.contains(geofenceKey)) {
                    geofencesToDelete.add(geofenceKey);
                }
            }

            if (!geofencesToDelete.isEmpty()) {
                removeGeofencesCampaigns(geofencesToDelete);
            }

            if (!geofencesToRegister.isEmpty()) {
                addGeofencesCampaigns(geofencesToRegister);
            }
        }
    }

    private void removeGeofencesCampaigns(final List<String> geofenceKeyToRemove) {
        // Picks the service with the same precedence as adding. When neither is available the
        // request is dropped without logging and the ids stay saved.
        if (Configuration.isGooglePlayServicesAvailable()) {
            removeGeofencesFromGms(geofenceKeyToRemove);
        } else if (mHmsGeofenceService != null) {
            removeGeofencesFromHms(geofenceKeyToRemove);
        }
    }

    private void removeGeofencesFromGms(final List<String> geofenceKeyToRemove) {
        mGmsGeofencingClient.removeGeofences(geofenceKeyToRemove)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Saved ids are dropped only after the service confirms the removal.
                        displayAndSaveRemovedGeofences(geofenceKeyToRemove);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        logger.e("Failed to remove geofences : " + e.getMessage());
                    }
                });
    }

    private void removeGeofencesFromHms(final List<String> geofenceKeyToRemove) {
        mHmsGeofenceService.deleteGeofenceList(geofenceKeyToRemove)
                .addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        displayAndSaveRemovedGeofences(geofenceKeyToRemove);
                    }
                })
                .addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        logger.e("Failed to remove geofences : " + e.getMessage());
                    }
                });
    }

    private void saveGeofenceRequestIdsToSharedPreferences(List<String> geofenceRequestIds) {
        // For example, [a1, b2] becomes "a1,b2". The version is written alongside it so migration
        // will not clear this data later.
        String geofenceKeyList = TextUtils.join(KEY_SEPARATOR, geofenceRequestIds);

        mSharedPreferences.edit()
                .putString(KEY_LOADED_GEOFENCES, geofenceKeyList)
                .putInt(KEY_VERSION_SHARED_PREFERENCES, VERSION_SHARED_PREFERENCES)
                .apply();
    }

    /**
     * Call this method to register geofencing trigger campaigns.
     */
    public void register() {
        // Campaigns must be loaded first so that getAllMonitoredGeofencingAreas reflects the
        // current campaigns.
        campaignTriggerManager.loadCampaigns();
        registerGeofences(campaignTriggerManager.getAllMonitoredGeofencingAreas());
    }


    /**
     * This is called after a reboot. We clear the shared preferences before
     * making the geofence registration.
     */
    public void registerGeofencesFromReboot() {
        // With the saved list empty, every monitored area counts as new and is added again, and
        // nothing is scheduled for deletion.
        clearSharedPreferences();
        register();
    }

    @WorkerThread
    public void unregisterGeofences(Campaign campaign) {
        // Removes only this campaign's areas, and the saved list is updated in the success
        // callback. A null or empty area list makes no call.
        List<? extends CampaignGeofencingArea> geofencingAreas = campaign.getAllMonitoredGeofences();
        List<String> areaIds = new ArrayList<>();

        if (geofencingAreas != null && !geofencingAreas.isEmpty()) {
            for (CampaignGeofencingArea geofencingArea : geofencingAreas) {
                areaIds.add(geofencingArea.getAreaId());
            }

            removeGeofencesCampaigns(areaIds);
        }
    }
}
