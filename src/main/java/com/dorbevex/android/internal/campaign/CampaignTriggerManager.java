/*
 * Holds an in-memory list of the current campaigns loaded from the database and evaluates their
 * triggers against incoming logs and location. Incoming logs increment event counts, in sequence
 * for THEN triggers, or set unless flags on campaigns that have already triggered.
 * processTriggeredCampaigns and processCanceledCampaigns then change campaign state, persist it
 * and report the changes to LogManager. The other methods see no campaigns until loadCampaigns has
 * run. Every public method except retrieveAppLaunchCount synchronizes on this instance, which
 * guards the shared list.
 */
package com.dorbevex.android.internal.campaign;

import android.location.Location;

import androidx.annotation.NonNull;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.trigger.BooleanLogic;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignGeofencingArea;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTrigger;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEvent;
import com.dorbevex.android.internal.object.campaigns.trigger.CampaignTriggerEventConf;
import com.dorbevex.android.internal.storage.Database;
import com.dorbevex.android.internal.utils.Ln;

import java.util.ArrayList;
import java.util.List;

public class CampaignTriggerManager {
    private static final Ln logger = new Ln(CampaignTriggerManager.class);

    private final Database database;
    /**
     * loadCampaigns replaces the whole list. The processing methods change campaign objects in
     * place and also write each change to the database.
     */
    private final List<Campaign> campaigns = new ArrayList<>();

    /**
     * Snapshot of Configuration's launch count, passed to shouldTrigger. It is read at
     * construction and stays the same until retrieveAppLaunchCount runs again.
     */
    private int mAppLaunchCount;

    public CampaignTriggerManager(@NonNull Database database) {
        this.database = database;
        retrieveAppLaunchCount();
    }

    /**
     * Returns false when no campaigns are loaded.
     */
    public synchronized boolean containsCampaignTriggeredByLocation(Log log) {
        for (Campaign campaign : campaigns) {
            if (campaign.requiresLocation(log)){
                return true;
            }
        }
        return false;
    }

    /**
     * Concatenates the monitored geofences of every campaign and keeps duplicates across
     * campaigns.
     */
    public synchronized List<CampaignGeofencingArea> getAllMonitoredGeofencingAreas() {
        ArrayList<CampaignGeofencingArea> geofencingAreas = new ArrayList<>();

        for (Campaign campaign : campaigns) {
            geofencingAreas.addAll(campaign.getAllMonitoredGeofences());
        }
        return geofencingAreas;
    }

    /**
     * Every trigger of every campaign is considered, including campaigns already triggered. THEN
     * triggers count events in sequence, while other triggers count each matching event
     * independently.
     */
    public synchronized void incrementEventCountForLog(@NonNull Log log, Location location) {
        for (Campaign campaign : campaigns) {
            for (CampaignTrigger trigger : campaign.getCampaignTriggers()) {
                if (!trigger.getBooleanLogic().equals(BooleanLogic.THEN)) {
                    incrementEventCountForLogIfNecessary(trigger, log, location);
                } else {
                    incrementEventCountLogicThen(trigger, log, location);
                }
            }
        }
    }

    public synchronized void loadCampaigns() {
        final List<Campaign> newCampaigns = database.getCurrentCampaigns(true);
        // Clearing first keeps a reload from appending campaigns twice.
        if (!this.campaigns.isEmpty()) {
            this.campaigns.clear();
        }
        this.campaigns.addAll(newCampaigns);
    }

    public synchronized List<Campaign> processCanceledCampaigns(@NonNull LogManager logManager) {
        ArrayList<Campaign> canceledCampaigns = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            // A campaign that is already canceled is skipped, so its cancellation is not persisted
            // or logged again.
            if (campaign.isTriggered() && !campaign.isCanceled() && campaign.shouldCancel()) {
                campaign.setCanceled(true);
                database.updateCampaign(campaign);
                canceledCampaigns.add(campaign);
                logManager.logUnlessConditionsReached(campaign.getIdentifier());
            }
        }
        return canceledCampaigns;
    }

    public synchronized List<Campaign> processTriggeredCampaigns(Location location, @NonNull LogManager logManager) {

        logger.d(" / App launch count : " + mAppLaunchCount);

        ArrayList<Campaign> triggeredCampaigns = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            boolean isTriggered = campaign.isTriggered();
            // Untriggered campaigns are evaluated until they trigger, and every-time campaigns are
            // evaluated again on each pass.
            if (!isTriggered || campaign.isEveryTime()) {
                boolean triggered = campaign.shouldTrigger(location, mAppLaunchCount);
                // Runs after shouldTrigger and persists the trigger state of every event conf,
                // whether or not the campaign fired.
                updateCampaignEventConfTriggers(campaign);
                if (triggered) {
                    // The trigger is logged on a first trigger, or when an every-time campaign
                    // fires again after being canceled. An every-time campaign that fires again
                    // without being canceled is still returned but not logged.
                    if (!isTriggered || campaign.isCanceled()) {
                        logManager.logTriggerReached(campaign.getIdentifier());
                    }
                    campaign.setTriggered(true);
                    database.updateCampaign(campaign);
                    triggeredCampaigns.add(campaign);
                }
            }
        }
        return triggeredCampaigns;
    }

    /**
     * Refreshes the snapshot used by processTriggeredCampaigns. Unlike the other public methods,
     * it is not synchronized.
     */
    public void retrieveAppLaunchCount() {
        this.mAppLaunchCount = Configuration.getAppLaunchCount();
    }

    /**
     * Only unless events belonging to campaigns that have already triggered are checked.
     */
    public synchronized void trigUnlessEventForLog(@NonNull Log log, Location location) {
        for (CampaignTriggerEvent event : getCampaignTriggerUnlessEventList()) {
            trigUnlessEventForLogIfNecessary(log, event, location);
        }
    }

    private List<CampaignTriggerEvent> getCampaignTriggerUnlessEventList() {
        List<CampaignTriggerEvent> unlessList = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            if (campaign.isTriggered()) {
                List<CampaignTriggerEvent> unlessEvents = campaign.getAllUnlessEvents();
                if (unlessEvents != null) {
                    unlessList.addAll(unlessEvents);
                }
            }
        }
        return unlessList;
    }

    private void incrementEventCountForLogIfNecessary(CampaignTrigger trigger, Log log, Location location) {
        List<CampaignTriggerEventConf> eventConfs = trigger.getEventConfs();
        for (CampaignTriggerEventConf eventConf : eventConfs) {
            incrementEventCountForLogIfNecessary(log, eventConf, location);
        }
    }

    private void incrementEventCountForLogIfNecessary(Log log, CampaignTriggerEventConf eventConf, Location location) {
        CampaignTriggerEvent eventTriggered = eventConf.getEvent();

         // Confs without an event are skipped. Each matching log adds one to the count and
         // persists it immediately.
         if (eventTriggered != null && eventTriggered.isTriggeredByLog(log, location)) {
                eventConf.setCount(eventConf.getCount() + 1);
                database.updateCampaignEventConfCount(eventConf);
        }
    }

    private void incrementEventCountLogicThen(CampaignTrigger trigger, Log log, Location location) {
        List<CampaignTriggerEventConf> eventConfList = trigger.getEventConfs();

        // A null list makes a THEN trigger do nothing.
        if (eventConfList != null) {
            // Each event only counts once the one before it has reached its trigger
            boolean precedingEventTriggered = true;
            // The first conf is always checked, and the reached test runs after incrementing. For
            // example, with confs A, B and C, a log that brings A to its target can also count
            // toward B in the same pass, while C waits until B is reached.
            for (int i = 0; i < eventConfList.size() && precedingEventTriggered; i++) {

                incrementEventCountForLogIfNecessary(log, eventConfList.get(i), location);
                precedingEventTriggered = eventConfList.get(i).isTriggerReached();
            }
        }
    }

    private void trigUnlessEventForLogIfNecessary(Log log, CampaignTriggerEvent eventTriggered, Location location) {
        if (eventTriggered != null && eventTriggered.isTriggeredByLog(log, location)) {
                // In this class nothing sets the flag back to false.
                eventTriggered.setUnlessEventTriggered(true);
                database.updateCampaignEvent(eventTriggered);
        }
    }

    private void updateCampaignEventConfTriggers(Campaign campaign) {
        List<CampaignTriggerEventConf> eventConfs = campaign.getAllTriggerEventConfs();
        for (CampaignTriggerEventConf eventConf : eventConfs) {
            database.updateCampaignEventConfTrigger(eventConf);
        }
    }
}
