/*
 * Item decoration that reserves a strip of mDividerHeight pixels under each RecyclerView child and
 * paints it with a drawable, a solid colour, or both. The constructors choose the paint source.
 * The two-argument one checks the orientation and loads the theme's listDivider drawable. The
 * others call it first, then swap in a resource drawable, or add a fill Paint with optional head
 * and footer counts. getItemOffsets makes room under every item, and onDraw paints only the
 * children that are not skipped as head or footer.
 */
package com.base.library.view.itemdecoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

 public class RecycleViewDivider extends RecyclerView.ItemDecoration {

     private static final int[] ATTRS = new int[]{
         android.R.attr.listDivider
     };

     private Paint mPaint;
     private Drawable mDivider;
     private int mDividerHeight = 1;
     private int mOrientation;
     private int headCount;
     private int footerCount;

     public RecycleViewDivider(Context context, int orientation) {
         if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
             // Only the two LinearLayoutManager constants are accepted; any other value fails at
             // construction.
             throw new IllegalArgumentException("请输入正确的参数！");
         }
         mOrientation = orientation;

         final TypedArray a = context.obtainStyledAttributes(ATTRS);
         // TypedArray.getDrawable returns null when the theme defines no listDivider, which is why
         // drawing checks mDivider for null.
         mDivider = a.getDrawable(0);
         a.recycle();
     }

     public RecycleViewDivider(Context context, int orientation, int drawableId) {
         this(context, orientation);
         mDivider = ContextCompat.getDrawable(context, drawableId);
         // The strip height follows the resource drawable's intrinsic height instead of the
         // default of 1 pixel.
         mDividerHeight = mDivider.getIntrinsicHeight();
     }

     public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
         this(context, orientation);
         mDividerHeight = dividerHeight;
         // The theme drawable loaded by the base constructor is kept, so when the theme supplies
         // one, both it and this colour rectangle are drawn in the same strip.
         mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         mPaint.setColor(dividerColor);
         mPaint.setStyle(Paint.Style.FILL);
     }

     public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int headCount, int footerCount) {
         this(context, orientation);
         mDividerHeight = dividerHeight;
         this.headCount = headCount;
         this.footerCount = footerCount;
         mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         mPaint.setColor(dividerColor);
         mPaint.setStyle(Paint.Style.FILL);
     }

     @Override
     public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
         super.getItemOffsets(outRect, view, parent, state);
         // Every item, including head, footer and last items, gets a bottom inset whatever the
         // orientation, so the reserved space can exceed what onDraw paints.
         outRect.set(0, 0, 0, mDividerHeight);
     }

     @Override
     public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
         super.onDraw(c, parent, state);

         // Both orientations draw a strip below each child over the padded width, in the space
         // reserved by getItemOffsets.
         drawHorizontal(c, parent);
     }

     private void drawHorizontal(Canvas c, RecyclerView parent) {
         int childCount = parent.getChildCount();
         int top;
         int left;
         int right;
         int bottom;
         // The bound also drops the last child before the footers, e.g. 10 children with headCount
         // 1 and footerCount 2 paint under children 1 to 6 only.
         for (int i = headCount; i < childCount - 1 - footerCount; i++) {
             View child = parent.getChildAt(i);
             RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
             // The strip starts below the child's bottom margin and is inset horizontally by the
             // parent padding and the child's side margins.
             top = child.getBottom() + params.bottomMargin;
             left = parent.getPaddingLeft() + params.leftMargin;
             right = parent.getMeasuredWidth() - parent.getPaddingRight() - params.rightMargin;
             bottom = top + mDividerHeight;
             if (null != mDivider) {
                 mDivider.setBounds(left, top, right, bottom);
                 mDivider.draw(c);
             }
             if (null != mPaint)
                 c.drawRect(left, top, right, bottom, mPaint);
         }
     }
}
