// Stands in for the messaging SDK's server (com.dorbevex / com.norlenor), which can't be had: its ten
// endpoints on a free loopback port, in the SDK's own JSON, with real state (sessions, logs, tokens,
// attributes, GDPR requests, heap dump chunks, test devices). The SDK builds its host names from the
// configured domain (auth., <service_domain>., sor-<service_domain>., api.); useAsProxy() makes this
// server the JVM's HTTP proxy so those names reach it without any name lookup.
package stubs.dorbevex;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class DorbevexServer {

    /** Domain to give the SDK's Configuration (environmentDomain), with protocol "http". */
    public static final String DOMAIN = "dorbevex.test";
    /** The service domain that the deployment call hands out: logs etc. go to tok.DOMAIN. */
    public static final String SERVICE_DOMAIN = "tok";

    private final HttpServer server;
    private int sessionCount;

    /** What the SDK sent, one JSON body per request (query parameters under "query"). */
    public final List<JSONObject> deployments = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> sessions = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> tokens = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> attributes = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> gdprRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> testDevices = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> heapDumpChunks = Collections.synchronizedList(new ArrayList<>());
    public final List<String> hosts = Collections.synchronizedList(new ArrayList<>());

    /** Campaigns served by /api/campaigns, by identifier. */
    public final Map<String, JSONObject> campaigns = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Whether /api/heapdump asks the SDK for its heap dump. */
    public volatile boolean wantsHeapDump;

    private DorbevexServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static DorbevexServer start() throws IOException {
        DorbevexServer s = new DorbevexServer();
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Sends the JVM's plain-HTTP requests to other hosts (the SDK's) through this server. */
    public DorbevexServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** A classic in-app message shown as soon as the campaigns are loaded (no trigger). */
    public static JSONObject classicCampaign(String id, String title, String text) throws Exception {
        JSONObject contents = new JSONObject()
                .put("message_title", title)
                .put("message_contents", text)
                .put("dismiss_btn", "Fermer")
                .put("buttons", new JSONArray());
        return campaign(id, "classic", contents);
    }

    /** An HTML in-app message whose template zip this server serves. */
    public JSONObject templateCampaign(String id) throws Exception {
        return campaign(id, "faiatemplate",
                new JSONObject().put("url", "http://" + SERVICE_DOMAIN + "." + DOMAIN + "/templates/" + id + ".zip"));
    }

    private static JSONObject campaign(String id, String type, JSONObject contents) throws Exception {
        long now = System.currentTimeMillis() / 1000L;
        return new JSONObject()
                .put("identifier", id)
                .put("name", id)
                .put("type", type)
                .put("contents", contents)
                .put("start_date", now - 3600)
                .put("end_date", now + 86400)
                .put("delay", 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        hosts.add(host + path);
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.startsWith("/templates/")) {
                send(exchange, "application/zip", template());
                return;
            }
            JSONObject request = new JSONObject();
            if ("PUT".equals(exchange.getRequestMethod())) {
                request.put("size", body.length);
            } else if (body.length > 0) {
                request = new JSONObject(new String(body, StandardCharsets.UTF_8));
            }
            request.put("query", query(exchange.getRequestURI().getRawQuery()));
            JSONObject answer = new JSONObject().put("success", true);
            switch (path) {
                case "/api/deployment":
                    deployments.add(request);
                    answer.put("result", new JSONObject().put("countryCode", "FR").put("service_domain", SERVICE_DOMAIN));
                    break;
                case "/api/sessionId":
                    sessions.add(request);
                    synchronized (this) {
                        answer.put("result", new JSONObject().put("sessionId", "s" + (++sessionCount)));
                    }
                    break;
                case "/api/logs":
                    logs.add(request);
                    break;
                case "/api/campaigns":
                    JSONObject result = new JSONObject();
                    synchronized (campaigns) {
                        for (Map.Entry<String, JSONObject> entry : campaigns.entrySet()) {
                            result.put(entry.getKey(), entry.getValue());
                        }
                    }
                    answer.put("result", result);
                    break;
                case "/api/notification":
                    tokens.add(request);
                    break;
                case "/api/attribute_values":
                    attributes.add(request);
                    break;
                case "/api/gdpr/collect":
                case "/api/gdpr/erasure":
                    gdprRequests.add(request.put("path", path));
                    break;
                case "/api/heapdump":
                    if ("PUT".equals(exchange.getRequestMethod())) {
                        heapDumpChunks.add(request);
                    } else {
                        answer.put("send_file", wantsHeapDump);
                        JSONArray uploaded = new JSONArray();
                        synchronized (heapDumpChunks) {
                            for (JSONObject chunk : heapDumpChunks) {
                                uploaded.put(chunk.getJSONObject("query").optString("chunk"));
                            }
                        }
                        answer.put("uploaded_chunks", uploaded);
                    }
                    break;
                case "/api/user_test_devices/register_device_id":
                    testDevices.add(request);
                    answer.put("result", new JSONObject().put("device", new JSONObject().put("name", "Appareil de test")));
                    break;
                default:
                    answer = new JSONObject().put("success", false).put("error_message", "Inconnu : " + path);
            }
            send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, "application/json", ("{\"success\":false,\"error_message\":" + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject query(String rawQuery) throws Exception {
        JSONObject query = new JSONObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static byte[] template() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html><body><h1>Offre du jour</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
