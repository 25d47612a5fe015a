// Stand-in for the UC game SDK, a sign-in and billing service that this machine cannot reach. It
// signs in without a screen, issues a fresh sid for a new account at each login and remembers whose
// sid it is; it pays only after a test's own call to setPaying(true), and otherwise answers unpaid.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UCGameSDK
{
    private static UCGameSDK sdk = new UCGameSDK();

    private final Map<String, String> accountOfSid = new ConcurrentHashMap<String, String>();
    private boolean initialized;
    private boolean floatButtonCreated;
    private boolean paying;
    private String sid;
    private PaymentInfo lastPayment;
    private String lastExtendType;
    private JSONObject lastExtendData;

    public static UCGameSDK defaultSDK()
    {
        return sdk;
    }

    /** Host side: forgets everything, as a freshly started SDK. */
    public static void reset()
    {
        sdk = new UCGameSDK();
    }

    public void setOrientation(UCOrientation orientation)
    {
    }

    public void setLoginUISwitch(UCLoginFaceType faceType)
    {
    }

    public void initSDK(Activity activity, UCLogLevel logLevel, boolean debugMode, GameParamInfo info,
            UCCallbackListener<String> listener)
    {
        initialized = true;
        listener.callback(0, "");
    }

    /** Before initSDK it answers -10; after, 0 with a fresh sid for a new account. */
    public void login(Activity activity, UCCallbackListener<String> listener)
    {
        if (!initialized)
        {
            listener.callback(-10, "not initialized");
            return;
        }
        sid = UUID.randomUUID().toString();
        accountOfSid.put(sid, String.valueOf(100000 + accountOfSid.size() + 1));
        listener.callback(0, sid);
    }

    public String getSid()
    {
        return sid;
    }

    /** The account that the sid was issued to, or null for a sid this SDK never issued. */
    public String accountOf(String sid)
    {
        return accountOfSid.get(sid);
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException
    {
        if (listener == null)
        {
            throw new UCCallbackListenerNullException();
        }
        floatButtonCreated = true;
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCCallbackListenerNullException
    {
        if (!floatButtonCreated)
        {
            throw new IllegalStateException("no float button created");
        }
    }

    /** Unpaid (-500, no order) unless setPaying(true); then 0 with an order for the amount. */
    public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
    {
        lastPayment = info;
        if (!paying)
        {
            listener.callback(-500, null);
            return;
        }
        listener.callback(0, new OrderInfo(UUID.randomUUID().toString(), info.getAmount(), 1, "stand-in"));
    }

    /** Test side only: whether pay succeeds. */
    public void setPaying(boolean paying)
    {
        this.paying = paying;
    }

    public PaymentInfo getLastPayment()
    {
        return lastPayment;
    }

    /** Answers -702: exit confirmed. */
    public void exitSDK(Activity activity, UCCallbackListener<String> listener)
    {
        listener.callback(-702, "");
    }

    public void submitExtendData(String type, JSONObject data)
    {
        lastExtendType = type;
        lastExtendData = data;
    }

    public String getLastExtendType()
    {
        return lastExtendType;
    }

    public JSONObject getLastExtendData()
    {
        return lastExtendData;
    }
}
