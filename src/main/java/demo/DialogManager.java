/*
 * Keeps one shared DialogManager, made on the first getInstance call, whose initView builds a
 * DialogView from a layout resource and a gravity.
 */
package demo;

import android.content.Context;

// 对话框管理
public class DialogManager {
    private static DialogManager instance;

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public DialogView initView(Context context, int layout, int gravity) {
        return new DialogView(context, layout, gravity);
    }
}
