/*
 * StubServer: the stand-in for the app's backend (its own servers can't be had). It answers the calls the app makes
 * (/ajax/<Name>.php for the main and read hosts, the download endpoints and the payment / add-card pages) from data
 * held in memory, seeded at each start from stubs/server/data.json (or the file named by -Dstubserver.data).
 * Plain JDK HTTP server plus Gson. Start: java -cp ... stubserver.StubServer [port]; in-process: StubServer.start(0).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** Calls whose answer carries "status" instead of "result". */
    private static final Set<String> STATUS_CALLS = Set.of("AppHomeAddUser", "AppSettingsAddAccesCodClient", "AppSettingsGetInfoCodClient");
    /** Calls that answer file bytes, and HTTP 401 for a bad session. */
    private static final Set<String> DOWNLOADS = Set.of("AppDownloadAvizierDoc", "AppDownloadDocumenteDoc", "AppDownloadAttach");
    private static final Pattern CALL = Pattern.compile("/ajax/(\\w+)\\.php");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Api.Handler> calls = new HashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountApi.register(calls, store);
        HomeApi.register(calls, store);
        MoneyApi.register(calls, store);
        DocsApi.register(calls, store);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with data freshly read from the data file. */
    public static StubServer start(int port) {
        try {
            Store store = Store.load(Paths.get(System.getProperty("stubserver.data", "stubs/server/data.json")));
            StubServer server = new StubServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0), store);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Matcher m = CALL.matcher(ex.getRequestURI().getPath());
            Api.Handler handler = m.matches() ? calls.get(m.group(1)) : null;
            if (handler == null) {
                send(ex, new Api.Reply(404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            String name = m.group(1);
            Api.Req req = parse(ex);
            Object out;
            try {
                synchronized (store) {
                    out = handler.handle(req);
                }
            } catch (Api.Fail f) {
                if (DOWNLOADS.contains(name)) {
                    out = f.code.equals("nologin") ? new Api.Reply(401, "text/plain; charset=utf-8", "Unauthorized".getBytes(StandardCharsets.UTF_8))
                            : new Api.Reply(404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    // request_id is echoed on failures too: the app drops answers carrying another request's id
                    out = req.s("request_id").isEmpty() ? Api.obj(STATUS_CALLS.contains(name) ? "status" : "result", f.code)
                            : Api.obj("result", f.code, "request_id", req.l("request_id"));
                }
            }
            send(ex, out instanceof Api.Reply ? (Api.Reply) out
                    : new Api.Reply(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, new Api.Reply(200, "application/json; charset=utf-8", "{\"result\":\"nok\"}".getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Api.Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        ex.sendResponseHeaders(reply.status, reply.data.length == 0 ? -1 : reply.data.length);
        if (reply.data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.data);
            }
        }
    }

    // ---- request parsing: query string, form body, JSON body, multipart ----

    private static Api.Req parse(HttpExchange ex) throws IOException {
        Api.Req r = new Api.Req();
        r.method = ex.getRequestMethod();
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return r;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) {
                multipart(body, b.group(1), r);
            }
        } else if (lower.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                r.json = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.p.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Api.Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Api.Part part = new Api.Part();
            part.data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String fileName = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (fileName != null) {
                part.fileName = fileName;
                r.files.add(part);
            } else {
                r.p.putIfAbsent(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
