// Stand-in for Matisse's OnSelectedListener (com.zhihu.matisse.listener.OnSelectedListener), the type
// SelectionCreator.setOnSelectedListener takes (callers pass a Kotlin lambda).
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
