/*
 * Exposes a "Pay" native function that reads a JSON order from the first argument, builds a UC
 * PaymentInfo and starts the SDK payment. The amount, role id, role name and server id come from
 * the JSON. Success is reported asynchronously as "PaySucc", and any exception while preparing or
 * starting the payment becomes "PayFailed" with the exception message.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

/**
 * 充值
 */
public class JiuyouxzxdPayFunction implements FREFunction
{

    public static final String FUNCTION_NAME = "Pay";

    @Override
    public FREObject call(final FREContext ctx, FREObject[] args)
    {

        FREObject freResult = null;
        try
        {
            freResult = FREObject.newObject(false);
            // args[0] must be a JSON object string, and parsing happens before any SDK call, so
            // bad input fails early.
            JSONObject json = JSONObject.fromObject(args[0].getAsString());
            Integer price = 100;
            // A blank or whitespace-only "rmb" falls back to 100. For example, "rmb":"30" gives an
            // amount of 30, while "rmb":" " gives 100.
            if (json.getString("rmb") == null || json.getString("rmb").trim().equalsIgnoreCase(""))
            {
                price = 100;
            } else
            {
                // A non-numeric value such as "30.5" throws NumberFormatException, which the catch
                // reports as PayFailed.
                price = Integer.parseInt(json.getString("rmb"));
            }

            String roleId = json.getString("ticket");
            String serverId = json.getString("sid");
            String roleName = json.getString("name");
            UCCallbackListener<OrderInfo> orderListener = new UCCallbackListener<OrderInfo>()
            {

                @Override
                public void callback(int actionCode, OrderInfo orderInfo)
                {
                    // Only action code 0 with a non-null order sends PaySucc. Every other code
                    // sends no event at all.
                    if (actionCode == 0 && orderInfo != null)
                    {
                        String orderId = orderInfo.getOrderId();
                        float orderAmount = orderInfo.getOrderAmount();
                        int payWay = orderInfo.getPayWay();
                        String payWayName = orderInfo.getPayWayName();
                        System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
                        // 充值成功
                        ctx.dispatchStatusEventAsync("PaySucc", "");
                    }
                }
            };
            PaymentInfo info = new PaymentInfo();
            // The "sid" value travels as the order's custom info, while the numeric server id
            // stays 0.
            info.setCustomInfo(serverId);
            info.setServerId(0);
            info.setRoleId(roleId);
            info.setRoleName(roleName);
            info.setAmount(price);
            //支付接口调用方法
            UCGameSDK.defaultSDK().pay(ctx.getActivity(), info, orderListener);
            // True means only that the payment UI was started.
            freResult = FREObject.newObject(true);
        } catch (Exception e)
        {
            // Sent only when preparing or starting the payment throws, never from the SDK
            // callback.
            ctx.dispatchStatusEventAsync("PayFailed", e.getMessage());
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
