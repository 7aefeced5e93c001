// Stand-in for the Google Time Zone API web service, for runs and tests on this machine.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.Locale;

public class TimeZoneServer {
    private final HttpServer server;

    private TimeZoneServer(int port) throws IOException {
        server = WeatherServer.serve(port, "stub-timezone", TimeZoneServer::handle);
    }

    public static TimeZoneServer start(int port) throws IOException {
        return new TimeZoneServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/";
    }

    public void stop() {
        WeatherServer.halt(server);
    }

    private static void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/maps/api/timezone/json")) {
            WeatherServer.send(ex, 404, "{\"status\":\"NOT_FOUND\"}");
            return;
        }
        String[] loc = WeatherServer.query(ex).getOrDefault("location", "").split(",", -1);
        double lat = loc.length == 2 ? WeatherServer.number(loc[0], 90) : Double.NaN;
        double lon = loc.length == 2 ? WeatherServer.number(loc[1], 180) : Double.NaN;
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            WeatherServer.send(ex, 400, "{\"status\":\"INVALID_REQUEST\"}");
            return;
        }
        // rawOffset is longitude/15 rounded to whole hours and dstOffset is always 0 (lon 100
        // gives 7 × 3600 = 25200), unlike the Google service, which uses real zone boundaries and
        // daylight saving.
        WeatherServer.send(ex, 200, String.format(Locale.ROOT,
                "{\"dstOffset\":0,\"rawOffset\":%d,\"status\":\"OK\"}", Math.round(lon / 15) * 3600));
    }
}
