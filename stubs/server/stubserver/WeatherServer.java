// Stand-in for the OpenWeatherMap web service (current weather, 5-day forecast and the weather
// icons), for runs and tests on this machine.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class WeatherServer {
    private static final int[] IDS = {800, 801, 802, 803, 804, 500, 501, 520, 600, 701, 211, 300};
    private static final String[] ICONS = {"01", "02", "03", "04", "04", "10", "10", "09", "13", "50", "11", "09"};
    private static final String[] EN = {"clear sky", "few clouds", "scattered clouds", "broken clouds",
        "overcast clouds", "light rain", "moderate rain", "light intensity shower rain", "light snow", "mist",
        "thunderstorm", "light intensity drizzle"};
    private static final String[] ES = {"cielo claro", "algo de nubes", "nubes dispersas", "nubes rotas",
        "nublado", "lluvia ligera", "lluvia moderada", "chubascos ligeros", "nevada ligera", "neblina",
        "tormenta", "llovizna ligera"};
    private static final String[] DE = {"klarer Himmel", "ein paar Wolken", "aufgelockerte Bew\u00f6lkung",
        "\u00fcberwiegend bew\u00f6lkt", "bedeckt", "leichter Regen", "m\u00e4\u00dfiger Regen",
        "leichte Regenschauer", "leichter Schneefall", "tr\u00fcb", "Gewitter", "leichter Nieselregen"};
    // The icon codes it hands out, each with a day and a night colour, as the app's placeholders.
    private static final List<String> ICON_CODES = List.of("01", "02", "03", "04", "09", "10", "11", "13", "50");
    private static final int[] DAY_COLOURS = {0xffa000, 0xcfcfcf, 0xa8a8a8, 0x888888, 0x42a5f5, 0x1e88e5, 0x8e24aa,
        0x80deea, 0xe0cda9};
    private static final int[] NIGHT_COLOURS = {0x1a237e, 0x8a8a8a, 0x6e6e6e, 0x4a4a4a, 0x1565c0, 0x0d47a1, 0x4a148c,
        0x26a6b8, 0xa08c6a};

    private record Place(String name, double lat, double lon) {}

    private final List<Place> places = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private WeatherServer(int port) throws IOException {
        server = serve(port, "stub-weather", this::handle);
    }

    public static WeatherServer start(int port) throws IOException {
        return new WeatherServer(port);
    }

    public String baseUrl() {
        return rootUrl() + "data/2.5/";
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addPlace(String name, double lat, double lon) {
        places.add(new Place(name, lat, lon));
    }

    public void stop() {
        halt(server);
    }

    /**
     * No appid key is ever checked, unlike OpenWeatherMap, which answers 401 without a valid key;
     * "/" simply answers {} with 200.
     */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/")) {
            send(ex, 200, "{}");
            return;
        }
        int icon = path.matches("/img/w/\\d\\d[dn]\\.png") ? ICON_CODES.indexOf(path.substring(7, 9)) : -1;
        if (icon >= 0) {
            // Icons are 64×64 solid circles in one colour per code, not the service's weather
            // pictures.
            icon(ex, path.charAt(9) == 'd' ? DAY_COLOURS[icon] : NIGHT_COLOURS[icon]);
            return;
        }
        boolean forecast = path.equals("/data/2.5/forecast");
        if (!forecast && !path.equals("/data/2.5/weather")) {
            send(ex, 404, "{\"cod\":\"404\",\"message\":\"not found\"}");
            return;
        }
        Map<String, String> q = query(ex);
        double lat = number(q.get("lat"), 90), lon = number(q.get("lon"), 180);
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            send(ex, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude\"}");
            return;
        }
        boolean imperial = "imperial".equals(q.get("units"));
        // Only languages starting with "es" or "de" get translated descriptions; any other lang
        // gives English, while OpenWeatherMap offers many languages.
        String lang = q.getOrDefault("lang", "en").toLowerCase(Locale.ROOT);
        long now = System.currentTimeMillis() / 1000;
        StringBuilder sb = new StringBuilder("{");
        if (forecast) {
            long first = (Math.floorDiv(now, 10800) + 1) * 10800;
            sb.append("\"cod\":\"200\",\"cnt\":40,\"list\":[");
            for (int i = 0; i < 40; i++) {
                entry(sb.append(i > 0 ? ",{" : "{"), lat, lon, first + i * 10800L, imperial, lang).append('}');
            }
            sb.append("]}");
        } else {
            long midnight = Math.floorDiv(now, 86400) * 86400;
            double season = Math.cos(2 * Math.PI * (LocalDate.ofEpochDay(midnight / 86400).getDayOfYear() - 172) / 365.0);
            double length = 12 + 4 * Math.max(-1, Math.min(1, lat / 60)) * season;
            double noon = midnight + (12 - lon / 15) * 3600;
            entry(sb, lat, lon, now, imperial, lang).append(String.format(Locale.ROOT,
                    ",\"sys\":{\"sunrise\":%d,\"sunset\":%d},\"name\":\"%s\",\"cod\":200}",
                    Math.round(noon - length * 1800), Math.round(noon + length * 1800), escape(placeName(lat, lon))));
        }
        send(ex, 200, sb.toString());
    }

    /**
     * Every value is computed from latitude, longitude, time and hash noise rather than observed:
     * at lat 0 and solar hour 15 the temperature is 28 + 6 = 34 °C, give or take 2 from noise, and
     * snow turns into light rain above 2 °C.
     */
    private static StringBuilder entry(StringBuilder sb, double lat, double lon, long t, boolean imperial, String lang) {
        double solar = ((Math.floorMod(t, 86400) / 3600.0 + lon / 15) % 24 + 24) % 24;
        double c = 28 - 0.45 * Math.abs(lat) + 6 * Math.sin(2 * Math.PI * (solar - 9) / 24)
                + 4 * (noise(lat, lon, Math.floorDiv(t, 86400)) - 0.5);
        int humidity = (int) Math.round(67.5 + 27.5 * Math.sin(lat * 0.7 + lon * 0.3 + t / 20000.0));
        double pressure = 1015 + 15 * Math.sin(lat * 0.11 - lon * 0.05 + t / 90000.0);
        double wind = 7 + 7 * Math.sin(lat * 0.3 - lon * 0.2 + t / 30000.0);
        int k = (int) (noise(lat, lon, Math.floorDiv(t, 21600)) * IDS.length);
        if (IDS[k] == 600 && c > 2) {
            k = 5;
        }
        String[] texts = lang.startsWith("es") ? ES : lang.startsWith("de") ? DE : EN;
        return sb.append(String.format(Locale.ROOT, "\"weather\":[{\"id\":%d,\"description\":\"%s\",\"icon\":\"%s%s\"}],"
                + "\"main\":{\"temp\":%.2f,\"pressure\":%.1f,\"humidity\":%d},\"wind\":{\"speed\":%.2f},\"dt\":%d",
                IDS[k], texts[k], ICONS[k], solar >= 6 && solar < 18 ? "d" : "n", imperial ? c * 9 / 5 + 32 : c,
                pressure, humidity, imperial ? wind * 2.23694 : wind, t));
    }

    /**
     * Answers an icon's PNG: a solid circle in the icon code's colour.
     */
    private static void icon(HttpExchange ex, int colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(colour));
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        png.writeTo(ex.getResponseBody());
    }

    private static double noise(double a, double b, double c) {
        long h = Double.hashCode(a) * 0x9E3779B97F4A7C15L + Double.hashCode(b) * 0xC2B2AE3D27D4EB4FL + (long) c;
        h = (h ^ (h >>> 31)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return ((h ^ (h >>> 31)) >>> 11) / (double) (1L << 53);
    }

    /**
     * City names come only from addPlace, the nearest within 50 km; otherwise a label such as
     * "51.50N 0.12W" is built, unlike OpenWeatherMap, which names its own nearest city.
     */
    private String placeName(double lat, double lon) {
        Place best = null;
        double bestKm = 50;
        for (Place p : places) {
            double dLat = Math.toRadians(p.lat - lat), dLon = Math.toRadians(p.lon - lon);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.pow(Math.sin(dLon / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(Math.min(1, h)));
            if (km <= bestKm) {
                best = p;
                bestKm = km;
            }
        }
        return best != null ? best.name : String.format(Locale.ROOT, "%.2f%s %.2f%s",
                Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lon), lon < 0 ? "W" : "E");
    }

    static HttpServer serve(int port, String name, HttpHandler handler) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.createContext("/", ex -> {
            try {
                handler.handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "{\"message\":\"internal error\"}");
            } finally {
                ex.close();
            }
        });
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return s;
    }

    static void halt(HttpServer s) {
        s.stop(0);
        ((ExecutorService) s.getExecutor()).shutdownNow();
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int i = part.indexOf('=');
            try {
                if (i > 0) {
                    m.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
                }
            } catch (IllegalArgumentException ignored) {
                // malformed escape: treat the parameter as missing
            }
        }
        return m;
    }

    static double number(String s, double limit) {
        try {
            double v = Double.parseDouble(s.trim());
            return Math.abs(v) <= limit ? v : Double.NaN;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            ex.getResponseBody().write(bytes);
        }
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20) {
                b.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    public static void main(String[] args) throws Exception {
        WeatherServer weather = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        TimeZoneServer zones = TimeZoneServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 8082);
        System.out.println("weather:  " + weather.baseUrl());
        System.out.println("timezone: " + zones.baseUrl());
        Thread.currentThread().join();
    }
}
