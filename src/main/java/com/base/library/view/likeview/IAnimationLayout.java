/*
 * Declares how floating favor images are added: one at a time with a delay, as a queued batch of
 * ids, or by supplying the id-to-image map.
 */
package com.base.library.view.likeview;

import java.util.Map;

public interface IAnimationLayout {

    public void addFavor(int resId, int delay);

    public void addQueueFavor(int...resId);

    public void addLikeImages(Map<Integer, String> images);

}
