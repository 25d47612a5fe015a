package com.misaza.xz.jiuyouxzxd.extention;

import static com.misaza.xz.jiuyouxzxd.extention.AirRuntimeExample.call;
import static org.junit.Assert.assertEquals;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.adobe.fre.FREContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * SdkInit, Pay, XuanFu and Exit, called by name through the extension's context.
 */
@RunWith(RobolectricTestRunner.class)
public class JiuyouxzxdJobsTest
{
    private FREContext context;

    @Before
    public void setUp()
    {
        // The reset must come before load, because defaultSDK is static and would otherwise keep a
        // previous test's state.
        UCGameSDK.reset();
        context = AirRuntimeExample.load();
    }

    @Test
    public void sdkInitSucceeds() throws Exception
    {
        // The trailing space in the event is its empty level.
        assertEquals("true", call(context, "SdkInit", null).toString());
        assertEquals(Arrays.asList("SdkInitSucc "), context.takeEvents());
    }

    @Test
    public void payHandsTheOrderToTheSdk() throws Exception
    {
        UCGameSDK.defaultSDK().setPaying(true);
        assertEquals("true", call(context, "Pay", "{\"rmb\":\"6\",\"ticket\":\"r1\",\"sid\":\"s1\",\"name\":\"n1\"}").toString());
        assertEquals(Arrays.asList("PaySucc "), context.takeEvents());
        // The JSON fields map as rmb "6" to amount 6, ticket to roleId, sid to customInfo and name
        // to roleName, while serverId stays 0.
        PaymentInfo info = UCGameSDK.defaultSDK().getLastPayment();
        assertEquals(6f, info.getAmount(), 0f);
        assertEquals("r1", info.getRoleId());
        assertEquals("s1", info.getCustomInfo());
        assertEquals("n1", info.getRoleName());
        assertEquals(0, info.getServerId());
    }

    @Test
    public void payAmountRules() throws Exception
    {
        // unpaid: nothing is dispatched
        assertEquals("true", call(context, "Pay", "{\"rmb\":\" \",\"ticket\":\"r1\",\"sid\":\"s1\",\"name\":\"n1\"}").toString());
        // With paying left off, the result is still "true".
        assertEquals(Collections.emptyList(), context.takeEvents());
        // A blank rmb is sent as an amount of 100.
        assertEquals(100f, UCGameSDK.defaultSDK().getLastPayment().getAmount(), 0f);

        // A non-numeric rmb makes the parse throw. Its message becomes both the call's result and
        // the PayFailed event's level.
        String message = call(context, "Pay", "{\"rmb\":\"six\",\"ticket\":\"r1\",\"sid\":\"s1\",\"name\":\"n1\"}").toString();
        assertEquals("For input string: \"six\"", message);
        assertEquals(Arrays.asList("PayFailed " + message), context.takeEvents());
    }

    @Test
    public void xuanFuSubmitsTheRole() throws Exception
    {
        assertEquals("true", call(context, "XuanFu",
                "{\"roleid\":\"r1\",\"sid\":\"s1\",\"sname\":\"Zone\",\"name\":\"n1\",\"level\":\"12\"}").toString());
        // The role is submitted under the type loginGameRole, with level kept as the string "12"
        // and sid and sname becoming the zone id and name.
        assertEquals("loginGameRole", UCGameSDK.defaultSDK().getLastExtendType());
        JSONObject data = UCGameSDK.defaultSDK().getLastExtendData();
        assertEquals("r1", data.getString("roleId"));
        assertEquals("n1", data.getString("roleName"));
        assertEquals("12", data.getString("roleLevel"));
        assertEquals("s1", data.getString("zoneId"));
        assertEquals("Zone", data.getString("zoneName"));

        // With no level the call returns the JSONException's message, but the event carries a
        // fixed text instead of that message.
        String message = call(context, "XuanFu", "{\"roleid\":\"r1\",\"sid\":\"s1\",\"sname\":\"Zone\",\"name\":\"n1\"}").toString();
        assertEquals("JSONObject[\"level\"] not found.", message);
        assertEquals(Arrays.asList("XuanFuFailed 选服异常"), context.takeEvents());
    }

    @Test
    public void exitIsConfirmed() throws Exception
    {
        assertEquals("true", call(context, "Exit", null).toString());
        assertEquals(Arrays.asList("ExitSucc true"), context.takeEvents());
    }
}
