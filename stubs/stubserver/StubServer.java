/*
 * Stand-in for the app's own servers, which can't be had here: the content gateway (ADA), the
 * match-day data host, the sign-in server (IDM), the ticketing API and the club web site's country
 * info (api/cf/country_info, where the test host points the web site's address). A small HTTP
 * server on a localhost port that answers each endpoint the app calls from the JSON files under
 * stubs/data.
 *
 * A request for PATH?k=v is answered from the first of these that exists, in each data folder in
 * turn: PATH/v.json for the first query value that names a file (by id, category, team, language,
 * ...), then PATH.json (PATH itself when it names a .json file, as the match-day host's files
 * do); PATH/byurl?url=U takes the item beside it whose web page (content:webpage) is U. A JSON
 * array, or the items of a content list page (with its link to the next page), is then cut
 * to the page that page (counted from 1)/pageSize (or offset/limit) ask for.
 * Anything else is 404; a path that a test took down is 503. A time written {now+M} or {now-M} in a
 * file (M minutes from the request, UTC) is answered as that time, yyyy-MM-ddTHH:mm:ss: a game
 * under way stays under way. The same answers come over https on a second port (certificate in
 * localhost.p12, which the test JVM trusts), where the sign-in server's part (SignInServer) and
 * the ticketing API's (TicketingServer, under ticketing/) are.
 * Beside it runs the realtime service's stand-in (RealtimeServer) on a port of its own.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    private static final Pattern NOW = Pattern.compile("\\{now([+-]\\d+)}");

    private final HttpServer server;
    private final HttpsServer secureServer;
    private final SignInServer signIn;
    private final TicketingServer ticketing;
    private final List<Path> dataFolders;
    private final List<String> requests = new ArrayList<>();
    private final List<String> hosts = new ArrayList<>();
    private final Set<String> down = ConcurrentHashMap.newKeySet();
    /** The https port of the last server, taken again where free: the app keeps the sign-in address it reads once, in an object that outlives a test. */
    private static int lastSecurePort;
    private final RealtimeServer realtime;

    /** Starts on a free localhost port; data folders are searched in the given order. */
    public StubServer(Path... dataFolders) throws IOException {
        this.dataFolders = List.of(dataFolders);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        secureServer = HttpsServer.create();
        lastSecurePort = bind(secureServer, lastSecurePort);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        secureServer.createContext("/", this::handle);
        secureServer.start();
        signIn = new SignInServer(this.dataFolders, secureUrl());
        ticketing = new TicketingServer(this.dataFolders);
        realtime = new RealtimeServer(this.dataFolders);
    }

    private static int bind(HttpServer server, int port) throws IOException {
        try {
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException taken) {
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        return server.getAddress().getPort();
    }

    private static SSLContext sslContext() throws IOException {
        try (var in = Files.newInputStream(defaultData().resolveSibling("stubserver/localhost.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubserver".toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "stubserver".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The data that ships with the stubs: stubs/data below the project folder. */
    public static Path defaultData() {
        return Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The https address of the same answers, and of the sign-in server. */
    public String secureUrl() {
        return "https://127.0.0.1:" + secureServer.getAddress().getPort() + "/";
    }

    /** Sets a current City+ subscription for the user {@code id} on the subscriptions server. */
    public void subscribe(String id) {
        signIn.subscribe(id);
    }

    /** Makes the sign-in server's access tokens last {@code seconds} from now on. */
    public void tokenLifetime(int seconds) {
        signIn.tokenLifetime(seconds);
    }

    /** The realtime service's stand-in, started with this server. */
    public RealtimeServer realtime() {
        return realtime;
    }

    /** The paths asked for so far, with their queries, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The Host header of each request (the name the app addressed this server by), oldest first. */
    public synchronized List<String> hosts() {
        return new ArrayList<>(hosts);
    }

    /** Answers each request for [path] with 503 while [isDown], as a server that is down does. */
    public void setDown(String path, boolean isDown) {
        if (isDown) {
            down.add(path);
        } else {
            down.remove(path);
        }
    }

    public void stop() {
        server.stop(0);
        secureServer.stop(0);
        realtime.shutdown();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // A path that starts with "//" (a base URL ending in "/" joined with "/path") reads as an authority.
        String authority = exchange.getRequestURI().getAuthority();
        String path = ((authority == null ? "" : authority) + exchange.getRequestURI().getPath()).replaceAll("^/+|/+$", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        synchronized (this) {
            requests.add(exchange.getRequestURI().toString());
            hosts.add(exchange.getRequestHeaders().getFirst("Host"));
        }
        if (SignInServer.answers(path)) {
            signIn.handle(exchange, path, query);
            return;
        }
        if (TicketingServer.answers(path) && !down.contains(path)) {
            ticketing.handle(exchange, path, query);
            return;
        }
        byte[] body = null;
        Path file = down.contains(path) ? null : find(path, query);
        if (file != null) {
            body = page(times(Files.readString(file)), query).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        if (body == null) {
            exchange.sendResponseHeaders(down.contains(path) ? 503 : 404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Path find(String path, Map<String, String> query) throws IOException {
        if (path.contains("..")) {
            return null;
        }
        for (Path folder : dataFolders) {
            // PATH/byurl?url=U: the item beside it whose web page (its content:webpage link) is U.
            Path items = folder.resolve(path).getParent();
            if (path.endsWith("/byurl") && query.containsKey("url") && Files.isDirectory(items)) {
                try (Stream<Path> files = Files.list(items)) {
                    Path item = files.filter(file -> query.get("url").equals(webPage(file))).findFirst().orElse(null);
                    if (item != null) {
                        return item;
                    }
                }
            }
            for (String value : query.values()) {
                Path selected = folder.resolve(path).resolve(value + ".json");
                if (!value.isEmpty() && !value.contains("/") && !value.contains("..") && Files.isRegularFile(selected)) {
                    return selected;
                }
            }
            Path whole = folder.resolve(path.endsWith(".json") ? path : path + ".json");
            if (Files.isRegularFile(whole)) {
                return whole;
            }
        }
        return null;
    }

    private static String webPage(Path file) {
        try {
            JsonElement links = JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("_links");
            JsonElement page = links == null ? null : links.getAsJsonObject().get("content:webpage");
            return page == null || !page.isJsonObject() ? null : page.getAsJsonObject().get("href").getAsString();
        } catch (IOException | RuntimeException notAnItem) {
            return null;
        }
    }

    static String times(String text) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        Matcher time = NOW.matcher(text);
        return time.replaceAll(match -> now.plusMinutes(Long.parseLong(match.group(1)))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
    }

    private static String page(String json, Map<String, String> query) {
        String size = query.getOrDefault("pageSize", query.get("limit"));
        if (size == null) {
            return json;
        }
        JsonElement element = JsonParser.parseString(json);
        JsonObject list = element.isJsonObject() && element.getAsJsonObject().has("_embedded") ? element.getAsJsonObject() : null;
        if (!element.isJsonArray() && list == null) {
            return json;
        }
        JsonArray all = list != null ? list.getAsJsonObject("_embedded").getAsJsonArray("items") : element.getAsJsonArray();
        int count = Integer.parseInt(size);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int from = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : (page - 1) * count;
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + count); i++) {
            part.add(all.get(i));
        }
        if (list == null) {
            return part.toString();
        }
        // A content list page (HAL): its items, and a link to the next page while more follow.
        list.getAsJsonObject("_embedded").add("items", part);
        JsonObject links = new JsonObject();
        if (from + count < all.size()) {
            JsonObject next = new JsonObject();
            next.addProperty("href", "?page=" + (page + 1));
            links.add("next", next);
        }
        list.add("_links", links);
        return list.toString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }
}
