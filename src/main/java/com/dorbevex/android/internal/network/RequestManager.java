package com.dorbevex.android.internal.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.GDPR;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.UrlManager;
import com.dorbevex.android.internal.attribute.FAAttribute;
import com.dorbevex.android.internal.logger.LogManager;
import com.dorbevex.android.internal.logger.Session;
import com.dorbevex.android.internal.object.campaigns.Campaign;
import com.dorbevex.android.internal.object.campaigns.InAppTemplateCampaign;
import com.dorbevex.android.internal.push.PushType;
import com.dorbevex.android.internal.utils.Ln;
import com.dorbevex.android.internal.utils.UnzipUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the requests to the Follow Analytics backend
 */
public class RequestManager {

    // Logging
    private static final Ln logger = new Ln(RequestManager.class);

    // Api error
    private static String INVALID = "invalid";
    /**
     * These are sentinel values that the auth response puts in service_domain instead of a domain.
     */
    private static String DISALLOWED = "disallowed";

    private final Hub hub;
    private final NorleNor.ApiMode apiMode;
    private final UrlManager urlManager;
    /**
     * Null until setLogManager is called, so every use checks for null first.
     */
    private LogManager mLogManager;
    private final HttpRequester httpRequester;

    /**
     * Instantiates a new Request manager.
     *
     * @param hub The hub
     */
    public RequestManager(@NonNull Hub hub) {
        this(null, hub);
    }


    /**
     * Instantiates a new Request manager.
     *
     * @param httpRequester The HTTP requester, or null to create a default one
     * @param hub           The hub
     */
    public RequestManager(@Nullable HttpRequester httpRequester, @NonNull Hub hub) {
        this.urlManager = hub.getUrlManager();
        // A null requester gets a default one built from the hub's context.
        this.httpRequester = httpRequester == null ? new HttpRequester(hub.getContext()) : httpRequester;
        this.apiMode = hub.getNorleNorConfiguration().getApiMode();
        this.hub = hub;
    }

    /**
     * Send GDPR data request and returns success
     *
     * @param gdpr the GDPR data to send
     * @return true if request has been performed with no errors
     */
    public boolean GDPRData(GDPR gdpr) {

        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            return false;
        }

        HTTPGDPR httpLogs = new HTTPGDPR(this.apiMode, gdpr,
                                            this.urlManager.getGDPRDataCollectUrl(),
                                            this.urlManager.getGDPRDeleteDataUrl());

        // send must return a JSON response for this request, or the cast fails.
        HTTPResponse.JSON response = (HTTPResponse.JSON) this.httpRequester.send(httpLogs);

        if (response != null && response.getResult() != null) {
            // A missing success field counts as failure.
            return response.getResult().optBoolean("success", false);
        }

        return false;
    }


    /**
     * Call auth url to get country code and redirection token
     * The country code is given to the hub
     * The server status tells whether the api key is disallowed, invalid or ok;
     * when ok, the service domain is kept as redirection token
     *
     * @return true if success
     */
    public boolean callAuth() {
        // no need to authenticate again
        if (!Configuration.shouldAuthenticate()) {
            // Returns true without any request once authentication has been done.
            return true;
        }

        boolean success = false;

        HTTPAuhtorization httpAuhtorization = new HTTPAuhtorization(this.apiMode,
                this.urlManager.getAuthUrl());

        HTTPResponse.JSON response = (HTTPResponse.JSON) this.httpRequester.send(httpAuhtorization);

        if (response != null) {
            JSONObject result = response.getResult();

            if (result != null) {
                try {
                    // A false success changes neither country code nor key status and returns
                    // false, but the flag below is still cleared.
                    if (result.getBoolean("success")) {

                        JSONObject auth = result.getJSONObject("result");

                        // Both fields are required. If either is missing, the catch marks the key
                        // INVALID even though success was true.
                        String countryCode = auth.getString("countryCode");
                        String serviceDomain = auth.getString("service_domain");

                        if (!TextUtils.isEmpty(countryCode)) {
                            this.hub.setCountryCode(countryCode);
                        }

                        // An empty domain still returns true but leaves the key status as it was.
                        if (!TextUtils.isEmpty(serviceDomain)) {
                            if (serviceDomain.equals(DISALLOWED)) {
                                Configuration.setApiKeyStatus(Configuration.ApiKeyStatus.DISALLOWED);
                            } else if (serviceDomain.equals(INVALID)) {
                                Configuration.setApiKeyStatus(Configuration.ApiKeyStatus.INVALID);
                            } else {
                                this.urlManager.setRedirectionToken(serviceDomain);
                                Configuration.setApiKeyStatus(Configuration.ApiKeyStatus.OK);
                            }
                        }

                        success = true;
                    }
                } catch (JSONException e) {
                    Configuration.setApiKeyStatus(Configuration.ApiKeyStatus.INVALID);
                    logger.e("Cannot read JSON for Subdomain request", e);
                }
            }
        }

        this.hub.printSDKValidatorMessageInConsoleLog();

        // Runs on every path, including no response and parse failure. A failed auth is therefore
        // not retried here until shouldAuthenticate is set true again.
        Configuration.setShouldAuthenticate(false);

        return success;
    }

    /**
     * Download template
     *
     * @param templates   List<InAppTemplateCampaign>
     * @param logProblems boolean
     * @return true if one or more campaigns was downloaded and made ready to display
     */
    public boolean downloadInAppTemplates(List<InAppTemplateCampaign> templates, boolean logProblems) {
        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            return false;
        }

        boolean isCampaignDownloaded = false;

        // Each campaign is handled on its own, and a failure never stops the loop.
        for (InAppTemplateCampaign inAppTemplateCampaign : templates) {
            HTTPCampaign.InAppTemplate httpTemplate = new HTTPCampaign.InAppTemplate(this.apiMode, inAppTemplateCampaign);
            HTTPResponse.File httpTemplateResponse = (HTTPResponse.File) this.httpRequester.send(httpTemplate);

            if (httpTemplateResponse != null) {

                File templateFileResponse = httpTemplateResponse.getResult();

                if (templateFileResponse != null) {
                    String campaignIdentifier = inAppTemplateCampaign.getIdentifier();

                    // Rename file to campaign id
                    File zipFile = InAppTemplateManager.getZipFile(campaignIdentifier);
                    // renameTo can fail, for instance across file systems. The campaign is then
                    // kept and the downloaded file stays where it was.
                    boolean success = templateFileResponse.renameTo(zipFile);
                    if (success) {
                        // Unzip file
                        File outFolder = InAppTemplateManager.getOutFolder(campaignIdentifier);
                        UnzipUtility unzip = new UnzipUtility(zipFile.getAbsolutePath(), outFolder.getAbsolutePath());
                        boolean isUnzipSuccess = unzip.unzip();


                        // Any false from unzip is reported as a zip slip, and the campaign is
                        // removed from the database.
                        if (!isUnzipSuccess) {
                            String error = "Found a zip slip security issue while unzipping template for campaign " + campaignIdentifier;

                            if (logProblems) {
                                this.logCampaignError(campaignIdentifier, error);
                            }

                            inAppTemplateCampaign.delete(this.hub.getDatabase());
                            // Skips the readiness check for a campaign just removed.
                            continue;
                        }

                        // Check availability for our filesystem
                        if (InAppTemplateManager.isReadyForDisplay(inAppTemplateCampaign)) {
                            isCampaignDownloaded = true;
                        }
                    } else {
                        if (logProblems) {
                            String error = "Unable to move " + templateFileResponse.getAbsolutePath() + " to " + zipFile.getAbsolutePath();
                            this.logCampaignError(inAppTemplateCampaign.getIdentifier(), error);
                        }
                    }
                } else {
                    if (logProblems) {
                        String error = "Couldn't load template (Http response status code : " + httpTemplateResponse.getStatusCode() + ")";
                        this.logCampaignError(inAppTemplateCampaign.getIdentifier(), error);
                    }
                }
            } else {
                // remove the campaign if not found
                if (logProblems) {
                    // The campaign is removed only when logProblems is true; otherwise it stays in
                    // the database.
                    this.logCampaignError(inAppTemplateCampaign.getIdentifier(), "Unable to load template");
                    inAppTemplateCampaign.delete(this.hub.getDatabase());
                }
            }
        }

        // Logged once per call, not once per campaign.
        if (isCampaignDownloaded && this.mLogManager != null && logProblems) {
            this.mLogManager.logInAppTemplatesDownloaded();
        }

        return isCampaignDownloaded;
    }

    /**
     * Gets the campaigns.
     *
     * @return the campaigns
     */
    @NonNull
    public List<Campaign> getCampaigns() {
        // Never null: any failure yields an empty list.
        List<Campaign> campaigns = new ArrayList<>();

        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            return campaigns;
        }

        HTTPCampaign httpCampaign = new HTTPCampaign(this.apiMode, this.urlManager.getCampaignsUrl());
        HTTPResponse.JSON response = (HTTPResponse.JSON) this.httpRequester.send(httpCampaign);

        if (response != null) {
            JSONObject result = response.getResult();

            if (result != null) {
                try {
                    if (result.getBoolean("success")) {
                        JSONObject campaignsResult = result.getJSONObject("result");
                        campaigns = Campaign.parseList(campaignsResult, this);
                    }
                } catch (JSONException e) {
                    logger.e("Cannot read JSON for Campaigns request", e);
                }
            }
        }

        return campaigns;
    }

    /**
     * Gets the list of chunks uploaded for the heap dump file created
     * at the specified date/time.
     *
     * @param heapDatetime The heap dump file date/time
     * @return The list of heap dump chunks uploaded on server.
     * @throws Exception
     */
    @Nullable
    public String[] getHeapDumpChunksUploadingProgress(@NonNull Date heapDatetime)
            throws Exception {

        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            return null;
        }

        HTTPHeapDump httpHeapDump =
                new HTTPHeapDump(this.apiMode, this.urlManager.getHeapDumpUrl(), heapDatetime);

        // HTTP request
        HTTPResponse.JSON httpHeapDumpResponse = (HTTPResponse.JSON) this.httpRequester.send(httpHeapDump);
        if (httpHeapDumpResponse == null) {
            throw new Exception("HTTPRequester.send() for HeapDump request returned a null HTTPResponse");
        }

        // JSON parsing
        JSONObject httpResult = httpHeapDumpResponse.getResult();
        if (httpResult == null) {
            throw new Exception("HTTPResponse.getResult() for HeapDump request returned a null JSONObject");
        }
        try {
            // Null covers a key that is not ok, a false success and a false send_file. A missing
            // response, result or field throws instead.
            if (httpResult.getBoolean("success")) {

                if (httpResult.getBoolean("send_file")) {

                    // success response:
                    // {
                    //      "success": true,
                    //      "send_file": true,
                    //      "uploaded_chunks": [ ... list of strings ... ]
                    // }
                    JSONArray jsonArrayUploadedChunks = httpResult.getJSONArray("uploaded_chunks");
                    String[] uploadedChunks = new String[jsonArrayUploadedChunks.length()];
                    for (int i = 0; i < jsonArrayUploadedChunks.length(); i++) {
                        uploadedChunks[i] = jsonArrayUploadedChunks.getString(i);
                    }

                    return uploadedChunks;
                }

                return null;
            }
        } catch (JSONException e) {
            throw new Exception("Error parsing JSON for HeapDump request", e);
        }

        return null;
    }

    /**
     * Gets the flag indicating if NorleNor server allows uploading
     * Heap Dump files for the current user instance.
     *
     * @return True if the server allows uploading of Heap Dump files,
     * false otherwise.
     * @throws Exception
     */
    @Nullable
    public boolean getHeapDumpUploadingAuthorization()
            throws Exception {

        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            return false;
        }

        // The same request as the progress query, but with no date.
        HTTPHeapDump httpHeapDump =
                new HTTPHeapDump(this.apiMode, this.urlManager.getHeapDumpUrl(), null);

        // HTTP request
        HTTPResponse.JSON httpHeapDumpResponse = (HTTPResponse.JSON) this.httpRequester.send(httpHeapDump);
        if (httpHeapDumpResponse == null) {
            throw new Exception("HTTPRequester.send() for HeapDump request returned a null HTTPResponse");
        }

        // JSON parsing
        JSONObject httpResult = httpHeapDumpResponse.getResult();
        if (httpResult == null) {
            throw new Exception("HTTPResponse.getResult() for HeapDump request returned a null JSONObject");
        }
        try {
            // A false success returns false, and a missing send_file throws.
            if (httpResult.getBoolean("success")) {

                // success response:
                // {
                //      "success": true,
                //      "send_file": true
                // }
                return httpResult.getBoolean("send_file");
            }
        } catch (JSONException e) {
            throw new Exception("Error parsing JSON for HeapDump request", e);
        }

        return false;
    }

    public int getSessionByteSize(Session session) {
        // Counts encoded bytes, not characters. Android's default charset is UTF-8, so "é" counts
        // as 2.
        return HTTPLogs.sessionToJSON(session).toString().getBytes().length;
    }

    /**
     * Get the session id
     *
     * @param session the session receiving the id
     * @return true if the session id was retrieved or the api key is not ok, false otherwise
     */
    public boolean getSessionId(Session session) {
        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            // A key that is not ok returns true with no session id set, so callers see no failure.
            return true;
        }

        HTTPSession httpSession = new HTTPSession(this.apiMode, session, this.urlManager.getSessionIdUrl());
        HTTPResponse.JSON response = (HTTPResponse.JSON) this.httpRequester.send(httpSession);

        if (response != null) {
            JSONObject result = response.getResult();

            if (result != null) {
                try {
                    boolean success = result.getBoolean("success");

                    try {
                        // Checked whatever success says: errorCode 1 marks the key INVALID. A
                        // missing errorCode is normal.
                        if (result.getInt("errorCode") == 1) {
                            Configuration.setApiKeyStatus(Configuration.ApiKeyStatus.INVALID);
                            logger.e("Could not get session Id because api key is invalid.");
                        }
                    } catch (JSONException e) {
                        // ignored, the error code may be missing
                    }

                    if (success) {
                        // With success true, a missing result or sessionId is caught below and the
                        // method returns false.
                        JSONObject sessionResult = result.getJSONObject("result");
                        session.setSessionId(sessionResult.getString("sessionId"));
                    }

                    return success;
                } catch (JSONException e) {
                    logger.e("Cannot read JSON for SessionId request", e);
                }
            }
        }

        return false;
    }

    /**
     * Return the byte size of the HTTP sessions request after they have been converted to JSON.
     */
    public int getSessionsByteSize(List<Session> sessions) {
        return HTTPLogs.sessionsToJSON(sessions).toString().getBytes().length;
    }

    /**
     * Logs campaign template error and associate with the corresponding campaign
     *
     * @param identifier campaign identifier concerned
     * @param errorMessage error message to log
     */
    public void logCampaignError(String identifier, String errorMessage) {
        if (this.mLogManager != null) {
            this.mLogManager.logCampaignError(identifier, errorMessage);
        } else {
            logger.e("Unable to send the FALogNameCampaignError (" + errorMessage + ") because logManager is null");
        }
    }

    /**
     * Send a registration token to the server
     */
    public JSONObject registerDevice(String registration_token) {

        // Unlike the other requests, this one is sent whatever the api key status. Null means no
        // response.
        HTTPDevice.Register httpCampaign =
                new HTTPDevice.Register(this.apiMode,
                        registration_token,
                        this.urlManager.getDeviceRegistrationURL());

        HTTPResponse.JSON response = (HTTPResponse.JSON) this.httpRequester.send(httpCampaign);

        if (response != null) {
            return response.getResult();
        } else {
            return null;
        }
    }

    /**
     * Send the sessions logs to the server
     *
     * @return true if all logs are sent successfully, false otherwise
     */
    public boolean sendLogsToServer(List<Session> sessions) {
        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            // A key that is not ok returns true, the same as a sent batch.
            return true;
        }

        // An empty list sends no request and counts as sent.
        if (sessions.size() == 0) {
            logger.d("No session to send, skipping");
            return true;
        }

        HTTPLogs httpLogs = new HTTPLogs(this.apiMode, sessions, this.urlManager.getSendLogsUrl());
        HTTPResponse.JSON response = (HTTPResponse.JSON) this.httpRequester.send(httpLogs);

        if (response != null) {
            JSONObject result = response.getResult();

            if (result != null) {
                try {
                    return result.getBoolean("success");
                } catch (JSONException e) {
                    logger.d("Cannot read JSON for SessionId request " + e);
                }
            }
        }

        return false;
    }

    /**
     * Send the push notification token to the server
     */
    public boolean sendNotificationToken(
            @NonNull String notificationToken,
            boolean isForInstance,
            @NonNull PushType pushType
    ) {
        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            // As with the logs, a key that is not ok returns true without a request.
            return true;
        }

        HTTPPushNotification httpPushNotification = new HTTPPushNotification(
                this.apiMode,
                notificationToken,
                isForInstance,
                this.urlManager.getNotificationsUrl(),
                pushType);

        // HTTP request
        HTTPResponse.JSON response = (HTTPResponse.JSON) this.httpRequester.send(httpPushNotification);

        if (response != null) {
            JSONObject result = response.getResult();
            try {
                if (result != null) {
                    return result.getBoolean("success");
                }
            } catch (JSONException e) {
                logger.e("Cannot read JSON result for Notification token", e);
            }
        }

        return false;
    }

    /**
     * Set LogManager for logging errors
     *
     * @param logManager the log manager
     */
    public void setLogManager(LogManager logManager) {
        this.mLogManager = logManager;
    }

    /**
     * Upload the attribute to the server
     *
     * @param attributes    list of variable to upload
     * @param viewIdentifer the view where the variable was modified
     */
    public boolean upload(List<FAAttribute> attributes, String viewIdentifer) {

        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            // As with the logs, a key that is not ok returns true without a request.
            return true;
        }

        HTTPAttribute httpAttribute = new HTTPAttribute(this.apiMode, attributes,
                this.urlManager.getUploadAttributeUrl(),
                viewIdentifer);
        HTTPResponse.JSON jsonResponse = (HTTPResponse.JSON) this.httpRequester.send(httpAttribute);

        //handle the responses of the server
        if (jsonResponse != null) {
            JSONObject responses = jsonResponse.getResult();

            try {
                if (responses != null) {
                    return responses.getBoolean("success");
                }
            } catch (Exception e) {
                logger.e("Cannot read attributes upload responses : " + responses.toString());
            }
        }

        return false;
    }

    /**
     * Uploads a heap dump chunk to NorleNor.
     *
     * @param heapDumpDateTime The parent heap dump file date/time.
     * @param file             The file to upload.
     * @param heapDumpToken    The token of the heap dump files.
     * @return True if the remote server receives the chunk successfully, false otherwise.
     * @throws Exception
     */
    @Nullable
    public boolean uploadHeapDumpChunk(
            Date heapDumpDateTime,
            File file,
            String heapDumpToken
    ) throws Exception {
        // can't send request if api key not ok
        if (!Configuration.isApiKeyOk()) {
            // A key that is not ok returns false without a request. A missing response, result or
            // success field throws.
            return false;
        }

        HTTPHeapDumpChunk httpHeapDumpChunk =
                new HTTPHeapDumpChunk(this.apiMode, this.urlManager.getHeapDumpUrl(), heapDumpDateTime, heapDumpToken, file);
        HTTPResponse.JSON httpHeapDumpChunkResponse = (HTTPResponse.JSON) this.httpRequester.send(httpHeapDumpChunk);
        if (httpHeapDumpChunkResponse == null) {
            throw new Exception("HTTPRequester.send() for HeapDumpChunk request returned a null HTTPResponse"
                    + " (" + file.getAbsolutePath() + ")");
        }
        JSONObject httpHeapDumpChunkResult = httpHeapDumpChunkResponse.getResult();
        if (httpHeapDumpChunkResult == null) {
            throw new Exception("HTTPResponse.getResult() for HeapDumpChunk request returned a null JSONObject"
                    + " (" + file.getAbsolutePath() + ")");
        }
        try {
            return httpHeapDumpChunkResult.getBoolean("success");
        } catch (JSONException e) {
            throw new Exception("Error parsing JSON for HeapDumpChunk request", e);
        }
    }
}
