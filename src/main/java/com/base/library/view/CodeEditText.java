/*
 * Single-digit input box that checks the first clipboard item after the platform has run a
 * context-menu paste. Digit-only text is reported to a listener, together with the box index given
 * at registration, so a container can spread the digits over several boxes. Other text gets a
 * short centered toast and is not reported.
 */
package com.base.library.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeEditText extends AppCompatEditText {
    /**
     * Box position passed back in each paste callback; it stays 0 until setOnPasteListener is
     * called.
     */
    private int mIndex;
    private OnPasteListener mListener;
 
    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The default handling runs first, so the pasted text already sits in this box before the
        // listener redistributes it; super's result is returned on every path.
        boolean consumed = super.onTextContextMenuItem(id);
        if (id != android.R.id.paste) {
            return consumed;
        }
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            if (cm.getPrimaryClip() != null && cm.getPrimaryClip().getItemCount() != 0) {
                CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
                // Empty text, or any non-digit character as in "12a4", ends here without calling
                // the listener.
                if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
                    Toast toast = Toast.makeText(getContext(), "粘贴内容非纯数字！", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return consumed;
                }
                if (mListener != null) {
                    mListener.onPaste(text, mIndex);
                }
            }
        }
        return consumed;
    }

    public void setOnPasteListener(OnPasteListener listener, int index) {
        mListener = listener;
        mIndex = index;
    }

    interface OnPasteListener {
        void onPaste(CharSequence text, int index);
    }
}
