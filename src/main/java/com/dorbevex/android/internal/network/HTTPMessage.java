/*
 * Describes one outgoing HTTP request (method, URL, headers and an optional body) and turns it
 * into an opened HttpURLConnection. createRequest wraps the connection with Firebase Performance
 * instrumentation, applies the configured connect timeout, the method name and every header entry,
 * then writes the body: the JSON text for a POST, or the raw file bytes for a PUT. It does not
 * connect or read the response; the caller does that on the returned connection. equals compares
 * messages through toString, which covers the URL plus the POST JSON or PUT file but not the
 * headers.
 */
package com.dorbevex.android.internal.network;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.Ln;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

public class HTTPMessage {

    private final Ln logger = new Ln(getClass());

    private HTTPHeader header;
    private HTTPMethod method;
    private URL url;
    private HTTPBody body;
    /**
     * Holds the connection from the last createRequest call; getOutputStream reads it, so it must
     * be set before that is called.
     */
    private HttpURLConnection mRequest;

    public HTTPMessage(HTTPMethod method, URL url, HTTPHeader header, HTTPBody body) {
        this.method = method;
        this.url = url;
        this.header = header;
        this.body = body;
    }

    /**
     * Builds the headers from the API mode instead of taking a ready-made HTTPHeader.
     */
    public HTTPMessage(NorleNor.ApiMode apiMode, HTTPMethod method, URL url, HTTPBody body) {
        this.method = method;
        this.url = url;
        this.header = new HTTPHeader(apiMode);
        this.body = body;
    }

    @Nullable
    public HttpURLConnection createRequest() {
        OutputStream outputStream = null;
        // Reset so that if opening the connection throws, null is returned rather than a
        // connection left over from an earlier call.
        mRequest = null;
        try {
            mRequest = (HttpURLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());
            mRequest.setConnectTimeout(Configuration.getRequestTimeout());
            mRequest.setRequestMethod(this.method.toString());

            for (Map.Entry<String, String> entry : this.header.get().entrySet()) {
                mRequest.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // A POST without JSON, a PUT without a file, or any other method writes no body, and
            // setDoOutput is switched on only when a body is written.
            if (this.method.equals(HTTPMethod.POST) && body.getJson() != null) {
                mRequest.setDoOutput(true);
                outputStream = getOutputStream();
                outputStream.write(body.getJson().toString().getBytes());
                outputStream.flush();
            } else if (this.method.equals(HTTPMethod.PUT) && body.getFile() != null) {
                mRequest.setDoOutput(true);
                outputStream = getOutputStream();
                FileInputStream fileInputStream = new FileInputStream(body.getFile());
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                // Copies the file in chunks of up to 1 MiB (1,048,576 bytes), so the file is never
                // loaded into memory whole.
                byte[] buffer = new byte[1024 * 1024];
                int read;
                while ((read = bufferedInputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, read);
                }
                bufferedInputStream.close();
                fileInputStream.close();
            }
        } catch (IOException e) {
            // Errors are only logged; the method still returns mRequest, which may be null or a
            // connection whose body was not fully written.
            if (e instanceof ProtocolException) {
                logger.e("Invalid HTTP protocol ");
            } else {
                logger.e("Cannot open connection", e);
            }
        } finally {
            // Closing here covers both the success and the failure path.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return mRequest;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HTTPMessage)) {
            return false;
        }
        HTTPMessage msgObj = (HTTPMessage) obj;
        // Because equality rests on toString, two messages that differ only in headers are equal.
        return toString().equals(msgObj.toString());
    }

    public HTTPBody getBody() {
        return body;
    }

    public HTTPHeader getHeader() {
        return header;
    }

    public HTTPMethod getMethod() {
        return method;
    }

    @VisibleForTesting
    public OutputStream getOutputStream() throws IOException {
        return mRequest.getOutputStream();
    }

    public URL getUrl() {
        return url;
    }

    /**
     * Leaves out the headers.
     *
     * @return String used by {@link #equals(Object)} to compare {@link HTTPMessage}s
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        // Example: a POST to a URL with body {"a":1} gives the URL text followed by {"a":1}; a GET
        // gives just the URL.
        if (method.equals(HTTPMethod.POST)) {
            stringBuilder.append(body.getJson());
        }
        if (method.equals(HTTPMethod.PUT)) {
            stringBuilder.append(body.getFile());
        }
        return stringBuilder.toString();
    }
}
