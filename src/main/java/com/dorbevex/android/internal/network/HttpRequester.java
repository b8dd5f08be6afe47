/*
 * Sends HTTPMessage requests and turns each reply into an HTTPResponse, retrying failures with a
 * growing wait. send logs the payload, calls request and checks the status. A -1 (no connection or
 * an exception) or any 4xx/5xx status leads to a sleep and another attempt; any other status ends
 * the loop. request opens the connection through HTTPMessage.createRequest and maps 4xx, 5xx and
 * 304 to a JSON response with no result. Otherwise it reads the body into a file for
 * HTTPCampaign.InAppTemplate messages, or into a JSONObject for all others, and disconnects
 * afterwards. Downloaded files go into a folder under the app's external cache directory.
 */
package com.dorbevex.android.internal.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.Ln;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HttpRequester {


    private static final Ln logger = new Ln(HttpRequester.class);

    private static final int BUFFER_SIZE = 65536;
    private static final String DOWNLOADS_FOLDER_NAME = "DownloadsNorleNor";

    // retry with a growing wait when sending to the server fails
    private static final int MAX_RETRY_REQUEST = Configuration.getRequestRetryCount();
    /**
     * The wait before retry n (counting from 1) is this step times n squared, capped at
     * MAX_WAIT_TIME_BETWEEN_RETRY.
     */
    private static final int STEP_WAIT_TIME_BETWEEN_RETRY = 1000 * 5;   // 5 seconds
    private static final int MAX_WAIT_TIME_BETWEEN_RETRY = 1000 * 60 * 5; // 5 minutes

    private final Context context;

    /**
     * Created lazily by getFileResult and rebuilt whenever it no longer exists as a directory.
     */
    private File downloadsDirectory = null;

    public HttpRequester(@NonNull Context context) {
        this.context = context;
    }

    @Nullable
    private File getFileResult(String fileName, HttpURLConnection connection) {

        File fileDestination = null;

        if (downloadsDirectory == null || !downloadsDirectory.isDirectory()) {
            downloadsDirectory = new File(context.getExternalCacheDir(), DOWNLOADS_FOLDER_NAME);
            logger.d("InApp template download directory : " + downloadsDirectory.getAbsolutePath());
            if (!downloadsDirectory.exists()) {
                if (!downloadsDirectory.mkdirs()) {
                    logger.e("Couldn't create InApp template directory. InApp template campaigns will not be displayed");
                }
            }
        }
        // If mkdirs failed, nothing is written and null is returned.
        if (downloadsDirectory.isDirectory()) {

            fileDestination = new File(downloadsDirectory, fileName);
            logger.d("File destination : " + fileDestination.getAbsolutePath());
            boolean result = false;
            try {
                // createNewFile returns false when the file already exists, and also leaves result
                // false when it throws. In those cases nothing is downloaded, yet the existing
                // path is still returned.
                result = fileDestination.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (result) {
                InputStream input = null;
                FileOutputStream output = null;
                try {
                    input = connection.getInputStream();
                    output = new FileOutputStream(fileDestination);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                    output.close();
                    input.close();
                    logger.d("Downloaded campaign file with success.");
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.d("Error in downloading campaign file:" + e.getMessage());
                    // A partly written file is removed and null is returned, so a truncated
                    // download is never handed back.
                    if (fileDestination.exists()) {
                        fileDestination.delete();
                    }
                    fileDestination = null;
                } finally {
                    // Closes the streams again in case the copy threw before the explicit closes.
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (input != null) {
                            input.close();
                        }
                    } catch (Exception e) {
                        logger.e(e.toString());
                    }
                }
            } else {
                // The file already exists on disk or some rights are not granted
                logger.e("Error in creating the file to the following destination : " + fileDestination.getAbsolutePath() + ". File already exists.");
            }
        }

        return fileDestination;
    }

    @NonNull
    private JSONObject getJSONResult(HttpURLConnection connection) {

        StringBuilder response = new StringBuilder(1024);
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            is = new BufferedInputStream(connection.getInputStream());
            isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);
            String line;
            // readLine drops line breaks, so the lines are joined without separators.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } catch (IOException e) {
            if (e instanceof SocketTimeoutException) {
                logger.e("Timeout raised from reading the result of the following request " + connection.getURL(), e);
            } else {
                logger.e("I/O error exception occurred.", e);
            }
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                logger.e(e.toString());
            }
        }

        // returns an empty object when the response can't be parsed
        JSONObject jsonObject;
        // A body left empty or partial by an I/O error ends up here too, so the method never
        // returns null.
        try {
            jsonObject = new JSONObject(new JSONTokener(response.toString()));
        } catch (JSONException e) {
            logger.e("Failed to parse the server response for the following request " + connection.getURL(), e);
            jsonObject = new JSONObject();
        }

        return jsonObject;
    }

    @NonNull
    private HTTPResponse request(HTTPMessage httpMessage) {
        HttpURLConnection connection = httpMessage.createRequest();
        HTTPResponse httpResponse;

        // createRequest returned null, so the -1 status makes send retry.
        if (connection == null) {
            httpResponse = new HTTPResponse();
            logger.e("Error occurred connecting to server.");
        } else {
            try {
                connection.connect();

                int responseCode = connection.getResponseCode();
                // Example: 404 / 100 = 4 and 503 / 100 = 5, both errors; 304 is checked on its own
                // because 304 / 100 = 3.
                int mainResponseCode = responseCode / 100;

                // handle client and server errors and 304
                if ((mainResponseCode == 5 || mainResponseCode == 4) || responseCode == 304) {
                    httpResponse = new HTTPResponse.JSON(responseCode, null);
                } else {
                    // Only in-app template downloads are saved to a file, named after the campaign
                    // identifier; every other message is parsed as JSON.
                    if (httpMessage instanceof HTTPCampaign.InAppTemplate) {
                        File tempFile = getFileResult(((HTTPCampaign.InAppTemplate) httpMessage).getCampaign().getIdentifier(), connection);
                        httpResponse = new HTTPResponse.File(responseCode, tempFile);
                    }else {
                        JSONObject jsonObject = getJSONResult(connection);
                        httpResponse = new HTTPResponse.JSON(responseCode, jsonObject);
                    }
                }
            } catch (Exception e) { // IOException | RuntimeException
                httpResponse = new HTTPResponse();
                logger.e("Error occurred connecting to server.", e);
            }
        }

        // Disconnects on both the success and the failure path.
        if (connection != null) {
            connection.disconnect();
        }
        return httpResponse;
    }

    /**
     * Send http request to server
     *
     * @param httpMessage to send to server
     * @return {@link HTTPResponse} object from server (full with HTTP code and a json result)
     * the HTTP code will be the same as returned by server; null when every attempt failed,
     * the wait was interrupted or no response was received
     */
    @Nullable
    @VisibleForTesting
    public HTTPResponse send(HTTPMessage httpMessage) {

        // If MAX_RETRY_REQUEST is zero or less, the loop never runs and null is returned.
        for (int i = 0; i < MAX_RETRY_REQUEST; ++i) {

            URL url = httpMessage.getUrl();
            logger.d("[" + url + "] Launch request " + i);
            if (httpMessage.getMethod().equals(HTTPMethod.POST)) {
                JSONObject jsonObject = httpMessage.getBody().getJson();
                if (jsonObject != null) {
                    String formattedPayload;
                    try {
                        // Two-space pretty-printing is used only for the debug log; the body sent
                        // is unchanged.
                        formattedPayload = jsonObject.toString(2);
                    } catch (JSONException e) {
                        formattedPayload = jsonObject.toString();
                    }
                    logger.d("[" + url + "] Payload to send :\n" + formattedPayload);
                }
            }

            HTTPResponse httpResponse = request(httpMessage);

            int statusCode = httpResponse.getStatusCode();
            logger.d("[" + url + "] HTTP code status : " + statusCode);

            // Check the HTTP status code
            if (statusCode == HTTPResponse.STATUS_CODE_INTERNAL_PHONE_PROBLEM || (statusCode >= 400 && statusCode < 600)) {
                // Example: attempt i=0 waits 5 s, i=1 waits 20 s, i=2 waits 45 s; i=7 would be 320
                // s and is capped at 300 s.
                int currentTimeToWait = Math.min(STEP_WAIT_TIME_BETWEEN_RETRY * (i + 1) * (i + 1), MAX_WAIT_TIME_BETWEEN_RETRY);

                logger.d("[" + httpMessage.getUrl() + "] Request attempt n°" + i + " failed. Will retry in " + currentTimeToWait * 1.0 / 1000 + " seconds");

                try {
                    // Blocks the calling thread for the whole wait.
                    Thread.sleep(currentTimeToWait);
                } catch (InterruptedException e) {
                    logger.e("Exception while waiting for next retry", e);
                    // An interrupted wait abandons the remaining attempts.
                    return null;
                }
            } else {
                // Reached for any status other than -1 and 400–599, including 304. Its null result
                // makes send return null without retrying.
                Object response = httpResponse.getResponse();
                if (response != null) {
                    String responseToString;
                    try {
                        // File results are not JSONObjects, so they fall to the catch and are
                        // logged through their toString.
                        if (!(response instanceof JSONObject)) {
                            throw new JSONException("Response is not a JSON object");
                        }
                        responseToString = ((JSONObject) response).toString(2);
                    } catch (JSONException e) {
                        responseToString = response.toString();
                    }
                    logger.d("[" + httpMessage.getUrl() + "] Response received :\n" + responseToString);
                    return httpResponse;
                } else {
                    logger.d("[" + httpMessage.getUrl() + "] No response received");
                    return null;
                }
            }
        }

        return null;
    }
}
