/*
 * Builds the shared system-info object and adds two fixed platform flags, both set to the string
 * "1", before returning it to ActionScript.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.junyou.extention.util.SystemInfoUtil;

/**
 * 获取系统信息，并附加平台参数
 */
public class JiuyouxzxdGetSystemInfoFunction implements FREFunction
{
    /**
     * 把游戏相关的参数设置给平台
     */
    public static final String FUNCTION_NAME = "GetSystemInfo";

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        // The object comes from the shared utility, so any properties it already sets are kept.
        FREObject freInfo = SystemInfoUtil.getSystemInfo(context);
        try
        {
            // If setting either flag throws, the error is only logged and the object is still
            // returned.
            freInfo.setProperty("GAME_PAY", FREObject.newObject("1"));
            freInfo.setProperty("isSendUserInfo", FREObject.newObject("1"));
        } catch (Exception e)
        {
            Log.d("", e.getMessage());
        }
        return freInfo;
    }
}
