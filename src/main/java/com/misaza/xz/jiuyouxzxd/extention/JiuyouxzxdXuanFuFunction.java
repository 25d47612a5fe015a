/*
 * Exposes a "XuanFu" native function that reports the player's chosen role and server to the UC
 * SDK. It parses the first argument with net.sf.json, renames the fields into an org.json object
 * and submits that object as "loginGameRole" extend data. The only event it sends is
 * "XuanFuFailed", when any step throws.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import cn.uc.gamesdk.UCGameSDK;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.sf.json.JSONObject;

public class JiuyouxzxdXuanFuFunction implements FREFunction
{
    public static final String FUNCTION_NAME = "XuanFu";


    @Override
    public FREObject call(final FREContext context, FREObject[] args)
    {
        FREObject result = null;

        try
        {
            result = FREObject.newObject(false);

            // args[0] must be a JSON string containing roleid, sid, sname, name and level.
            JSONObject jsonObject = JSONObject.fromObject(args[0].getAsString());
            String roleid = jsonObject.getString("roleid");
            String serverId = jsonObject.getString("sid");
            String serverName = jsonObject.getString("sname");
            String roleName = jsonObject.getString("name");

            String roleLevel = jsonObject.getString("level");


            // The keys are renamed for the SDK. For example,
            // {"roleid":"7","sid":"3","sname":"S3","name":"Bo","level":"10"} becomes roleId 7,
            // roleName Bo, roleLevel 10, zoneId 3 and zoneName S3.
            org.json.JSONObject roleData = new org.json.JSONObject();

            roleData.put("roleId", roleid);
            roleData.put("roleName", roleName);
            roleData.put("roleLevel", roleLevel);
            roleData.put("zoneId", serverId);
            roleData.put("zoneName", serverName);


            //提交角色登录游戏数据
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", roleData);

            // True means the data was handed to submitExtendData without an exception.
            result = FREObject.newObject(true);

        } catch (Exception e)
        {
            // Sends a fixed Chinese message, while the exception text is returned as the function
            // result instead.
            context.dispatchStatusEventAsync("XuanFuFailed", "选服异常");
            try
            {
                result = FREObject.newObject(e.getMessage());
            } catch (FREWrongThreadException e1)
            {
            }
        }

        return result;
    }

}
