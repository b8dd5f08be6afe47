/*
 * Maps a session id to its metadata files under the root directory, and parses user data from a
 * JSON string.
 */
package com.google.firebase.crashlytics.internal.common;

import androidx.annotation.NonNull;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SessionMarker;
import unnamed.TextUtil;

public class x {

  public static final Charset b = Charset.forName("UTF-8");
  public final File a;

  public x(File rootDirectory) {
    this.a = rootDirectory;
  }

  /**
   * Malformed JSON throws JSONException. A missing or JSON-null userId becomes null before it is
   * passed to normalize.
   */
  public static SessionMarker c(String jsonString)
      throws JSONException {
    final JSONObject json = new JSONObject(jsonString);

    final SessionMarker userInfo =
        new SessionMarker();

    final String oldKeyUserId = json.isNull("userId") ? null : json.optString("userId", null);
    userInfo.userId = SessionMarker.normalize(oldKeyUserId);

    return userInfo;
  }

  @NonNull
  public File a(String sessionId) {
    // The name is sessionId, "keys" and ".meta" joined by TextUtil.concat, placed directly in the
    // root directory; b uses "user" instead.
    return new File(a, TextUtil.concat(sessionId, "keys", ".meta"));
  }

  @NonNull
  public File b(String sessionId) {
    return new File(a, TextUtil.concat(sessionId, "user", ".meta"));
  }

}
