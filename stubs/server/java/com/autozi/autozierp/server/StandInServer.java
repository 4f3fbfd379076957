package com.autozi.autozierp.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend servers (the business, mall and jyj servers that the Retrofit
 * clients and the loopj AsyncHttpHelper call), which can't be had. Used by the start and the tests,
 * not by the app: it listens on 127.0.0.1 on a free port and answers each path with the JSON of
 * the data file data/&lt;path&gt;.json (the whole body, in the envelope the code parses), an unknown
 * path with the plain success envelope and empty data. It records every request. It keeps what the
 * app posts: ${name} in a data file becomes the request's own parameter of that name, else the
 * value last posted under it (a login's name, an order's note), else ""; a line that starts with
 * "?" stays only once one of its ${name}s has a value, and one that starts with "?name=value "
 * only when the request's name has that value (the areas under a parentAreaId).
 * The data folder is stubs/server/data, or the one the system property server.data names.
 * Its payment queries (mAutozi/pay/getPayResult.mpi, api/jyj/order/yeePayQuery) answer unpaid; a
 * test sets paid by answerFrom(a folder of its own data), whose files come before the data folder's.
 */
public class StandInServer {

    public static final String DATA_PROPERTY = "server.data";

    /** The answer to an unknown path: status "0000" (success) and empty data. */
    public static final String EMPTY = "{\"status\":{\"code\":\"0000\",\"msg\":\"成功\"},\"data\":{}}";

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([A-Za-z0-9_.]+)\\}");

    /** A data line "?name=value rest": rest stays only when the request's name is that value. */
    private static final Pattern CONDITION = Pattern.compile("\\s*\\?([A-Za-z0-9_.]+)=(\\S*) (.*)");

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        /** Form fields, multipart parts (a file part gives its file name), or "body" for other content. */
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> query, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + (params.isEmpty() ? "" : " " + params);
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final File data;
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, String> kept = new HashMap<>();
    private File first;

    private StandInServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port, reading the data folder named by server.data. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer(new File(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
        s.server.start();
        return s;
    }

    /** The base URL to give the app's server setting, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers each path from this folder where it holds the path's file (for tests only). */
    public synchronized void answerFrom(File folder) {
        first = folder;
    }

    /** The requests so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The target as sent: a client that joins a base URL and a path may send "//x/y", which
        // URI would read as a host.
        String target = exchange.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/"), StandardCharsets.UTF_8);
        Map<String, String> query = new LinkedHashMap<>();
        parseForm(q < 0 ? null : target.substring(q + 1), query);
        Map<String, String> params = new LinkedHashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params);
        } else if (body.length > 0) {
            params.put("body", new String(body, StandardCharsets.UTF_8));
        }

        String answer;
        synchronized (this) {
            requests.add(new Request(exchange.getRequestMethod(), path, query, params));
            if ("POST".equals(exchange.getRequestMethod())) {
                kept.putAll(params);
            }
            File file = new File(first, path.substring(1) + ".json");
            file = first != null && file.isFile() ? file : new File(data, path.substring(1) + ".json");
            answer = file.isFile() ? fill(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), query, params) : EMPTY;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String fill(String json, Map<String, String> query, Map<String, String> params) {
        // A line that starts with "?" stays only once one of its ${name}s has a value (a list
        // then shows what the app added to it).
        StringBuilder lines = new StringBuilder();
        for (String line : json.split("\n", -1)) {
            Matcher c = CONDITION.matcher(line);
            if (c.matches()) {
                if (!value(c.group(1), query, params).equals(c.group(2))) {
                    continue;
                }
                line = c.group(3);
            } else if (line.trim().startsWith("?")) {
                boolean set = false;
                for (Matcher p = PLACEHOLDER.matcher(line); p.find(); ) {
                    set |= !value(p.group(1), query, params).isEmpty();
                }
                if (!set) {
                    continue;
                }
                line = line.replaceFirst("\\?", "");
            }
            lines.append(line).append('\n');
        }
        Matcher m = PLACEHOLDER.matcher(lines);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = value(m.group(1), query, params);
            String escaped = value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "");
            m.appendReplacement(sb, Matcher.quoteReplacement(escaped));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private String value(String name, Map<String, String> query, Map<String, String> params) {
        return params.containsKey(name) ? params.get(name)
                : query.containsKey(name) ? query.get(name) : kept.getOrDefault(name, "");
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        // ISO-8859-1 keeps every byte, so a text part can be decoded as UTF-8 afterwards.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            into.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
