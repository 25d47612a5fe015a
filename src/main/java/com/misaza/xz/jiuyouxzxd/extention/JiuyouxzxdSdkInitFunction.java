/*
 * Exposes an "SdkInit" native function that configures the UC SDK and starts its initialization.
 * The game parameters are filled first, then landscape orientation and the widget login UI are
 * set, and initSDK runs last. Success arrives later as "SdkInitSucc", and "SdkInitFailed" is sent
 * only when the call itself throws.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 初始化接口
 */
public class JiuyouxzxdSdkInitFunction implements FREFunction
{

    /**
     * Name under which the context's function map registers this function.
     */
    public static final String FUNCTION_NAME = "SdkInit";

    @Override
    public FREObject call(final FREContext ctx, FREObject[] args)
    {

        FREObject freResult = null;
        try
        {
            // Orientation and login-UI type are set before initSDK so that they are already in
            // place when the SDK initializes.
            freResult = FREObject.newObject(false);
            // 创建初始化参数实例
            GameParamInfo gpi = new GameParamInfo();
            // 设置CP ID
            gpi.setCpId(0);
            // 设置游戏ID
            gpi.setGameId(552045);
            // 设置区服ID
            gpi.setServerId(0);
            //锁定横屏
            UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            //选择SDK的登录界面类型
            UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            //调用初始化接口
            UCGameSDK.defaultSDK().initSDK(ctx.getActivity(), UCLogLevel.DEBUG, false, gpi,
                    new UCCallbackListener<String>()
                    {
                        @Override
                        public void callback(int statusCode, String data)
                        {
                            // Only status 0 is handled. Any other status sends no event, so
                            // ActionScript receives neither success nor failure.
                            switch (statusCode)
                            {
                                case 0:
                                    //初始化成功
                                    ctx.dispatchStatusEventAsync("SdkInitSucc", "");
                                    break;
                            }
                        }
                    });

            // True means initSDK returned without throwing, not that initialization succeeded.
            freResult = FREObject.newObject(true);
        } catch (Exception e)
        {
            try
            {
                // The failure event is sent before the result is built, so it still fires even if
                // newObject then throws.
                ctx.dispatchStatusEventAsync("SdkInitFailed", "");
                freResult = FREObject.newObject(e.getMessage());
            } catch (FREWrongThreadException e1)
            {
            }
        }
        return freResult;
    }

}
