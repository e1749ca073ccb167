/*
 * Untitled dialog that shows a layout resource, with its window placed at the given gravity.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

// 以布局创建的对话框，窗口位于 gravity 处
public class DialogView extends Dialog {
    public DialogView(Context context, int layout, int gravity) {
        super(context);
        // This has to come before setContentView, because Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        getWindow().setGravity(gravity);
    }
}
