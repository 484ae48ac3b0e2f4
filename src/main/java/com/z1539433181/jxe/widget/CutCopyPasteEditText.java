/*
 * Lets one listener learn when the user cuts, copies or pastes from the text context menu. The
 * EditText carries out the action first, and the matching notify method is called after it.
 */
package com.z1539433181.jxe.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 自定义输入框
 */

public class CutCopyPasteEditText extends AppCompatEditText {

    /**  自定义监听器对象   */
    private OnCutCopyPasteListener listener;

    /**
     * 设置监听器
     */
    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        this.listener = listener;
    }

    public CutCopyPasteEditText(Context context) {
        super(context);
    }

    public CutCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutCopyPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // 先处理完 剪切 | 复制 | 粘贴 后再让 listener 处理
        boolean consume = super.onTextContextMenuItem(id);

        // Other menu ids, such as select all, pass through with no callback. The listener is
        // called even when the superclass reports the item as not handled.
        switch (id) {
            case android.R.id.cut:
                notifyCut();
                break;
            case android.R.id.copy:
                notifyCopy();
                break;
            case android.R.id.paste:
                notifyPaste();
                break;
        }
        // The superclass result is returned unchanged, so the listener cannot affect whether the
        // item counts as handled.
        return consume;
    }

    /**
     * 回调监听器接口方法
     */
    public void notifyCut() {
        if (listener != null) {
            listener.onCut();
        }
    }

    /**
     * These notify methods are public, so other code can fire the callbacks without a menu action.
     * Each one does nothing when no listener is set.
     */
    public void notifyCopy() {
        if (listener != null) {
            listener.onCopy();
        }
    }

    public void notifyPaste() {
        if (listener != null) {
            listener.onPaste();
        }
    }

    public interface OnCutCopyPasteListener {
        void onCut();
        void onCopy();
        void onPaste();
    }



}
