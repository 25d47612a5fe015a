/*
 * Entry point of the native extension, which hands AIR a single lazily created context.
 */
package com.misaza.xz.jiuyouxzxd.extention;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 入口
 */
public class JiuyouxzxdSdkExtention implements FREExtension
{

    private JiuyouxzxdSdkContext context;

    @Override
    public FREContext createContext(String contextType)
    {
        // contextType is ignored, so every request after the first gets the same context.
        if (context == null)
        {
            context = new JiuyouxzxdSdkContext();
        }
        return context;
    }

    @Override
    public void dispose()
    {

    }

    @Override
    public void initialize()
    {

    }
}
