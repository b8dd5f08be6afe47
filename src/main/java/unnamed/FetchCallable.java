/*
 * Runs one of three jobs, chosen by which constructor was used. It can download an image URL into
 * a Bitmap under a 1048576-byte cap, fetch the "firebase" entry from an instance registry, or read
 * a stored JSON file into a ConfigContainer. The source field holds the constructor argument, and
 * call() casts it back according to mode, so each constructor sets a mode that matches the type it
 * stores.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.internal.firebase_messaging.zzh;
import com.google.android.gms.internal.firebase_messaging.zzk;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FetchCallable implements Callable {
  public final Object source;
  // 0 downloads an image, 1 loads the "firebase" instance, 2 reads the stored configs
  public final int mode;

  public FetchCallable(ImageSource source) {
    this.mode = 0;
    this.source = source;
  }

  public FetchCallable(ConfigFile source) {
    this.mode = 2;
    this.source = source;
  }

  public FetchCallable(InstanceRegistry source) {
    this.mode = 1;
    this.source = source;
  }

  @Override
  public Object call() throws IOException  {
    // Any mode other than 0 or 1 falls to the default branch and reads a config file.
    switch (mode) {
      case 0:
        ImageSource imageSource = (ImageSource) source;
        String.valueOf(imageSource.url);
        URLConnection conn = imageSource.url.openConnection();
        // A declared length over the cap fails before any download; an unknown length, reported as
        // -1, passes here and is checked after reading.
        if (conn.getContentLength() > 1048576L) {
          throw new IOException("Content-Length exceeds max size of 1048576");
        }
        InputStream is = conn.getInputStream();
        byte[] b;
        try {
          imageSource.stream = is;
          // The limit passed here, 1048577, is one above the cap that is checked after the read.
          b = zzh.zza(zzh.zza(is, 1048577L));
        } catch (Throwable e) {
          // On a read failure the stream is closed, any close error is passed to zzk.zza along
          // with the original error, and the original is rethrown.
          if (is != null) {
            try {
              is.close();
            } catch (Throwable closeError) {
              zzk.zza(e, closeError);
            }
          }
          throw e;
        }
        if (is != null) {
          is.close();
        }

        if (Log.isLoggable("FirebaseMessaging", 2)) {
          int size = b.length;
          String.valueOf(imageSource.url);
        }

        // This second cap check covers bodies whose length header was missing.
        if (b.length > 1048576) {
          throw new IOException("Image exceeds max size of 1048576");
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        // decodeByteArray returns null for bytes it cannot decode, and that becomes an IOException
        // naming the URL.
        if (bitmap == null) {
          String url = String.valueOf(imageSource.url);
          StringBuilder message = (new StringBuilder(24 + url.length())).append(
              "Failed to decode image: ");
          throw new IOException(message.append(url).toString());
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          String.valueOf(imageSource.url);
        }
        return bitmap;
      case 1:
        return ((InstanceRegistry) source).get("firebase");
      default:
        ConfigFile configFile = (ConfigFile) source;
        // Locking on the ConfigFile stops two of these calls from reading the same file at once.
        synchronized (configFile) {
          FileInputStream inputStream = null;
          Object fetchedConfigs = null;
          try {
            inputStream = configFile.context.openFileInput(configFile.fileName);
            // The whole file is taken in one read of available() bytes and decoded as UTF-8 before
            // JSON parsing; other IOExceptions propagate after the stream is closed.
            int fileSize = inputStream.available();
            byte[] bytes = new byte[fileSize];
            inputStream.read(bytes, 0, fileSize);
            String fileText = new String(bytes, "UTF-8");
            JSONObject json = new JSONObject(fileText);
            fetchedConfigs = ConfigContainer.copyOf(json);
          } catch (JSONException | FileNotFoundException exception) {
            // a missing or malformed file yields null
          } finally {
            if (inputStream != null) {
              inputStream.close();
            }
          }
          return fetchedConfigs;
        }
    }
  }
}
