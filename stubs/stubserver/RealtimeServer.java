/*
 * Stand-in for Ably's realtime service, which can't be had here: the part of its protocol (version 5)
 * that the app's Ably client (io.ably:ably-android, served) uses. A WebSocket server (Java-WebSocket)
 * on a free localhost port, started with StubServer: a client that connects gets "connected", a
 * channel it attaches gets "attached", and the messages published on that channel are delivered to
 * it. Frames are MessagePack or JSON, as the client's format parameter asks.
 *
 * What it publishes: the messages of realtime/CHANNEL.json in the stub data, each sent to the client
 * "after" seconds after it attached the channel, and what a test's own call to publish gives.
 * Every 5 seconds it sends each client a heartbeat, well within the idle time it gives (15 seconds).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePacker;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class RealtimeServer extends WebSocketServer {

    // The protocol's actions, by their numbers.
    private static final int HEARTBEAT = 0, CONNECTED = 4, CLOSE = 7, CLOSED = 8, ATTACH = 10, ATTACHED = 11,
            DETACH = 12, DETACHED = 13, MESSAGE = 15;

    /** A connected client: the frames it asked for and the channels it attached. */
    private static final class Client {
        final boolean binary;
        final String id;
        final Set<String> channels = ConcurrentHashMap.newKeySet();

        Client(boolean binary, String id) {
            this.binary = binary;
            this.id = id;
        }
    }

    private final List<Path> dataFolders;
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicInteger serial = new AtomicInteger();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(run -> {
        Thread thread = new Thread(run, "realtime-stub");
        thread.setDaemon(true);
        return thread;
    });

    /** Starts on a free localhost port; realtime/CHANNEL.json is read from the first data folder holding it. */
    public RealtimeServer(List<Path> dataFolders) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.dataFolders = dataFolders;
        setDaemon(true);
        start();
        later.scheduleAtFixedRate(() -> getConnections().stream().filter(socket -> socket.isOpen() && socket.getAttachment() != null)
                .forEach(socket -> send(socket, action(HEARTBEAT))), 5, 5, TimeUnit.SECONDS);
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** host:port, the address a client connects to (without TLS). */
    public String address() {
        return "127.0.0.1:" + getPort();
    }

    /**
     * Publishes a message named [name] with [data] (a JSON text) to each client attached to [channel];
     * answers how many it reached.
     */
    public int publish(String channel, String name, String data) {
        int reached = 0;
        for (WebSocket socket : getConnections()) {
            Client client = socket.getAttachment();
            if (client != null && client.channels.contains(channel)) {
                deliver(socket, channel, name, data);
                reached++;
            }
        }
        return reached;
    }

    public void shutdown() {
        later.shutdownNow();
        try {
            stop(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        // Ably checks the key or token sent in this query and refuses a client whose credentials
        // fail; this stub uses only the format parameter and accepts every connection and every
        // channel it asks for.
        Map<String, String> query = new HashMap<>();
        String descriptor = handshake.getResourceDescriptor();
        for (String pair : descriptor.substring(descriptor.indexOf('?') + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // Ably resumes a connection from the resume key in this query while the connection state
        // is kept; this stub always starts a new connection with a fresh id and no attached
        // channels.
        Client client = new Client("msgpack".equals(query.get("format")), "stub-" + serial.incrementAndGet());
        socket.setAttachment(client);
        JsonObject details = new JsonObject();
        details.addProperty("connectionKey", client.id + "!key");
        details.addProperty("serverId", "realtime-stub");
        details.addProperty("maxMessageSize", 65536);
        details.addProperty("maxIdleInterval", 15000);
        details.addProperty("connectionStateTtl", 120000);
        JsonObject connected = action(CONNECTED);
        connected.addProperty("connectionId", client.id);
        connected.add("connectionDetails", details);
        send(socket, connected);
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        handle(socket, JsonParser.parseString(message).getAsJsonObject());
    }

    @Override
    public void onMessage(WebSocket socket, ByteBuffer message) {
        try {
            handle(socket, JsonParser.parseString(MessagePack.newDefaultUnpacker(message).unpackValue().toJson()).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(WebSocket socket, JsonObject message) {
        Client client = socket.getAttachment();
        String channel = message.has("channel") ? message.get("channel").getAsString() : null;
        switch (message.get("action").getAsInt()) {
            case ATTACH:
                client.channels.add(channel);
                JsonObject attached = action(ATTACHED);
                attached.addProperty("channel", channel);
                send(socket, attached);
                scheduleStubMessages(socket, channel);
                break;
            case DETACH:
                client.channels.remove(channel);
                JsonObject detached = action(DETACHED);
                detached.addProperty("channel", channel);
                send(socket, detached);
                break;
            case CLOSE:
                send(socket, action(CLOSED));
                socket.close();
                break;
            case HEARTBEAT:
                send(socket, message);
                break;
            // Ably answers a client's own publish (a MESSAGE frame) with an ACK and passes the
            // message on to the channel's subscribers; this stub drops that frame like any other
            // action not listed, so the publish gets no ACK and reaches no one.
            default:
                break;
        }
    }

    /** The stub data's messages for [channel], each sent to this client its "after" seconds from now. */
    private void scheduleStubMessages(WebSocket socket, String channel) {
        if (channel.contains("..") || channel.contains("/")) {
            return;
        }
        Path file = dataFolders.stream().map(folder -> folder.resolve("realtime").resolve(channel + ".json"))
                .filter(Files::isRegularFile).findFirst().orElse(null);
        if (file == null) {
            return;
        }
        try {
            for (JsonElement element : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
                JsonObject stub = element.getAsJsonObject();
                later.schedule(() -> {
                    if (socket.isOpen() && ((Client) socket.getAttachment()).channels.contains(channel)) {
                        deliver(socket, channel, stub.get("name").getAsString(), stub.get("data").toString());
                    }
                }, stub.get("after").getAsLong(), TimeUnit.SECONDS);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void deliver(WebSocket socket, String channel, String name, String data) {
        String id = "stub-message-" + serial.incrementAndGet();
        long now = System.currentTimeMillis();
        JsonObject item = new JsonObject();
        item.addProperty("id", id + ":0");
        item.addProperty("name", name);
        item.addProperty("data", data);
        item.addProperty("timestamp", now);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject message = action(MESSAGE);
        message.addProperty("id", id);
        message.addProperty("channel", channel);
        message.addProperty("connectionId", "publisher");
        message.addProperty("timestamp", now);
        message.add("messages", items);
        send(socket, message);
    }

    private static JsonObject action(int action) {
        JsonObject message = new JsonObject();
        message.addProperty("action", action);
        return message;
    }

    private void send(WebSocket socket, JsonObject message) {
        if (!((Client) socket.getAttachment()).binary) {
            socket.send(message.toString());
            return;
        }
        try (MessageBufferPacker packer = MessagePack.newDefaultBufferPacker()) {
            pack(packer, message);
            socket.send(packer.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void pack(MessagePacker packer, JsonElement element) throws IOException {
        if (element.isJsonNull()) {
            packer.packNil();
        } else if (element.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entries = element.getAsJsonObject().entrySet();
            packer.packMapHeader(entries.size());
            for (Map.Entry<String, JsonElement> entry : entries) {
                packer.packString(entry.getKey());
                pack(packer, entry.getValue());
            }
        } else if (element.isJsonArray()) {
            packer.packArrayHeader(element.getAsJsonArray().size());
            for (JsonElement item : element.getAsJsonArray()) {
                pack(packer, item);
            }
        } else {
            JsonPrimitive value = element.getAsJsonPrimitive();
            if (value.isBoolean()) {
                packer.packBoolean(value.getAsBoolean());
            } else if (value.isNumber() && value.getAsDouble() == Math.rint(value.getAsDouble())) {
                packer.packLong(value.getAsLong());
            } else if (value.isNumber()) {
                packer.packDouble(value.getAsDouble());
            } else {
                packer.packString(value.getAsString());
            }
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        started.countDown();
    }
}
