/*
 * Fetches push tokens from Firebase and, when an HMS app id is configured, from HMS, and hands
 * each non-empty one to a RequestWorkerQueue for background registration. It also holds a current
 * token and push type, which arrive through setCurrentToken, and sends them with the opt-in status
 * through RequestManager. The fields mCurrentToken, mTokenSentDate, lastTokenSent and
 * mCurrentOptInStatus are shared by the query methods and the send path. isTokenRequestNeeded and
 * sendTokenRequest return true only after setCurrentToken has stored a non-null token.
 */
package com.dorbevex.android.internal.fcm;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.network.RequestManager;
import com.dorbevex.android.internal.push.PushType;
import com.dorbevex.android.internal.service.RequestWorkerQueue;
import com.dorbevex.android.internal.utils.Ln;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import java.util.Date;

import com.google.firebase.iid.InstanceIdResult;

public class TokenManager {
    /**
     * Opt-in status last seen. It is seeded from Configuration in the constructor, rechecked on
     * each isTokenRequestNeeded call, and sent along with the token.
     */
    private boolean mCurrentOptInStatus;
    private String mCurrentToken;
    /**
     * Null until sendTokenRequest succeeds, and set back to null when the opt-in status changes;
     * setCurrentToken leaves it as it is.
     */
    private Date mTokenSentDate;
    private PushType mPushType;

    private final Ln logger = new Ln(getClass());
    /**
     * Token from the last successful send, compared in isTokenNew.
     */
    private String lastTokenSent;

    private final Context context;
    private final RequestManager requestManager;

    public TokenManager(@NonNull Context context, @NonNull final RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
        this.mCurrentOptInStatus = Configuration.getPushAuthorization();
    }

    @Nullable
    private FirebaseInstanceId getFirebaseInstanceId() {
        FirebaseInstanceId firebaseInstanceId;
        try {
            firebaseInstanceId = FirebaseInstanceId.getInstance();
        } catch (IllegalStateException e) {
            logger.d("Firebase not initialized. No push notification system will be used.");
            firebaseInstanceId = null;
        }
        return firebaseInstanceId;
    }

    // GETTING THE TOKEN

    private void getHmsToken(@NonNull final String hmsAppId, @NonNull final RequestWorkerQueue requestWorkerQueue) {
        // The HMS token call runs on a new thread, so the caller does not wait for it;
        // registration happens on that thread too.
        new Thread() {
            @Override
            public void run() {
                try {
                    String pushToken = HmsInstanceId.getInstance(context).getToken(hmsAppId, "HCM");
                    registerPushTokenInBackground(pushToken, PushType.HMS, requestWorkerQueue, "Failed to retrieve current HMS token : ");
                } catch (ApiException e) {
                    // The failure is only logged, with no retry.
                    logger.e("Failed to retrieve current HMS token : ", e);
                }
            }
        }.start();
    }

    private boolean isFirebaseImplemented() {
        return getFirebaseInstanceId() != null;
    }

    // REGISTER PUSH TOKEN IN BACKGROUND
    private void registerPushTokenInBackground(@NonNull final String token, @NonNull PushType pushType, @NonNull final RequestWorkerQueue requestWorkerQueue, @NonNull final String errorPrefix) {
        // TextUtils.isEmpty is true for both null and "", so neither is queued; the caller's
        // prefix identifies the provider in the log.
        if (!TextUtils.isEmpty(token)) {
            requestWorkerQueue.registerPushTokenInBackground(token, pushType);
        } else {
            logger.e(errorPrefix + "token is empty");
        }
    }

    public boolean isTokenNew() {
        // Also true for a token never sent, because lastTokenSent starts null: current "a" with
        // nothing sent gives true, and a null current token gives false.
        return mCurrentToken != null && !mCurrentToken.equals(lastTokenSent);
    }

    public boolean isTokenRequestNeeded() {
        boolean pushOptIn = Configuration.getPushAuthorization();
        // A change in authorization, for example true to false, clears the sent date so the token
        // is reported again with the new status.
        if (mCurrentOptInStatus != pushOptIn) {
            mCurrentOptInStatus = pushOptIn;
            mTokenSentDate = null;
        }
        return mTokenSentDate == null && mCurrentToken != null;
    }

    /**
     * synchronized only serializes the start of the requests; both the Firebase task and the HMS
     * thread finish after this returns. Both providers can be queried in one call, and each result
     * is registered separately.
     */
    public synchronized void retrieveCurrentToken(@NonNull final RequestWorkerQueue requestWorkerQueue) {

        if (isFirebaseImplemented()) {
            if (Configuration.isGooglePlayServicesAvailable()) {
                Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
                task.continueWith(new Continuation<InstanceIdResult, Object>() {
                    @Override
                    public Object then(@NonNull Task<InstanceIdResult> task) {
                        // The isSuccessful check comes first because getResult on a failed Google
                        // Task throws instead of returning.
                        if (task.isSuccessful() && task.getResult() != null) {
                            final String firebaseToken = task.getResult().getToken();
                            registerPushTokenInBackground(firebaseToken, PushType.FCM, requestWorkerQueue, "Failed to retrieve current Firebase token : ");
                        } else {
                            logger.e("Failed to retrieve current Firebase token : " + (task.getException() != null ? task.getException().getMessage() : "no exception"));
                        }

                        // The continuation's return value is unused, so null is returned.
                        return null;
                    }
                });
            } else {
                logger.e("Failed to retrieve current Firebase token : Google Play Services not available.");
            }
        }
        // The HMS branch runs whatever happened with Firebase.
        String hmsAppId = Configuration.getHmsAppId();
        if (hmsAppId != null) {
            getHmsToken(hmsAppId, requestWorkerQueue);
        }
    }

    // SENDING TOKEN

    public boolean sendTokenRequest() {
        if (mCurrentToken == null) {
            return false;
        } else {
            boolean send = requestManager.sendNotificationToken(mCurrentToken, mCurrentOptInStatus, mPushType);
            // Date and last-sent token are recorded only on success, so after a failed send
            // isTokenRequestNeeded and isTokenNew still report true.
            if (send) {
                mTokenSentDate = new Date();
                this.lastTokenSent = mCurrentToken;
            }
            return send;
        }
    }

    // SETTING TOKEN

    public void setCurrentToken(@Nullable final String token, @NonNull PushType pushType) {
        // May be null, which makes sendTokenRequest return false without a request.
        mCurrentToken = token;
        mPushType = pushType;
    }
}
