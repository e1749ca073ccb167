// Stand-in for Xiaomi game center's exit prompt callback.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
