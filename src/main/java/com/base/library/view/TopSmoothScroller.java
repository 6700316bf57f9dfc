/*
 * A smooth scroller that snaps the target item to the start edge, top or left, instead of
 * scrolling only far enough to bring it into view.
 */
package com.base.library.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
      public TopSmoothScroller(Context context) {
          super(context);
      }

      @Override
      protected int getVerticalSnapPreference() {
          return SNAP_TO_START;
      }

      @Override
      protected int getHorizontalSnapPreference() {
          return SNAP_TO_START;
      }
  }
