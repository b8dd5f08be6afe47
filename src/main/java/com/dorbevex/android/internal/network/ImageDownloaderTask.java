/*
 * Downloads an image in the background and decodes it into a Bitmap, refusing images larger than
 * maximumSize bytes. doInBackground opens a connection with Firebase Performance instrumentation
 * and reads the whole body into memory only on a 200 status. It then checks the byte length
 * against the limit and decodes only when the image fits. Any other status, an oversized body, a
 * failed decode or an exception gives a null result. The stream and connection are released in the
 * finally block, and onPostExecute only passes the bitmap on to the base class.
 */
package com.dorbevex.android.internal.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dorbevex.android.internal.utils.Ln;
import com.google.android.gms.common.util.IOUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloaderTask extends AsyncTask<Void, Void, Bitmap> {

    private final Ln logger = new Ln(getClass());

    private String url;
    /**
     * Limit in bytes, compared with the raw downloaded length rather than the decoded bitmap size.
     */
    private Integer maximumSize;

    public ImageDownloaderTask(String url, Integer maximumSize) {
        this.url = url;
        this.maximumSize = maximumSize;
    }

    public Integer getMaximumSize() {
        return maximumSize;
    }

    public String getUrl() {
        return url;
    }

    public void setMaximumSize(Integer maximumSize) {
        this.maximumSize = maximumSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        URL mImgUrl;
        Bitmap bitmap = null;
        InputStream in = null;
        HttpURLConnection httpURLConnection = null;
        try {
            mImgUrl = new URL(url);
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(mImgUrl.openConnection());
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                in = httpURLConnection.getInputStream();
                byte[] imgArray = IOUtils.toByteArray(in);
                // Example: with maximumSize 500000, a 600000-byte download is logged and
                // discarded, so the result is null.
                if (imgArray.length > maximumSize) {
                    logger.d("Image size is greater than the allowed specifications. Actual Image Size  : " + imgArray.length + "B , Maximum Allowed Size : " + maximumSize + "B .");
                } else {
                    logger.d("Image size :" + imgArray.length + " B .");
                    bitmap = BitmapFactory.decodeByteArray(imgArray, 0, imgArray.length);
                }
            }

        } catch (Exception e) {
            logger.d("Error downloading image from " + url);
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
    }



}
