/*
 * Checks the extension's context without any SDK calls. createContext gives one shared context
 * whatever type is asked, and that context offers exactly six named functions. GetSystemInfo
 * returns SystemInfoUtil's three fields followed by GAME_PAY and isSendUserInfo.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class JiuyouxzxdSdkExtentionTest
{
    @Test
    public void oneContextOffersEveryFunction()
    {
        FREExtension extension = new JiuyouxzxdSdkExtention();
        FREContext context = extension.createContext("");
        // The same instance comes back for a different context type.
        assertSame(context, extension.createContext("other"));
        assertEquals(new HashSet<String>(Arrays.asList("SdkInit", "Login", "Pay", "GetSystemInfo", "Exit", "XuanFu")),
                context.getFunctions().keySet());
    }

    @Test
    public void getSystemInfoAddsThePlatformFlags() throws Exception
    {
        FREContext context = AirRuntimeExample.load();
        assertEquals("{model=" + Build.MODEL + ", osVersion=" + Build.VERSION.RELEASE + ", packageName="
                + context.getActivity().getPackageName() + ", GAME_PAY=1, isSendUserInfo=1}",
                AirRuntimeExample.call(context, "GetSystemInfo", null).toString());
    }
}
