package com.misaza.xz.jiuyouxzxd.extention;

import static com.misaza.xz.jiuyouxzxd.extention.AirRuntimeExample.call;
import static org.junit.Assert.assertEquals;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import xzsdk.SessionCheckServer;

@RunWith(RobolectricTestRunner.class)
public class JiuyouxzxdLoginFunctionTest
{
    private FREContext context;

    @Before
    public void setUp() throws Exception
    {
        UCGameSDK.reset();
        context = AirRuntimeExample.load();
        call(context, "SdkInit", null);
        context.takeEvents();
    }

    @Test
    public void loginSendsTheCheckedAccount() throws Exception
    {
        SessionCheckServer server = AirRuntimeExample.startSessionCheck(sid -> UCGameSDK.defaultSDK().accountOf(sid));
        try
        {
            assertEquals("true", call(context, "Login", null).toString());
        } finally
        {
            server.stop();
        }
        String account = UCGameSDK.defaultSDK().accountOf(UCGameSDK.defaultSDK().getSid());
        assertEquals(Arrays.asList("LoginSucc {\"uid\":\"jiuyouxzxd" + account + "\"}"), context.takeEvents());
    }

    @Test
    public void loginFailsWhenTheSessionIsNotConfirmed() throws Exception
    {
        // Mapping every sid to null makes the server answer code "0".
        SessionCheckServer server = AirRuntimeExample.startSessionCheck(sid -> null);
        try
        {
            call(context, "Login", null);
        } finally
        {
            server.stop();
        }
        assertEquals(Collections.singletonList("LoginFailed "), context.takeEvents());

        // the server is gone: no answer
        call(context, "Login", null);
        // The proxy port stays set but is now closed, so the check fails to connect and still
        // gives LoginFailed.
        assertEquals(Collections.singletonList("LoginFailed "), context.takeEvents());
    }

    @Test
    public void loginFailsWhenTheSdkRefuses() throws Exception
    {
        // This replaces the SDK that setUp initialized, so login answers -10. The call itself
        // still returns "true".
        UCGameSDK.reset();
        assertEquals("true", call(context, "Login", null).toString());
        assertEquals(Collections.singletonList("LoginFailed "), context.takeEvents());
    }
}
