/*
 * Supplies the native-function table for the extension context. It starts from the shared
 * functions returned by JunyouExtHelp and adds the six platform functions under their
 * FUNCTION_NAME keys.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.junyou.extention.JunyouExtHelp;

import java.util.Map;

public class JiuyouxzxdSdkContext extends FREContext
{

    @Override
    public void dispose()
    {

    }

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // Entries added after this replace any shared entry with the same name, because Map.put
        // overwrites the existing value.
        Map<String, FREFunction> map = JunyouExtHelp.getJunyouFunctions();
        // 初始化
        map.put(JiuyouxzxdSdkInitFunction.FUNCTION_NAME, new JiuyouxzxdSdkInitFunction());
        // 登陆
        map.put(JiuyouxzxdLoginFunction.FUNCTION_NAME, new JiuyouxzxdLoginFunction());
        // 充值
        map.put(JiuyouxzxdPayFunction.FUNCTION_NAME, new JiuyouxzxdPayFunction());
        // 获取平台参数
        map.put(JiuyouxzxdGetSystemInfoFunction.FUNCTION_NAME, new JiuyouxzxdGetSystemInfoFunction());
        // 退出
        map.put(JiuyouxzxdExitFunction.FUNCTION_NAME, new JiuyouxzxdExitFunction());

        //选服
        map.put(JiuyouxzxdXuanFuFunction.FUNCTION_NAME,new JiuyouxzxdXuanFuFunction());
        // Each call builds new function instances.
        return map;
    }

}
