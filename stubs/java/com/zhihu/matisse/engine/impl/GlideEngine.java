// Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl.GlideEngine): the engine callers pass in.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
