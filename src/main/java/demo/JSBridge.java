/*
 * Static methods that the game's script side calls into the Android layer, plus one call back out
 * to script. They report feature switches from Switch and the audit state from PhoneInfo, end the
 * process after a notice when the network is missing, fire the script login trigger, and return a
 * device identifier. Several of the methods are empty. finishgame and sendIMei need
 * MainActivity.instance and mMainActivity, which MainActivity.onCreate sets.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import layaair.game.browser.ExportJavaFunction;

public class JSBridge {
    public static Activity mMainActivity = null;
    /**
     * Bound to the main looper, so posted work runs on the UI thread no matter which thread the
     * caller is on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());


    public static void hidSplash(){
    }



    public static void finishgame(){
        Toast.makeText(MainActivity.instance,"需要网络才可进行游戏",Toast.LENGTH_LONG).show();
        // The process exits once the long toast has had its time on screen.
        m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 3500);
    }


    public static void loading(double lang) {
    }

    /**
     * 获取游戏开关
     * @param id 开关标识
     * */
    public static boolean getswitch(String id){
        // Any id not listed falls through to the false at the end. A null id throws
        // NullPointerException, because a switch on a String calls hashCode.
        switch (id){
            case "tsjm":
                return Switch.tsjm;
            case "gxhd":
                return Switch.gxhd;
            case "wwcp":
                return Switch.wwcp;
            case "open1":
                return Switch.open1;
        }

        return false;
    }


    /**
     * 是否处在审核状态
     * */
    public static boolean getisdebug(){
        return PhoneInfo.getIsAudit();
    }


    public static void showTextInfo(boolean lang) {
    }

    public static void bgColor(String lang) {
    }


    public static void doLoginTrigger_callback(){
        // Invokes the script-side function doLoginTrigger with no argument.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "doLoginTrigger", null);
    }

    public static String sendIMei() {
        Log.e("登录"," Loginfdsfsdf  = 获取安卓唯一IDddddd");
        String id=null;
        TelephonyManager mTelephony= (TelephonyManager)MainActivity.instance.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            // getDeviceId serves only as the null test here. On API 26 and up, the value is then
            // read again through getImei.
            if(mTelephony.getDeviceId()!=null){
                if (Build.VERSION.SDK_INT >= 26) {
                    id = mTelephony.getImei();
                } else {
                    id = mTelephony.getDeviceId();
                }

                Log.e("安卓","LoginAccount  mTelephony.getDeviceId() = " + id);
                Log.e("安卓","走了这里" );
            }else{
                // When the telephony id is null, ANDROID_ID is read instead, through mMainActivity
                // rather than MainActivity.instance.
                id =Settings.Secure.getString(mMainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.e("安卓","LoginAccount  Settings.Secure.getString = " +id);
                Log.e("安卓","走了2" );
            }
        }catch (Exception e){
            // Android 10 and later throw here instead of returning null, so ANDROID_ID is read.
            id =Settings.Secure.getString(mMainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);//这个是保底方案
            Log.e("安卓","  Settings.Secure.getString  =   "+id+"  e  = "+e);
            Log.e("安卓","走了3" );
        }
        Log.e("安卓"," return  id   =  " +id);
        return id ;
    }

}
