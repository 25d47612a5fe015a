package com.junyou.extention.util;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 系统信息
 */
public class SystemInfoUtil
{

    /**
     * A new ActionScript Object with the device's model, its Android release and the package name of
     * the context's activity, each a string.
     */
    public static FREObject getSystemInfo(FREContext context)
    {
        try
        {
            FREObject info = FREObject.newObject("Object", null);
            info.setProperty("model", FREObject.newObject(Build.MODEL));
            info.setProperty("osVersion", FREObject.newObject(Build.VERSION.RELEASE));
            info.setProperty("packageName", FREObject.newObject(context.getActivity().getPackageName()));
            return info;
        } catch (FREWrongThreadException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
