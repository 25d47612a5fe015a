// Stand-in for the AIR runtime's FREContext. The host side hands it the Activity and reads the
// status events that the extension dispatched, in order.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
    private Activity activity;
    private final List<String> events = new ArrayList<String>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity()
    {
        return activity;
    }

    /** Host side: the Activity that the runtime runs in. */
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public synchronized void dispatchStatusEventAsync(String code, String level)
    {
        events.add(code + " " + level);
    }

    /** Host side: each event dispatched since the last take, as "code level". */
    public synchronized List<String> takeEvents()
    {
        List<String> taken = new ArrayList<String>(events);
        events.clear();
        return taken;
    }
}
