/*
 * Exposes a "Login" native function that opens the UC SDK login. After a successful SDK login it
 * creates and shows the floating button, then checks the session id in a background task. Results
 * reach ActionScript only as status events. "LoginSucc" carries a JSON uid, and "LoginFailed" is
 * sent for a non-zero SDK status, for a failed session check, or when the call itself throws.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.misaza.xz.jiuyouxzxd.extention.util.CheckSessionIdTask;

/**
 * 登录的接口
 */
public class JiuyouxzxdLoginFunction implements FREFunction
{

    public static final String FUNCTION_NAME = "Login";
    /**
     * Prefix joined to the server-confirmed account to form the uid sent to ActionScript.
     */
    private static final String PLATFORM_NAME = "jiuyouxzxd";

    @Override
    public FREObject call(final FREContext ctx, FREObject[] args)
    {
        FREObject freResult = null;
        try
        {
            // Stays false only if creating the boolean itself fails.
            freResult = FREObject.newObject(false);
            UCGameSDK.defaultSDK().login(ctx.getActivity(), new UCCallbackListener<String>()
            {


                @Override
                public void callback(final int statuscode, String data)
                {
                    // Any non-zero status sends LoginFailed.
                    if (statuscode == 0)
                    {
                        //登陆成功后创建浮动按钮
                        try
                        {
                            // Each float-button exception is caught and printed, so a failure here
                            // does not stop the show call or the session check that follow.
                            UCGameSDK.defaultSDK().createFloatButton(ctx.getActivity(), new UCCallbackListener<String>()
                            {
                                @Override
                                public void callback(int statuscode, String data)
                                {

                                }
                            });
                        } catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        } catch (UCCallbackListenerNullException e)
                        {
                            e.printStackTrace();
                        } catch (UCFloatButtonCreateException e)
                        {
                            e.printStackTrace();
                        }
                        //显示浮动按钮
                        try
                        {
                            // Showing is attempted even if creation threw, and its own exceptions
                            // are likewise only printed.
                            UCGameSDK.defaultSDK().showFloatButton(ctx.getActivity(), 100, 50, true);
                        } catch (IllegalStateException e)
                        {
                            e.printStackTrace();
                        } catch (UCCallbackListenerNullException e)
                        {
                            e.printStackTrace();
                        }

                        // The session id is read only after the SDK reports login success.
                        String sessionId = UCGameSDK.defaultSDK().getSid();

                        // The task runs asynchronously, and login counts as successful only when
                        // the server confirms the session through onSucc.
                        new CheckSessionIdTask(sessionId, new CheckSessionIdTask.ICallBackFunction()
                        {
                            //session检查结果回调
                            @Override
                            public void onSucc(String uid)
                            {


                                // The uid is PLATFORM_NAME followed by the account that the server
                                // confirmed. For example, account 100001 gives
                                // {"uid":"jiuyouxzxd100001"}.
                                ctx.dispatchStatusEventAsync("LoginSucc", "{\"uid\":\"" + PLATFORM_NAME + uid + "\"}");
                            }

                            @Override
                            public void onFailed()
                            {
                                // Sends an empty payload, the same as for a non-zero SDK status.
                                ctx.dispatchStatusEventAsync("LoginFailed", "");
                            }
                        }).execute();
                    } else
                    {
                        ctx.dispatchStatusEventAsync("LoginFailed", "");
                    }
                }
            });
            // True means the login UI was requested, and the real outcome comes later as LoginSucc
            // or LoginFailed.
            freResult = FREObject.newObject(true);
        } catch (Exception e)
        {
            // The "err:" prefix lets this case be told apart from the empty payload of an SDK
            // failure.
            ctx.dispatchStatusEventAsync("LoginFailed", "err:" + e.getMessage());
            try
            {
                freResult = FREObject.newObject(e.getMessage());
            } catch (FREWrongThreadException e1)
            {

            }

        }
        return freResult;
    }
}
