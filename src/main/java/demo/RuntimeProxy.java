/*
 * Engine plugin proxy that keeps only the activity given to its constructor and declares no
 * methods of its own.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

// 引擎运行时代理
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity activity;

    public RuntimeProxy(Activity activity) {
        this.activity = activity;
    }
}
