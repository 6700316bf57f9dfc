// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine.ImageEngine): the type SelectionCreator.imageEngine takes.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
