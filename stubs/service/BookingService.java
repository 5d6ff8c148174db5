/*
 * Stand-in for the hotel group's booking web service (androidservices/*.php), which can't be had
 * here: a small HTTP server on this machine. The GET endpoints answer from its data file,
 * stubs/service/booking-data.json; the two POST endpoints keep the booking they are sent,
 * print it as a line and answer with a JSON string.
 */
package service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BookingService {

    static final Map<String, String> LISTS = Map.of("getHotels.php", "hotels", "getImages.php", "images",
            "getRoomsTypes.php", "roomstypes", "getRoomsExtras.php", "extras", "getOffers.php", "offers",
            "getFeeds.php", "feeds");

    public final List<Map<String, String>> customers = new ArrayList<>();
    public final List<Map<String, String>> rooms = new ArrayList<>();
    final JsonObject data;
    final HttpServer server;

    public BookingService(String dataFile) throws IOException {
        data = new JsonParser().parse(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address that the app's endpoint setting takes. */
    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/androidservices/";
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String answer;
        int status = 200;
        if (exchange.getRequestMethod().equals("GET") && LISTS.containsKey(name)) {
            JsonObject reply = new JsonObject();
            reply.add(LISTS.get(name), data.get(LISTS.get(name)));
            answer = reply.toString();
        } else if (exchange.getRequestMethod().equals("POST") && name.equals("addnewcustomer.php")) {
            Map<String, String> customer = form(exchange);
            synchronized (customers) {
                customers.add(customer);
            }
            answer = "\"customer " + customer.get("name") + " added\"";
        } else if (exchange.getRequestMethod().equals("POST") && name.equals("addnewRoom.php")) {
            Map<String, String> room = form(exchange);
            synchronized (rooms) {
                rooms.add(room);
            }
            answer = "\"room " + room.get("roomtype") + " added for " + room.get("customer_name") + "\"";
        } else {
            status = 404;
            answer = "\"not found: " + path + "\"";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        System.out.println("booking service: " + exchange.getRequestURI().getPath() + " " + fields);
        return fields;
    }
}
