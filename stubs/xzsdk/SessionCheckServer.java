// Stand-in for the game's session-check server: serves /xzsdk/jiuyouxzxd_check_sessionid.do on
// 127.0.0.1 at a free port. It answers code "1" with the account that a sid belongs to, and code
// "0" with no data for a sid it does not know. The JVM reaches it through the
// standard settings http.proxyHost=127.0.0.1 and http.proxyPort=port().
package xzsdk;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public class SessionCheckServer
{
    private final HttpServer server;

    /** accountOfSid: the account a sid was issued to, or null. */
    public SessionCheckServer(Function<String, String> accountOfSid) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/xzsdk/jiuyouxzxd_check_sessionid.do", exchange ->
        {
            String sid = null;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&"))
            {
                if (pair.startsWith("sid="))
                {
                    sid = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8);
                }
            }
            String account = sid == null ? null : accountOfSid.apply(sid);
            String answer = account == null
                    ? "{\"state\":{\"code\":\"0\"}}"
                    : "{\"state\":{\"code\":\"1\"},\"data\":{\"accountId\":\"" + account + "\"}}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(bytes);
            }
        });
        server.start();
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }
}
