package com.misaza.xz.jiuyouxzxd.extention;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

import javax.net.ssl.HttpsURLConnection;

import xzsdk.SessionCheckServer;

/**
 * Plays the AIR runtime's part: starts the session-check stand-in, loads the extension into an
 * Activity, makes each call of the file named by -Dcalls (default example/calls.txt) and prints its
 * result and the status events it dispatched. Only run by name:
 * mvn -B -q test -Dtest=AirRuntimeExample -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample
{
    /** Starts the session-check stand-in, points the JVM's HTTPS proxy at it and trusts its certificate. */
    static SessionCheckServer startSessionCheck(Function<String, String> accountOfSid) throws IOException
    {
        SessionCheckServer server = new SessionCheckServer(accountOfSid);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
        return server;
    }

    /** Loads the extension as the runtime does and hands its context an Activity. */
    static FREContext load()
    {
        JiuyouxzxdSdkExtention extension = new JiuyouxzxdSdkExtention();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        return context;
    }

    /** Calls a function by name as ActionScript does, then waits for what the call started. */
    static FREObject call(FREContext context, String name, String arg) throws Exception
    {
        FREObject[] args = arg == null ? new FREObject[0] : new FREObject[] {FREObject.newObject(arg)};
        FREObject result = context.getFunctions().get(name).call(context, args);
        // AsyncTask runs one task at a time: once this marker ran, every session check before it
        // has posted its result to the main looper.
        FutureTask<Void> marker = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void run() throws Exception
    {
        SessionCheckServer server = startSessionCheck(sid -> UCGameSDK.defaultSDK().accountOf(sid));
        try
        {
            FREContext context = load();
            Map<String, FREFunction> functions = context.getFunctions();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt"))))
            {
                int space = line.indexOf(' ');
                String name = space < 0 ? line : line.substring(0, space);
                if (!functions.containsKey(name))
                {
                    System.out.println("call " + name + " -> no such function");
                    continue;
                }
                System.out.println("call " + name + " -> " + call(context, name, space < 0 ? null : line.substring(space + 1)));
                for (String event : context.takeEvents())
                {
                    System.out.println("event " + event);
                }
            }
        } finally
        {
            server.stop();
        }
    }
}
