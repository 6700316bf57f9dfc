// Stand-in for the Matisse crop fork's CropImageView (com.zhihu.matisse.internal.ui.widget.CropImageView):
// only its Style enum is used.
package com.zhihu.matisse.internal.ui.widget;

public class CropImageView {
    public enum Style {
        CIRCLE, RECTANGLE
    }
}
