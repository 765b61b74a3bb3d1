/*
 * Stand-in for the ticketing API, which can't be had here: the endpoints the ticketing SDK calls
 * (app/api/EmeaApi.kt), under the stub server's "ticketing/" path, answered from the tenants'
 * files under ticketing/TENANT (tenant.json: the SDK's key and secret, the page size and the
 * profile of each sign-in user; configuration.json; captions/CULTURE.json; profiles/ID.json: the
 * profile's events with their tickets and its bound device).
 *
 * v1.0/sso/auth takes the ID token the sign-in server issued and answers an access token for the
 * user's profile; every other call names the tenant and profile in its path and carries that token.
 * Events are upcoming or past by their end, paged by the tenant's page size (at most
 * $maxpagesize) with a nextLink that the next request passes back as $fromLink. Binding, checking,
 * withdrawing a resale and recalling a distribution change the profile for the requests after.
 * Errors come as the API's envelope with the HTTP status in it: 401 for a wrong key or token, 404
 * for an unknown tenant, profile, event or ticket, 403 for a device other than the profile's.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TicketingServer {

    private static final Pattern PROFILE = Pattern.compile("([^/]+)/v1\\.0/profiles/([^/]+)/(.+)");
    private static final Pattern TENANT = Pattern.compile("([^/]+)/v1\\.0/(security/queryparameters|ui/captions/[^/]+)");

    private final List<Path> dataFolders;
    /** Each access token given, to its tenant and profile. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    /** Each profile asked for (TENANT/ID), as the requests so far have changed it. */
    private final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();

    TicketingServer(List<Path> dataFolders) {
        this.dataFolders = dataFolders;
    }

    /** Whether this part answers [path]. */
    static boolean answers(String path) {
        return path.startsWith("ticketing/");
    }

    synchronized void handle(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        String call = path.substring("ticketing/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (call.equals("v1.0/sso/auth")) {
            ssoAuth(exchange, query);
            return;
        }
        Matcher tenantCall = TENANT.matcher(call);
        Matcher profileCall = PROFILE.matcher(call);
        String tenant = tenantCall.matches() ? tenantCall.group(1) : profileCall.matches() ? profileCall.group(1) : null;
        JsonObject tenantData = tenant == null ? null : read(tenant + "/tenant.json");
        if (tenantData == null) {
            error(exchange, 404, "TenantNotFound", "No such tenant or endpoint.");
            return;
        }
        String[] token = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
        if (token == null || !token[0].equals(tenant)) {
            error(exchange, 401, "Unauthorized", "The access token is missing or not valid for this tenant.");
            return;
        }
        if (tenantCall.matches()) {
            String file = tenantCall.group(2).startsWith("security") ? "configuration.json" : "captions/" + call.substring(call.lastIndexOf('/') + 1) + ".json";
            JsonObject data = read(tenant + "/" + file);
            if (data == null) {
                error(exchange, 404, "NotFound", "No captions for this culture.");
            } else {
                ok(exchange, data);
            }
            return;
        }
        String profileId = profileCall.group(2);
        JsonObject profile = token[1].equals(profileId) ? profile(tenant, profileId) : null;
        if (profile == null) {
            error(exchange, 404, "ProfileNotFound", "No profile " + profileId + " for this user.");
            return;
        }
        String action = profileCall.group(3);
        if (action.equals("events")) {
            boolean past = "1".equals(query.get("getpastevents"));
            List<JsonObject> events = new ArrayList<>();
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
            for (JsonElement element : profile.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                LocalDateTime end = LocalDateTime.parse(event.get("eventDateUtc").getAsString()).plusMinutes(event.get("showMinutes").getAsInt());
                if (end.isBefore(now) == past) {
                    JsonObject answer = event.deepCopy();
                    answer.addProperty("numberOfTickets", event.getAsJsonArray("tickets").size());
                    if (!"true".equals(query.get("includeTickets"))) {
                        answer.remove("tickets");
                    }
                    events.add(answer);
                }
            }
            Comparator<JsonObject> byDate = Comparator.comparing(event -> event.get("eventDateUtc").getAsString());
            events.sort(past ? byDate.reversed() : byDate);
            ok(exchange, page("events", events, tenantData, query));
        } else if (action.matches("events/[^/]+/tickets")) {
            JsonObject event = event(profile, action.split("/")[1]);
            if (event == null) {
                error(exchange, 404, "EventNotFound", "No such event for this profile.");
                return;
            }
            List<JsonObject> tickets = new ArrayList<>();
            event.getAsJsonArray("tickets").forEach(ticket -> tickets.add(ticket.getAsJsonObject()));
            ok(exchange, page("tickets", tickets, tenantData, query));
        } else if (action.equals("verify-device-id")) {
            verifyDevice(exchange, tenant, profile, query.get("deviceId"), false);
        } else if (action.equals("verifyAndSaveDeviceIds")) {
            verifyDevice(exchange, tenant, profile, JsonParser.parseString(body).getAsJsonObject().get("deviceId").getAsString(), true);
        } else if (action.equals("tickets-on-resale") && exchange.getRequestMethod().equals("DELETE")) {
            JsonArray ids = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("TicketIds");
            boolean withdrawn = ids.size() > 0;
            for (JsonElement id : ids) {
                JsonObject info = ticketInfo(profile, id.getAsString());
                if (info == null || !info.get("isForResale").getAsBoolean()) {
                    withdrawn = false;
                    continue;
                }
                info.addProperty("isForResale", false);
                info.add("resaleStatus", JsonNull.INSTANCE);
                info.addProperty("canBeCancelledResale", false);
                for (String can : new String[] {"canBeForwarded", "canBePutOnResale", "canBeDistributed", "canBeDonated"}) {
                    info.addProperty(can, true);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", 200);
            answer.addProperty("data", withdrawn);
            send(exchange, 200, answer);
        } else if (action.equals("distribution") && exchange.getRequestMethod().equals("DELETE")) {
            JsonObject ticket = ticket(profile, String.valueOf(query.get("id")));
            if (ticket == null || !ticket.getAsJsonObject("ticketInfo").get("isDistributed").getAsBoolean()) {
                error(exchange, 404, "TicketNotFound", "No distributed ticket " + query.get("id") + " for this profile.");
                return;
            }
            JsonObject info = ticket.getAsJsonObject("ticketInfo");
            info.addProperty("isDistributed", false);
            info.addProperty("hasTicketHolder", false);
            info.addProperty("canBeRecalled", false);
            for (String can : new String[] {"canBeForwarded", "canBePutOnResale", "canBeDistributed", "canBeDonated"}) {
                info.addProperty(can, true);
            }
            for (JsonObject owner : new JsonObject[] {info, ticket.getAsJsonObject("printedTicketInfo")}) {
                owner.add("ownerName", profile.get("name"));
                owner.add("ownerCrmId", profile.get("crmId"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", 200);
            answer.addProperty("data", true);
            send(exchange, 200, answer);
        } else {
            error(exchange, 404, "NotFound", "No such endpoint.");
        }
    }

    /** Checks the ID token's user against the tenant's key and secret, and gives a token for that user's profile. */
    private void ssoAuth(HttpExchange exchange, Map<String, String> query) throws IOException {
        String tenant = String.valueOf(query.get("tenantId"));
        JsonObject tenantData = tenant.contains("/") || tenant.contains("..") ? null : read(tenant + "/tenant.json");
        if (tenantData == null) {
            error(exchange, 404, "TenantNotFound", "No such tenant.");
            return;
        }
        if (!tenantData.get("apiKey").getAsString().equals(query.get("apiKey")) || !tenantData.get("apiSecret").getAsString().equals(query.get("apiSecret"))) {
            error(exchange, 401, "InvalidClient", "Wrong API key or secret.");
            return;
        }
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(String.valueOf(query.get("idToken")).split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notAToken) {
            error(exchange, 401, "InvalidToken", "The ID token can't be read.");
            return;
        }
        if (!claims.has("exp") || claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            // The code the API gives for an expired token (the SDK forgets a stored token on it).
            error(exchange, 401, "IDX10223", "Lifetime validation failed. The token is expired.");
            return;
        }
        JsonElement profileId = claims.has("sub") ? tenantData.getAsJsonObject("supporters").get(claims.get("sub").getAsString()) : null;
        if (profileId == null) {
            error(exchange, 401, "InvalidToken", "The ID token's user is no supporter of this tenant.");
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, new String[] {tenant, profileId.getAsString()});
        JsonObject profile = profile(tenant, profileId.getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("access_token", accessToken);
        data.addProperty("token_type", "Bearer");
        data.addProperty("expires_in", 3600);
        data.addProperty("scopes", "tickets profile");
        data.addProperty("supporterId", profileId.getAsString());
        data.addProperty("tenant", tenant);
        data.add("crmId", profile == null ? JsonNull.INSTANCE : profile.get("crmId"));
        ok(exchange, data);
    }

    /** Whether [deviceId] is the profile's device; [save] binds it where the profile has none (or binding isn't enforced). */
    private void verifyDevice(HttpExchange exchange, String tenant, JsonObject profile, String deviceId, boolean save) throws IOException {
        JsonElement bound = profile.get("boundDeviceId");
        boolean none = bound == null || bound.isJsonNull();
        JsonObject configuration = read(tenant + "/configuration.json");
        boolean enforced = configuration != null && "true".equalsIgnoreCase(configuration.get("MobileSdkEnforceSingleDeviceBinding").getAsString());
        if (save && deviceId != null && (none || !enforced)) {
            profile.addProperty("boundDeviceId", deviceId);
            none = false;
            bound = profile.get("boundDeviceId");
        }
        boolean match = !none && bound.getAsString().equals(deviceId);
        if (!match && !none) {
            error(exchange, 403, "DeviceNotAuthorised", "The tickets of this profile are held on another device.");
            return;
        }
        JsonObject data = new JsonObject();
        if (save) {
            data.addProperty("success", true);
        } else {
            data.addProperty("clientHasNoBoundDevice", none);
            data.addProperty("noMatch", false);
            data.addProperty("match", match);
            data.addProperty("clientNotFound", false);
        }
        ok(exchange, data);
    }

    /** The part of [items] from $fromLink on, as many as the tenant's page size (at most $maxpagesize), with the link to the rest. */
    private static JsonObject page(String name, List<JsonObject> items, JsonObject tenantData, Map<String, String> query) {
        int size = Math.min(tenantData.get("pageSize").getAsInt(), Integer.parseInt(query.getOrDefault("$maxpagesize", "30")));
        int from = query.containsKey("$fromLink") ? Integer.parseInt(query.get("$fromLink").replaceFirst("^skip-", "")) : 0;
        JsonArray part = new JsonArray();
        items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())).forEach(part::add);
        JsonObject data = new JsonObject();
        data.add(name, part);
        data.addProperty("nextLink", from + size < items.size() ? "skip-" + (from + size) : null);
        return data;
    }

    private JsonObject profile(String tenant, String id) {
        return profiles.computeIfAbsent(tenant + "/" + id, key -> read(tenant + "/profiles/" + id + ".json"));
    }

    private static JsonObject event(JsonObject profile, String id) {
        for (JsonElement event : profile.getAsJsonArray("events")) {
            if (event.getAsJsonObject().get("id").getAsString().equals(id)) {
                return event.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ticket(JsonObject profile, String id) {
        for (JsonElement event : profile.getAsJsonArray("events")) {
            for (JsonElement ticket : event.getAsJsonObject().getAsJsonArray("tickets")) {
                if (ticket.getAsJsonObject().getAsJsonObject("ticketInfo").get("id").getAsString().equals(id)) {
                    return ticket.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject ticketInfo(JsonObject profile, String id) {
        JsonObject ticket = ticket(profile, id);
        return ticket == null ? null : ticket.getAsJsonObject("ticketInfo");
    }

    /** The file ticketing/[name] of the first data folder that holds it, with its times answered; null where none does. */
    private JsonObject read(String name) {
        if (name.contains("..")) {
            return null;
        }
        for (Path folder : dataFolders) {
            Path file = folder.resolve("ticketing").resolve(name);
            if (Files.isRegularFile(file)) {
                try {
                    return JsonParser.parseString(StubServer.times(Files.readString(file))).getAsJsonObject();
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static void ok(HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", 200);
        answer.add("data", data);
        answer.add("error", JsonNull.INSTANCE);
        send(exchange, 200, answer);
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("correlationId", UUID.randomUUID().toString());
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", status);
        answer.add("data", JsonNull.INSTANCE);
        answer.add("error", error);
        send(exchange, status, answer);
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
