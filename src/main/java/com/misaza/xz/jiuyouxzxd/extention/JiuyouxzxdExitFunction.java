/*
 * Exposes an "Exit" native function to ActionScript that asks the UC game SDK to close its exit
 * flow. It returns at once, while the SDK's outcome arrives later through a status event. Only SDK
 * status -702 produces the "ExitSucc" event, and every other status is silently ignored.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * 退出
 */
public class JiuyouxzxdExitFunction implements FREFunction
{

    /**
     * 退出SDK
     */
    public static final String FUNCTION_NAME = "Exit";

    @Override
    public FREObject call(final FREContext ctx, FREObject[] args)
    {

        // Starts as false so that a failure inside newObject still leaves a defined result.
        FREObject freResult = null;
        try
        {

            freResult = FREObject.newObject(false);
            // The listener runs after call() has returned, so the FREContext is captured as final
            // for the async dispatch.
            UCGameSDK.defaultSDK().exitSDK(ctx.getActivity(), new UCCallbackListener<String>()
            {

                @Override
                public void callback(int statuscode, String data)
                {
                    if (-703 != statuscode)
                    {
                        if (-702 == statuscode)
                        {
                            ctx.dispatchStatusEventAsync("ExitSucc", "true");
                        } else
                        {
                            return;
                        }
                    } else
                    {
                        return;
                    }
                }
            });
            // True only means the exit request was handed to the SDK, not that the exit completed.
            freResult = FREObject.newObject(true);

        } catch (Exception e)
        {
            try
            {
                // On failure the caller gets the exception message as a string instead of a
                // boolean.
                freResult = FREObject.newObject(e.getMessage());
            } catch (FREWrongThreadException e1)
            {

            }
        }

        return freResult;
    }
}
