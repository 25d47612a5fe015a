// Stand-in for the AIR runtime's FREObject: an ActionScript value, either a boolean or string, or
// an Object with properties. toString shows the value, or the properties, for the host side.
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject
{
    private final Object value;

    private FREObject(Object value)
    {
        this.value = value;
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException
    {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) throws FREWrongThreadException
    {
        return new FREObject(value);
    }

    /** The callers ask only for "Object": an empty ActionScript object. */
    public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException
    {
        return new FREObject(new LinkedHashMap<String, FREObject>());
    }

    public String getAsString()
    {
        return (String) value;
    }

    @SuppressWarnings("unchecked")
    public void setProperty(String name, FREObject property)
    {
        ((Map<String, FREObject>) value).put(name, property);
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }
}
