/*
 * Hosts the game: runs start-up from the permission and network checks through SDK and engine
 * set-up, shows splash ads, handles back-key exit and login, and forwards lifecycle events to the
 * game engine. onCreate stores itself in the static instance field that the ad and bridge classes
 * read. Every start-up path ends in checkNetwork when MyApplication reports netType 1, and in
 * initLaya otherwise. initLaya starts the engine at most once per process. isLoad guards each
 * engine call until the engine exists.
 */
package demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmhd.game.dmm3ug.mig.R;
import com.qmhd.game.protocol.SharedInfoService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;

public class MainActivity extends Activity implements View.OnClickListener{
    private static final String TAG = "MainActivity";
    private Activity context;

    /**
     * Static so checkNetwork can tell whether an offline dialog is already open. Both dismissal
     * paths, show 0 and the button click, set it back to null.
     */
    private static DialogView mDialogDescView;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public static MainActivity instance;
    public static final int AR_CHECK_UPDATE = 9999;
    private TextView mTextDetermine;
    /**
     * Becomes true at the end of initEngine. mPlugin is null before then, so onPause, onResume,
     * onDestroy and checkNetwork touch it only when this is set.
     */
    boolean isLoad = false;
    boolean isExit = false;
    public static boolean hid = true;
    public static FrameLayout splashContainer;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Starts false and is set by initLaya just before the engine starts, so it acts as a once-only
     * start guard rather than a live view of connectivity.
     */
    public static boolean haveInternet;//网络
    private static boolean showSplash ;
    public static boolean canShowAwaken=false;
    public static boolean firstShowAwaken = true;
    private Boolean isDisMissSplash = false;
    public static boolean islogin;
    static int width,height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the ad, bridge and dialog code reach this activity through the static
        // field.
        instance = this;
        JSBridge.mMainActivity = this;
        // Has to come before any content view is set. The first setContentView happens later, in
        // initEngine.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runtime permission checks exist only from API 23. Older devices go straight to the
        // network-or-engine decision.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            checkAndRequestPermission();
        }else{
            Log.e("nettype  =","  nettype  "+MyApplication.Instance.netType);
            if(MyApplication.Instance.netType==1) {
                checkNetwork(MyApplication.Instance.netType);
            }else{
                initLaya();
            }
        }



    }
    public void initSdk(){
        // The game center is told the user agreed before analytics and the ad SDK are initialized.
        MiCommplatform.getInstance().onUserAgreed(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY","xiaomiiaa", UMConfigure.DEVICE_TYPE_PHONE,"");
        MiMoNewSdk
                .init(getApplicationContext(), "YOUR_MIMO_APP_ID",
                        "恐怖躲猫猫3" , new MIMOAdSdkConfig.Builder()
                                .setDebug(false).setStaging(false).build(),
                        new IMediationConfigInitListener() {

                            // The first splash loads only after the ad SDK reports success. Its
                            // end callbacks then call initLaya, which returns at once because
                            // haveInternet is already true by then.
                            @Override
                            public void onSuccess() {
                                // 初始化成功
                                loadsplash(false);
                            }

                            // On failure, no splash is shown and nothing is retried. The engine
                            // still starts, because initEngine carries on after initSdk returns.
                            @Override
                            public void onFailed(int code) {
                                // 初始化失败
                                Log.e("初始化","失败"+code);
                            }
                        });

    }


    public void initLaya(){
        // haveInternet is set before initUM, so a later call from a splash callback or the network
        // dialog returns without building a second engine.
        if(haveInternet==false){
            haveInternet=true;
            initUM();
            //初始化
        }

    }


    private void initAd() {
        Log.d("main","初始化");

    }

    private void initUM() {
        initEngine();
    }

    /**
     * Called from script with a numeric argument that is only logged before the banner is created.
     */
    public static void showbanner(double a){
        Log.e(""+a,""+a);
        ADMgr.createBannerAd();
        Log.e("banner","正下");
    }

    //启动页
    public void loadsplash(boolean isresume){
        // Clearing the flag first keeps onResume from starting another splash while this one runs.
        // onResume sets it again ten seconds after a later resume.
        ADMgr.isCanshowAwaken = false;
        // Each call adds a new full-screen container on top of the current content through
        // addContentView. The static field keeps only the latest container.
        splashContainer = new FrameLayout(MainActivity.instance);
        DisplayMetrics display = new DisplayMetrics();
        instance.getWindowManager().getDefaultDisplay().getMetrics(display);


        int height= display.heightPixels;
        int width= display.widthPixels;
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        instance.addContentView(splashContainer, p);


        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight=1920;
        adConfig.imageWidth=1080;
        adConfig.setSplashActivity(MainActivity.instance);
        adConfig.setSplashContainer(splashContainer);
        MMAdSplash splash = new MMAdSplash(MainActivity.instance,"YOUR_SPLASH_AD_TAG_ID");
        splash.onCreate();
        MMAdSplash.SplashAdInteractionListener adLoadListener=new MMAdSplash.SplashAdInteractionListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    // 开屏广告展示被跳过的回调
                    @Override
                    public void onAdSkip() {
                        // With isresume true the game is already running, so skip, dismiss and
                        // error just end the splash. On the first start, all three continue to
                        // initLaya.
                        if(!isresume) {
                            initLaya();
                        }
                    }

                    // 开屏广告展示结束的回调
                    @Override
                    public void onAdDismissed() {
                        if(!isresume) {

                            initLaya();
                        }
                    }

                    @Override
                    public void onError(MMAdError error) {
                        //广告加载失败请尽快展示主页面
                        if(!isresume) {
                            initLaya();
                        }
                    }

                    @Override
                    public void onAdShow() {
                    }
                };


        splash.load(adConfig,adLoadListener);


    }

    /**
     * The runtime proxy and options are set before game_plugin_init, and the engine view is taken
     * only after init. The native banner, native interstitial and banner set-up run once that view
     * is the content.
     */
    public void initEngine()
    {
        initSdk();
        ADMgr.init(this);
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        NativeBanner.initNativeBanner();
        NativeInterstitialAd.initNativeBanner();
        Banner.initAdView();
        // Set last, so an exception earlier in set-up leaves the lifecycle forwarding off.
        isLoad = true;    //加载庫
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.e("展示唤醒","能否展示唤醒"+canShowAwaken);
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }

        // Each resume with the flag off starts a fresh ten-second timer, so quick repeated resumes
        // can queue several timers. Each timer only sets the flag to true.
        if(ADMgr.isCanshowAwaken == false) {
            //10秒后允许再次展示唤醒开屏广告
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Runs on the Timer's own background thread, not the UI thread.
                        ADMgr.isCanshowAwaken = true;
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 10000);
        }

        // Checked right after the timer is scheduled. On a resume with the flag off, no splash
        // appears now; one appears on a resume at least ten seconds later.
        if(ADMgr.isCanshowAwaken){
            loadsplash(true);
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }
    @Override
    public void onBackPressed() {
        // Back is handled in onKeyDown. Because this override is empty, the default finish does
        // not run.
        Log.v(TAG, "按下返回键");

    }
    public Dialog normalDialog;
    public static void hideKeyboard(View v) {
        // Takes the input service from the view's own context and does nothing if that service is
        // unavailable.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if(keyCode == KeyEvent.KEYCODE_BACK)
        {

            // A logged-in player leaves through the game center's exit flow. Only result code
            // 10001 leads to the analytics shutdown report and the process kill.
            if(MyApplication.isLogin) {
                MiCommplatform.getInstance().miAppExit(MainActivity.instance, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        if (code == 10001) {
                            //这里是真正关闭游戏
                            MobclickAgent.onKillProcess(MainActivity.instance);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });

                Log.v("me_sdk", "退出");
            }else {
                //退出对话框

                normalDialog = new Dialog(this);
                normalDialog.setContentView(R.layout.exit_layout);
                normalDialog.setCancelable(false);
                Button btn_cancel = normalDialog.findViewById(R.id.btn_chanelExit);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        normalDialog.dismiss();
                    }
                });

                Button btn_exit = normalDialog.findViewById(R.id.btn_exitGame);
                btn_exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        android.os.Process.killProcess(android.os.Process.myPid());
                        instance.finish();
                        instance.finish();
                        System.exit(0);
                    }
                });


                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = normalDialog.getWindow().getAttributes();
                lp.width = display.getWidth();
                lp.height = display.getHeight();
                // Sized to half the screen width and two thirds of its height. On a 1920 by 1080
                // landscape screen, that is 960 by 720.
                lp.width = lp.width / 2;
                lp.height = (int) (lp.height / 1.5);
                normalDialog.getWindow().setAttributes(lp);
                normalDialog.show();

            }
        }

        // super still runs for the back key, but the empty onBackPressed keeps it from closing the
        // activity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 网络监测 待优化
     * @param show 1 显示断网提示，0 关闭提示
     */
    public void checkNetwork(int show) {
        // A dialog is built only when show is 1 and none is open, so repeated offline reports do
        // not stack dialogs.
        if (mDialogDescView == null && show == 1) {
            Log.e("123456","132456@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
            Log.e("网络", "重试"+mDialogDescView);
            mDialogDescView = DialogManager.getInstance().initView(this,
                    R.layout.network_status_view, Gravity.CENTER);
            mTextDetermine = mDialogDescView.findViewById(R.id.dialog_desc_text_determine);
            mDialogDescView.setCancelable(false);
            mTextDetermine.setOnClickListener(instance);
            mDialogDescView.show();
            // The engine is paused while offline. A call with show 0 resumes it.
            if (isLoad) {
                mPlugin.game_plugin_onPause();
            }
        } else if(show == 0){
            Log.e("隐藏", "hid"+mDialogDescView);


            if (mDialogDescView != null) {
                Log.e("网络", "关闭"+mDialogDescView);
                mDialogDescView.dismiss();
                mDialogDescView = null;
                // Coming back online clears the insert-ad flag in ADMgr before the engine resumes.
                ADMgr.canShowInsertAd = false;
                if (isLoad) {
                    mPlugin.game_plugin_onResume();
                }
                Log.e("网络链接", "instance.haveInternet   =   " +haveInternet);
                // If the app opened offline, the engine was never started, so it starts here.
                if(!haveInternet){
                    initLaya();
                }


            }

        }

    }
    /**
     * 添加点击事件的处理
     *
     */

    @Override
    public void onClick(View view) {
        // The dialog goes with this activity, so a later start while offline shows its own.
        mDialogDescView.dismiss();
        mDialogDescView = null;
        // finish ends only this activity. If the engine was started, onDestroy then tears it down.
        finish();

    }

    private static WebView view;

    /**
     * Builds a non-cancelable offline alert whose first button opens the system Wi-Fi picker. The
     * show flag decides whether the dialog stays up or is dismissed right after being shown.
     */
    private void showNetworkDialog(Context c, boolean show){
        Log.e("网络","打开");
        AlertDialog.Builder builder=new AlertDialog.Builder(c);

        //设置对话框标题

        builder.setIcon(R.mipmap.app_icon);
        builder.setTitle("检测到你的网络已断开");
        builder.setMessage("请您正确设置网络连接");
        builder.setCancelable(false);
        //添加设置按钮

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                Intent wifiIntent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                c.startActivity(wifiIntent);



            }

        });
        //添加确定按钮
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });


        final AlertDialog dialog = builder.create();
        dialog.show();


        Log.e("啊网络打开,hid",""+show);



        if(show){

            Log.e("啊网络打开","打开");
            dialog.show();


        }else {
            Log.e("啊网络打开","关闭");
            dialog.dismiss();

        }



    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Permissions are requested only while MyApplication.IsNowDay is true. Otherwise the list
        // stays empty and start-up goes on as if everything were granted.
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)&&MyApplication.IsNowDay) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)&&MyApplication.IsNowDay) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        Log.e("tag", " 安卓  权限-----"+lackedPermission.size()+"     SharedInfoService.LoginTime  =  "+SharedInfoService.LoginTime+ lackedPermission.size());

        if (lackedPermission.size() == 0) {// 说明权限都已经通过
            if(MyApplication.Instance.netType==1) {
                checkNetwork(MyApplication.Instance.netType);
            }else{
                initLaya();
            }
        } else {// 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            Log.e("tag", lackedPermission.size()+"daaaaaaa");
            lackedPermission.toArray(requestPermissions);
            Log.e("tag", requestPermissions[0]+"");
            // The answer arrives asynchronously in onRequestPermissionsResult, which matches on
            // request code 1024. Start-up resumes there.
            requestPermissions(requestPermissions, 1024);

            Log.e("tag", "权限--toArray(requestPermissions)----------------"+requestPermissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("tag", "权限再次申请---------------------------------------");
        // Granted or not, start-up takes the same network-or-engine branch. A denial only adds a
        // toast.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {//判断是否权限申请成功--
            Log.e("tag", "requestCode == 1024-----------------------");
            if(MyApplication.Instance.netType==1) {
                checkNetwork(MyApplication.Instance.netType);
            }else{
                initLaya();
            }
        } else {//缺少权限，仍继续进入
            Toast.makeText(this, "缺少权限可能无法保存", Toast.LENGTH_LONG).show();
            Log.e("tag", "引导用户去设置里面授权----------------------");

            if(MyApplication.Instance.netType==1) {
                checkNetwork(MyApplication.Instance.netType);
            }else{
                initLaya();
            }

        }
    }

    /**
     * An empty result array, which Android delivers when the request is interrupted, counts as all
     * granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }



    /**
     * 登录
     *
     */
    public static void login(){
        Log.e("开始登录","开始登录");
        // Clears MainActivity.canShowAwaken, which is a different flag from the ADMgr one that
        // onResume checks.
        MainActivity.canShowAwaken = false;

        // Gated on MyApplication.isLogin, where the callback records the result.
        if(MyApplication.isLogin ==false) {
            MiCommplatform.getInstance().miLogin(MainActivity.instance, new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo arg1) {
                    // Code 0 is success. -12, -102 and any unlisted code report false to script
                    // and clear the login state. -18006 reports nothing and leaves the state
                    // unchanged.
                    switch (code) {
                        case 0:
                            String userId = arg1.getUid();

                            String sessionId = arg1.getSessionId();

                            //登录成功，此处可以执行加载游戏数据等操作
                            MyApplication.isLogin = true;
                            ExportJavaFunction.CallBackToJS(MainActivity.class, "login", "true");

                            break;
                        case -12:
                            ExportJavaFunction.CallBackToJS(MainActivity.class, "login", "false");
                            MyApplication.isLogin = false;
                            break;
                        case -102:
                            MyApplication.isLogin = false;
                            ExportJavaFunction.CallBackToJS(MainActivity.class, "login", "false");
                            break;

                        case -18006:
                            break;

                        default:
                            //如果上面都匹配不了，执行登录失败
                            ExportJavaFunction.CallBackToJS(MainActivity.class, "login", "false");
                            MyApplication.isLogin = false;//请求不到重置下登录状态
                            break;
                    }



                }
            });
        }else{
            ExportJavaFunction.CallBackToJS(MainActivity.class, "login", "true");
        }

        // The connectivity check runs after the login call has been issued. With no network,
        // script gets false here in addition to whatever the login callback later reports.
        if(MyApplication.isConn(MyApplication.context) == false){
            Log.e("网络","网络无法链接");
            ExportJavaFunction.CallBackToJS(MainActivity.class, "login", "false");
            Toast.makeText(MainActivity.instance,"网络无法链接~请稍后重试",Toast.LENGTH_LONG).show();
        }
    }
}
