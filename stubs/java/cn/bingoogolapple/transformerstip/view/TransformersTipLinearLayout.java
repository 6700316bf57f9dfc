// Stand-in for the BGATransformersTip library (not served here): the root view type of the report
// popup layout; a plain LinearLayout without the tip arrow drawing.
package cn.bingoogolapple.transformerstip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TransformersTipLinearLayout extends LinearLayout {
    public TransformersTipLinearLayout(Context context) {
        super(context);
    }

    public TransformersTipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
