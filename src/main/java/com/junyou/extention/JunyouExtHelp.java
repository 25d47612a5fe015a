package com.junyou.extention;

import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共函数
 */
public class JunyouExtHelp
{

    /**
     * A new map on each call, for a platform's context to add its own functions to. No shared
     * function is offered yet, so it starts empty.
     */
    public static Map<String, FREFunction> getJunyouFunctions()
    {
        return new HashMap<String, FREFunction>();
    }
}
