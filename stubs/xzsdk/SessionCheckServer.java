// Stand-in for the game's session-check server: serves /xzsdk/jiuyouxzxd_check_sessionid.do over
// HTTPS on 127.0.0.1 at a free port. It answers code "1" with the account that a sid belongs to, and
// code "0" with no data for a sid it does not know. Its certificate, for xzsdk.example, and key are
// in session-check.p12 beside this file (password "stand-in"); sslContext() trusts that certificate.
// The JVM reaches it through the standard settings https.proxyHost=127.0.0.1 and
// https.proxyPort=port(): port() is a proxy that tunnels each CONNECT to the HTTPS server.
package xzsdk;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SessionCheckServer
{
    private final SSLContext sslContext;
    private final HttpsServer server;
    private final ServerSocket proxy;

    /** accountOfSid: the account a sid was issued to, or null. */
    public SessionCheckServer(Function<String, String> accountOfSid) throws IOException
    {
        try
        {
            char[] password = "stand-in".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("stubs/xzsdk/session-check.p12"))
            {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        } catch (GeneralSecurityException e)
        {
            throw new IOException(e);
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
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
        proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(() ->
        {
            try
            {
                while (true)
                {
                    Socket client = proxy.accept();
                    daemon(() -> tunnel(client));
                }
            } catch (IOException e)
            {
                // stopped
            }
        });
    }

    /** Answers a CONNECT, whatever host it names, and joins the client to the HTTPS server. */
    private void tunnel(Socket client)
    {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort()))
        {
            InputStream in = client.getInputStream();
            // skip the request's head, up to its empty line
            for (int matched = 0, c; matched < 4; )
            {
                if ((c = in.read()) < 0)
                {
                    return;
                }
                matched = c == "\r\n\r\n".charAt(matched) ? matched + 1 : c == '\r' ? 1 : 0;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() ->
            {
                try
                {
                    in.transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException e)
                {
                    // closed
                }
            });
            target.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException e)
        {
            // closed
        }
    }

    private static void daemon(Runnable task)
    {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    public int port()
    {
        return proxy.getLocalPort();
    }

    public SSLContext sslContext()
    {
        return sslContext;
    }

    public void stop()
    {
        try
        {
            proxy.close();
        } catch (IOException e)
        {
            // already closed
        }
        server.stop(0);
    }
}
