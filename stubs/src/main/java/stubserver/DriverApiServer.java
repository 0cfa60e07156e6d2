/*
 * Stand-in for the driver API server: a small HTTP server on this machine that answers every call
 * of com.quanovik.driver.interfaces.ApiInterface from in-memory state seeded from
 * stubserver/seed.json. OTPs and verification mails are printed on its console.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Requests are form-urlencoded (Retrofit @Field) and every answer is JSON with "status",
 * "message_code" and "message". Status 1 is success and 0 failure; 4 means the driver id and
 * access token do not match (session expired). The running-service call answers the driver's
 * state with the codes the splash routes on. A message code indexes the "messages" lists of the
 * seed, which hold the same texts, in the same order, as the app's api_messages array.
 */
public class DriverApiServer {

    static final int FAILURE = 0, SUCCESS = 1, BLOCKED = 3, SESSION_EXPIRED = 4, NO_VEHICLE = 6,
            WAITING_APPROVAL = 7, WAITING_REVIEW = 8;

    static final int MSG_FAILED = 0, MSG_OTP_SENT = 1, MSG_NUMBER_UNKNOWN = 2, MSG_PASSWORD_CHANGED = 3,
            MSG_OTP_INVALID = 4, MSG_SESSION_EXPIRED = 5, MSG_STATUS_UPDATED = 6, MSG_LOCATION_UPDATED = 7,
            MSG_REQUEST_ACCEPTED = 8, MSG_REQUEST_GONE = 9, MSG_RIDE_HISTORY = 10, MSG_RIDE_NOT_FOUND = 11,
            MSG_ORDER_DETAILS = 12, MSG_SUPPORT_PAGES = 13, MSG_MAIL_SENT = 14, MSG_ALREADY_VERIFIED = 15,
            MSG_PREFERENCES_UPDATED = 16, MSG_PREFERENCES_INVALID = 17, MSG_LOGGED_OUT = 18, MSG_FEEDBACK = 19,
            MSG_VEHICLE_DETAILS = 20, MSG_VEHICLE_UPDATED = 21, MSG_VEHICLE_INCOMPLETE = 22, MSG_BLOCKED = 23,
            MSG_WAITING_APPROVAL = 24, MSG_ADD_VEHICLE = 25, MSG_RIDE_RUNNING = 26, MSG_NO_RIDE = 27,
            MSG_COUNTRY_CURRENCY = 28;

    /** Seed and ride dates are "yyyy-MM-dd HH:mm:ss"; answers show them as "dd MMM yyyy" and "hh:mm a". */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private final HttpServer http;
    private final JsonObject seed;
    private final JsonArray drivers, rides, requests;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    private final Map<Integer, String> otps = new HashMap<>();
    private final Map<Integer, String> mailCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextRideId;

    /** Thrown by a driver call whose driver id and token do not match; driver is null for an unknown id. */
    private static class SessionExpired extends RuntimeException {
        final JsonObject driver;

        SessionExpired(JsonObject driver) {
            this.driver = driver;
        }
    }

    /** One call: its form fields and the host it was addressed to (for image URLs). */
    private static class Request {
        final Map<String, String> fields;
        final String host;

        Request(Map<String, String> fields, String host) {
            this.fields = fields;
            this.host = host;
        }

        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value.trim();
        }

        int getInt(String key) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        double getDouble(String key) {
            try {
                return Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
    }

    private DriverApiServer(int port) throws IOException {
        try (InputStream in = DriverApiServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        drivers = seed.getAsJsonArray("drivers");
        rides = seed.getAsJsonArray("rides");
        requests = seed.getAsJsonArray("pending_requests");
        for (JsonElement ride : rides) nextRideId = Math.max(nextRideId, ride.getAsJsonObject().get("ride_id").getAsInt() + 1);

        routes.put("/forgotPasswordRequest", this::forgotPasswordRequest);
        routes.put("/forgotPasswordChange", this::forgotPasswordChange);
        routes.put("/getRunningService", this::runningService);
        routes.put("/updateCurrentStatus", this::updateCurrentStatus);
        routes.put("/updateDriverLocation", this::updateDriverLocation);
        routes.put("/acceptRequest", this::acceptRequest);
        routes.put("/rideHistory", this::rideHistory);
        routes.put("/deliveryRideInvoice", this::deliveryRideInvoice);
        routes.put("/supportPages", this::supportPages);
        routes.put("/resendVerificationLink", this::resendVerificationLink);
        routes.put("/countryAndCurrencyList", this::countryAndCurrencyList);
        routes.put("/updateCountryAndCurrency", this::updateCountryAndCurrency);
        routes.put("/logout", this::logout);
        routes.put("/customerFeedback", this::customerFeedback);
        routes.put("/getVehicleDetails", this::getVehicleDetails);
        routes.put("/updateVehicleDetails", this::updateVehicleDetails);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static DriverApiServer start(int port) throws IOException {
        DriverApiServer server = new DriverApiServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The port listened on; useful when started on port 0. */
    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        DriverApiServer server = start(port);
        System.out.println("Driver API server listening on http://localhost:" + server.getPort() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost:" + getPort();
            // Any path under /images/ that ends in .png gets a generated single-colour 64x64
            // picture rather than a stored file, so the image paths in the seed need no files
            // behind them.
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", placeholderImage(path));
                return;
            }
            Map<String, String> fields = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
            Request request = new Request(fields, host);
            if (path.equals("/verifyEmail")) {
                send(exchange, 200, "text/html; charset=utf-8", verifyEmail(request).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Function<Request, JsonObject> route = routes.get(path);
            JsonObject answer;
            int code = 200;
            synchronized (this) {
                if (route == null) {
                    code = 404;
                    answer = answer(FAILURE, MSG_FAILED, null);
                } else {
                    try {
                        answer = route.apply(request);
                    } catch (SessionExpired e) {
                        answer = answer(SESSION_EXPIRED, MSG_SESSION_EXPIRED, e.driver);
                    }
                }
            }
            System.out.println(exchange.getRequestMethod() + " " + path + " driver " + fields.get("driver_id") + " -> status " + answer.get("status"));
            send(exchange, code, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one colour picked from the file name, so each picture is told apart. */
    private static byte[] placeholderImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    /** The answer skeleton; the message text is in the driver's language, English without one. */
    private JsonObject answer(int status, int messageCode, JsonObject driver) {
        String language = driver == null ? "en" : driver.get("language").getAsString();
        JsonArray texts = seed.getAsJsonObject("messages").getAsJsonArray(language);
        if (texts == null) texts = seed.getAsJsonObject("messages").getAsJsonArray("en");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message_code", messageCode);
        answer.addProperty("message", texts.get(messageCode).getAsString());
        return answer;
    }

    private JsonObject findDriver(int driverId) {
        for (JsonElement d : drivers)
            if (d.getAsJsonObject().get("driver_id").getAsInt() == driverId) return d.getAsJsonObject();
        return null;
    }

    /** The calling driver, when its driver id and access token match; otherwise the session expired. */
    private JsonObject authorisedDriver(Request request) {
        JsonObject driver = findDriver(request.getInt("driver_id"));
        if (driver == null || !driver.has("access_token") || driver.get("access_token").isJsonNull()
                || !driver.get("access_token").getAsString().equals(request.get("access_token")))
            throw new SessionExpired(driver);
        return driver;
    }

    private static JsonObject byId(JsonArray list, String key, int id) {
        for (JsonElement e : list)
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static String localName(JsonObject item, JsonObject driver) {
        JsonObject names = item.getAsJsonObject("name");
        String language = driver.get("language").getAsString();
        return (names.has(language) ? names.get(language) : names.get("en")).getAsString();
    }

    private static String url(Request request, String path) {
        return path == null || path.isEmpty() ? "" : "http://" + request.host + "/" + path;
    }

    /** The names of the services the driver gives, in the driver's language, e.g. "Store delivery, Bike ride". */
    private String driverService(JsonObject driver) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : driver.getAsJsonArray("service_ids")) {
            JsonObject category = byId(seed.getAsJsonArray("service_categories"), "id", id.getAsInt());
            if (category != null) names.add(localName(category, driver));
        }
        return String.join(", ", names);
    }

    /** Ride statuses 4 and 10 are cancelled, 9 completed, the others still in progress. */
    private static boolean isInProgress(JsonObject ride) {
        int status = ride.get("ride_status").getAsInt();
        return status != 4 && status != 9 && status != 10;
    }

    /** The driver's latest ride in progress that is not a scheduled one, or null. */
    private JsonObject runningRide(int driverId) {
        JsonObject running = null;
        for (JsonElement e : rides) {
            JsonObject ride = e.getAsJsonObject();
            if (ride.get("driver_id").getAsInt() != driverId || ride.get("ride_type").getAsInt() == 1 || !isInProgress(ride))
                continue;
            if (running == null || ride.get("ride_date_time").getAsString().compareTo(running.get("ride_date_time").getAsString()) > 0)
                running = ride;
        }
        return running;
    }

    private void addVehicle(JsonObject answer, JsonObject driver, Request request) {
        JsonObject vehicle = driver.get("vehicle").isJsonNull() ? null : driver.getAsJsonObject("vehicle");
        if (vehicle == null) {
            answer.addProperty("vehicle_type_name", "");
            answer.addProperty("vehicle_type_icon", "");
            return;
        }
        JsonObject type = byId(seed.getAsJsonArray("vehicle_types"), "id", vehicle.get("vehicle_type_id").getAsInt());
        answer.addProperty("vehicle_type_name", localName(type, driver));
        answer.addProperty("vehicle_type_icon", url(request, type.get("icon").getAsString()));
    }

    // ---------------------------------------------------------------- password reset

    private JsonObject forgotPasswordRequest(Request request) {
        String number = request.get("contact_number");
        for (JsonElement e : drivers) {
            JsonObject driver = e.getAsJsonObject();
            if (driver.get("contact_number").getAsString().equals(number)) {
                int driverId = driver.get("driver_id").getAsInt();
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(driverId, otp);
                // No SMS is sent: this stub only prints the OTP on its console, and it has to be
                // read there to finish a password reset.
                System.out.println("[SMS to " + number + "] Your password reset OTP is " + otp);
                JsonObject answer = answer(SUCCESS, MSG_OTP_SENT, driver);
                answer.addProperty("driver_id", driverId);
                return answer;
            }
        }
        return answer(FAILURE, MSG_NUMBER_UNKNOWN, null);
    }

    private JsonObject forgotPasswordChange(Request request) {
        int driverId = request.getInt("driver_id");
        JsonObject driver = findDriver(driverId);
        String otp = otps.get(driverId);
        if (driver == null || otp == null || !otp.equals(request.get("otp")))
            return answer(FAILURE, MSG_OTP_INVALID, driver);
        if (request.get("new_password").isEmpty()) return answer(FAILURE, MSG_FAILED, driver);
        otps.remove(driverId);
        driver.addProperty("password", request.get("new_password"));
        driver.addProperty("access_token", UUID.randomUUID().toString());

        JsonObject answer = answer(SUCCESS, MSG_PASSWORD_CHANGED, driver);
        for (String key : new String[]{"driver_id", "access_token", "driver_service_id", "service_status", "name", "email",
                "login_type", "gender", "contact_number", "driver_current_status", "service_category_id", "driver_verified"})
            answer.add(key, driver.get(key));
        answer.addProperty("profile_image", url(request, driver.get("profile_image").getAsString()));
        answer.addProperty("driver_service", driverService(driver));
        addVehicle(answer, driver, request);
        return answer;
    }

    // ---------------------------------------------------------------- driver state

    private JsonObject runningService(Request request) {
        JsonObject driver = authorisedDriver(request);
        if (driver.get("blocked").getAsBoolean()) return answer(BLOCKED, MSG_BLOCKED, driver);
        if (driver.get("vehicle").isJsonNull()) return answer(NO_VEHICLE, MSG_ADD_VEHICLE, driver);
        int serviceStatus = driver.get("service_status").getAsInt();
        if (serviceStatus == 0) return answer(WAITING_APPROVAL, MSG_WAITING_APPROVAL, driver);
        if (serviceStatus == 3) return answer(WAITING_REVIEW, MSG_WAITING_APPROVAL, driver);
        JsonObject ride = runningRide(driver.get("driver_id").getAsInt());
        if (ride == null) return answer(FAILURE, MSG_NO_RIDE, driver);
        JsonObject answer = answer(SUCCESS, MSG_RIDE_RUNNING, driver);
        answer.add("ride_id", ride.get("ride_id"));
        answer.add("ride_service_cat_id", ride.get("service_category_id"));
        answer.add("ride_status", ride.get("ride_status"));
        return answer;
    }

    /** 0 offline, 1 online. */
    private JsonObject updateCurrentStatus(Request request) {
        JsonObject driver = authorisedDriver(request);
        int status = request.getInt("current_status");
        if (status != 0 && status != 1) return answer(FAILURE, MSG_FAILED, driver);
        driver.addProperty("driver_current_status", status);
        JsonObject answer = answer(SUCCESS, MSG_STATUS_UPDATED, driver);
        answer.addProperty("driver_current_status", status);
        return answer;
    }

    private JsonObject updateDriverLocation(Request request) {
        JsonObject driver = authorisedDriver(request);
        double latitude = request.getDouble("latitude"), longitude = request.getDouble("longitude");
        if (!(Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180)) return answer(FAILURE, MSG_FAILED, driver);
        driver.addProperty("latitude", latitude);
        driver.addProperty("longitude", longitude);
        JsonObject answer = answer(SUCCESS, MSG_LOCATION_UPDATED, driver);
        answer.addProperty("latitude", latitude);
        answer.addProperty("longitude", longitude);
        return answer;
    }

    // ---------------------------------------------------------------- requests and rides

    /**
     * A pending request becomes a ride of the accepting driver: a scheduled one (notification
     * type 1) is kept as approved ride type 1, any other starts at once (status 2) and the driver
     * is on a ride (current status 2). An accepted request can not be accepted again.
     */
    private JsonObject acceptRequest(Request request) {
        JsonObject driver = authorisedDriver(request);
        JsonObject pending = byId(requests, "request_id", request.getInt("request_id"));
        if (pending == null || pending.has("accepted_by")
                || pending.get("service_category_id").getAsInt() != request.getInt("service_category_id"))
            return answer(FAILURE, MSG_REQUEST_GONE, driver);
        pending.add("accepted_by", driver.get("driver_id"));

        boolean scheduled = pending.get("notification_type").getAsInt() == 1;
        JsonObject ride = new JsonObject();
        ride.addProperty("ride_id", nextRideId++);
        ride.add("driver_id", driver.get("driver_id"));
        for (String key : new String[]{"service_category_id", "store_name", "pickup_address", "pickup_lat_long",
                "destination_address", "destination_lat_long", "ride_amount", "delivery_cost", "payment_type"})
            ride.add(key, pending.get(key));
        ride.addProperty("ride_date_time", scheduled ? pending.get("schedule_date_time").getAsString()
                : LocalDateTime.now().format(DATE_TIME));
        ride.addProperty("ride_type", scheduled ? 1 : 0);
        ride.addProperty("ride_status", scheduled ? 1 : 2);
        ride.addProperty("driver_pay_settle_status", 0);
        rides.add(ride);
        if (!scheduled) driver.addProperty("driver_current_status", 2);

        JsonObject details = new JsonObject();
        for (String key : new String[]{"ride_id", "service_category_id", "store_name", "pickup_address", "pickup_lat_long",
                "destination_address", "destination_lat_long", "ride_amount", "payment_type", "ride_status", "ride_date_time"})
            details.add(key, ride.get(key));
        JsonObject answer = answer(SUCCESS, MSG_REQUEST_ACCEPTED, driver);
        answer.add("driver_current_status", driver.get("driver_current_status"));
        answer.add("ride_details", details);
        return answer;
    }

    /** Revenue is the sum of completed rides; 4 and 10 count as cancelled. Newest ride first. */
    private JsonObject rideHistory(Request request) {
        JsonObject driver = authorisedDriver(request);
        int driverId = driver.get("driver_id").getAsInt();
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement e : rides)
            if (e.getAsJsonObject().get("driver_id").getAsInt() == driverId) own.add(e.getAsJsonObject());
        own.sort((a, b) -> b.get("ride_date_time").getAsString().compareTo(a.get("ride_date_time").getAsString()));

        double revenue = 0;
        int completed = 0, cancelled = 0;
        JsonArray history = new JsonArray();
        for (JsonObject ride : own) {
            int status = ride.get("ride_status").getAsInt();
            if (status == 9) {
                completed++;
                revenue += ride.get("ride_amount").getAsDouble();
            } else if (status == 4 || status == 10) {
                cancelled++;
            }
            LocalDateTime when = LocalDateTime.parse(ride.get("ride_date_time").getAsString(), DATE_TIME);
            JsonObject category = byId(seed.getAsJsonArray("service_categories"), "id", ride.get("service_category_id").getAsInt());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"ride_id", "service_category_id", "store_name", "ride_date_time", "ride_amount",
                    "ride_status", "ride_type"})
                item.add(key, ride.get(key));
            item.addProperty("service_category_icon", category == null ? "" : url(request, category.get("icon").getAsString()));
            item.addProperty("ride_date", when.format(DAY));
            item.addProperty("ride_time", when.format(TIME));
            history.add(item);
        }
        JsonObject answer = answer(SUCCESS, MSG_RIDE_HISTORY, driver);
        answer.addProperty("total_revenues", Math.round(revenue * 100) / 100.0);
        answer.addProperty("completed_ride", completed);
        answer.addProperty("total_ride", own.size());
        answer.addProperty("cancelled_ride", cancelled);
        answer.add("ride_history", history);
        return answer;
    }

    private JsonObject deliveryRideInvoice(Request request) {
        JsonObject driver = authorisedDriver(request);
        JsonObject ride = byId(rides, "ride_id", request.getInt("ride_id"));
        if (ride == null || ride.get("driver_id").getAsInt() != driver.get("driver_id").getAsInt())
            return answer(FAILURE, MSG_RIDE_NOT_FOUND, driver);
        LocalDateTime when = LocalDateTime.parse(ride.get("ride_date_time").getAsString(), DATE_TIME);
        JsonObject answer = answer(SUCCESS, MSG_ORDER_DETAILS, driver);
        for (String key : new String[]{"ride_id", "pickup_address", "destination_address", "delivery_cost", "payment_type",
                "driver_pay_settle_status"})
            answer.add(key, ride.get(key));
        answer.addProperty("ride_no", String.valueOf(ride.get("ride_id").getAsInt()));
        answer.addProperty("ride_date", when.format(DAY) + ", " + when.format(TIME));
        answer.add("total_pay", ride.get("ride_amount"));
        return answer;
    }

    // ---------------------------------------------------------------- pages, mail, preferences

    private JsonObject supportPages(Request request) {
        JsonObject answer = answer(SUCCESS, MSG_SUPPORT_PAGES, authorisedDriver(request));
        answer.add("pages", seed.get("support_pages"));
        return answer;
    }

    /** Prints the verification mail; its link, opened on this machine, verifies the driver. */
    private JsonObject resendVerificationLink(Request request) {
        JsonObject driver = authorisedDriver(request);
        if (driver.get("driver_verified").getAsInt() == 1) return answer(FAILURE, MSG_ALREADY_VERIFIED, driver);
        int driverId = driver.get("driver_id").getAsInt();
        String code = UUID.randomUUID().toString();
        mailCodes.put(driverId, code);
        // No mail is sent: the stub prints the message on its console, and the link only works
        // when opened against this server, which accepts loopback connections only.
        System.out.println("[Mail to " + driver.get("email").getAsString() + "] Verify your email address: http://"
                + request.host + "/verifyEmail?driver_id=" + driverId + "&code=" + code);
        return answer(SUCCESS, MSG_MAIL_SENT, driver);
    }

    private String verifyEmail(Request request) {
        synchronized (this) {
            int driverId = request.getInt("driver_id");
            JsonObject driver = findDriver(driverId);
            if (driver == null || !request.get("code").equals(mailCodes.get(driverId)))
                return "<p>This verification link is not valid.</p>";
            mailCodes.remove(driverId);
            driver.addProperty("driver_verified", 1);
            return "<p>Your email address is verified.</p>";
        }
    }

    private JsonObject countryAndCurrencyList(Request request) {
        JsonObject answer = answer(SUCCESS, MSG_COUNTRY_CURRENCY, null);
        answer.add("currency_list", seed.get("currencies"));
        return answer;
    }

    /** The language must be English or French and the currency one of the list's symbols. */
    private JsonObject updateCountryAndCurrency(Request request) {
        JsonObject driver = authorisedDriver(request);
        String language = request.get("language"), currency = request.get("currency");
        boolean knownCurrency = false;
        for (JsonElement c : seed.getAsJsonArray("currencies"))
            knownCurrency |= c.getAsJsonObject().get("currency_symbol").getAsString().equals(currency);
        if (!knownCurrency || !seed.getAsJsonObject("messages").has(language))
            return answer(FAILURE, MSG_PREFERENCES_INVALID, driver);
        driver.addProperty("language", language);
        driver.addProperty("currency", currency);
        driver.addProperty("country_code", request.get("country_code"));
        JsonObject answer = answer(SUCCESS, MSG_PREFERENCES_UPDATED, driver);
        answer.addProperty("driver_service", driverService(driver));
        return answer;
    }

    private JsonObject logout(Request request) {
        JsonObject driver = authorisedDriver(request);
        driver.add("access_token", null);
        driver.addProperty("driver_current_status", 0);
        return answer(SUCCESS, MSG_LOGGED_OUT, driver);
    }

    private JsonObject customerFeedback(Request request) {
        JsonObject driver = authorisedDriver(request);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("feedback")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("driver_id").getAsInt() != driver.get("driver_id").getAsInt()) continue;
            JsonObject category = byId(seed.getAsJsonArray("service_categories"), "id", row.get("service_category_id").getAsInt());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"rating_id", "ride_id", "user_name", "rating", "comment", "datetime"})
                item.add(key, row.get(key));
            item.addProperty("user_profile_image", url(request, row.get("user_profile_image").getAsString()));
            item.addProperty("service_category_name", category == null ? "" : localName(category, driver));
            list.add(item);
        }
        JsonObject answer = answer(SUCCESS, MSG_FEEDBACK, driver);
        answer.add("feedback_list", list);
        return answer;
    }

    // ---------------------------------------------------------------- vehicle

    private JsonObject vehicleAnswer(JsonObject driver, Request request, int messageCode) {
        JsonObject vehicle = driver.getAsJsonObject("vehicle");
        JsonObject answer = answer(SUCCESS, messageCode, driver);
        for (String key : new String[]{"vehicle_color", "manufacture_name", "model_name", "model_year", "vehicle_plat_no",
                "no_of_seat", "support_weight", "handicap_accessibility"})
            answer.add(key, vehicle.get(key));
        answer.addProperty("vehicle_type_id", String.valueOf(vehicle.get("vehicle_type_id").getAsInt()));
        addVehicle(answer, driver, request);
        return answer;
    }

    private JsonObject getVehicleDetails(Request request) {
        JsonObject driver = authorisedDriver(request);
        if (driver.get("vehicle").isJsonNull()) return answer(FAILURE, MSG_ADD_VEHICLE, driver);
        return vehicleAnswer(driver, request, MSG_VEHICLE_DETAILS);
    }

    /**
     * seat_or_weight is the number of seats of a car (type 2), or the weight a bike or truck carries. A
     * driver who still needed a vehicle (service status 4) then waits for approval (0).
     */
    private JsonObject updateVehicleDetails(Request request) {
        JsonObject driver = authorisedDriver(request);
        int type = request.getInt("service_type");
        int seatOrWeight = request.getInt("seat_or_weight");
        boolean complete = byId(seed.getAsJsonArray("vehicle_types"), "id", type) != null && seatOrWeight >= 0;
        for (String key : new String[]{"vehicle_color", "manufacture_name", "model_name", "model_year", "vehicle_plat_no"})
            complete &= !request.get(key).isEmpty();
        if (!complete) return answer(FAILURE, MSG_VEHICLE_INCOMPLETE, driver);

        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicle_type_id", type);
        for (String key : new String[]{"vehicle_color", "manufacture_name", "model_name", "model_year", "vehicle_plat_no"})
            vehicle.addProperty(key, request.get(key));
        vehicle.addProperty("no_of_seat", type == 2 ? seatOrWeight : 0);
        vehicle.addProperty("support_weight", type == 2 ? "" : String.valueOf(seatOrWeight));
        vehicle.addProperty("handicap_accessibility", request.getInt("handicap_accessibility") == 1 ? 1 : 0);
        // Saved from Home, the form sends no sub-services: a bike keeps the ones it had.
        String subServices = request.get("bike_sub_services");
        JsonElement had = driver.get("vehicle");
        if (subServices.isEmpty() && had != null && had.isJsonObject() && had.getAsJsonObject().has("bike_sub_services"))
            subServices = had.getAsJsonObject().get("bike_sub_services").getAsString();
        vehicle.addProperty("bike_sub_services", type == 1 ? subServices : "");
        driver.add("vehicle", vehicle);
        if (driver.get("service_status").getAsInt() == 4) driver.addProperty("service_status", 0);
        return vehicleAnswer(driver, request, MSG_VEHICLE_UPDATED);
    }
}
