package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Ends or answers the current call from a Context, such as the overlay services. Unlike
 * CallUtils, nothing is finished afterwards; a failure is only logged.
 */
public class CallActions {

    public static void endCall(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
            } else {
                invokeTelephony(context, "endCall");
            }
        } catch (Exception e) {
            Log.d("Common Methods", e.toString());
        }
    }

    /**
     * Used below API 26 only, where no TelecomManager call answers a ringing call.
     */
    public static void answerCall(Context context) {
        try {
            invokeTelephony(context, "answerRingingCall");
        } catch (Exception e) {
            Log.d("Common Methods", e.toString());
        }
    }

    // Reaches the hidden ITelephony object through reflection, as CallUtils.endCall does.
    private static void invokeTelephony(Context context, String methodName) throws Exception {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Method m = Class.forName(tm.getClass().getName()).getDeclaredMethod("getITelephony");
        m.setAccessible(true);
        Object telephonyService = m.invoke(tm);
        Class.forName(telephonyService.getClass().getName()).getDeclaredMethod(methodName).invoke(telephonyService);
    }
}
