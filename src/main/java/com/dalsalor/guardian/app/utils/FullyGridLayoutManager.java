/*
 * Grid layout manager whose onMeasure sizes the RecyclerView from its content instead of from the
 * parent's spec. Every adapter item is measured in turn through measureItem, which writes into the
 * shared measuredSize array. Vertically it adds the height of the first item in each row and takes
 * the width from item 0; horizontally it adds the width of the first item in each column and takes
 * the height from item 0. An EXACTLY spec on either axis replaces the summed value on that axis.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
   /**
    * Scratch pair reused for every item: [0] holds the width and [1] the height, margins included.
    * When measureItem skips or fails for an item, the values left by the previous item are used
    * again.
    */
   private int[] measuredSize = new int[2];

   public FullyGridLayoutManager(Context context, int spanCount) {
     super(context, spanCount);
   }

   public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
      super(context, spanCount, orientation, reverseLayout);
   }

   /**
    * Writes the item's width and height, margins included, into measured[0] and measured[1].
    * Nothing is written when position is not below the adapter's item count, so the array keeps
    * its previous values.
    */
   private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measured) {
      if(position < this.getItemCount()) {
         try {
            // getViewForPosition hands out a view bound to this position; recycleView below
            // returns it to the pool so the real layout pass can reuse it.
            View view = recycler.getViewForPosition(position);
            if(view != null) {
               RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
               int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
               view.measure(ViewGroup.getChildMeasureSpec(widthSpec, horizontalPadding, params.width), ViewGroup.getChildMeasureSpec(heightSpec, this.getPaddingTop() + this.getPaddingBottom(), params.height));
               measured[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
               measured[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
               recycler.recycleView(view);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Worked example, vertical with spanCount 3 and 7 items each 100 px tall and 50 px wide:
    * positions 0, 3 and 6 start rows, so height is 300, and width is item 0's 50. With no items
    * both stay 0 unless a spec is EXACTLY.
    */
   public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
      int widthMode = View.MeasureSpec.getMode(widthSpec);
      int heightMode = View.MeasureSpec.getMode(heightSpec);
      int widthSize = View.MeasureSpec.getSize(widthSpec);
      int heightSize = View.MeasureSpec.getSize(heightSpec);
      int itemCount = this.getItemCount();
      int spanCount = this.getSpanCount();
      int width = 0;
      int position = 0;
      int height = 0;

      while(true) {
         int nextHeight;
         // The cases fall through on purpose: an exact width still goes on to the height switch,
         // and an exact size replaces the summed one.
         if(position >= itemCount) {
            switch(widthMode) {
            case View.MeasureSpec.EXACTLY:
               width = widthSize;
            default:
               switch(heightMode) {
               case View.MeasureSpec.EXACTLY:
                  height = heightSize;
               default:
                  this.setMeasuredDimension(width, height);
                  return;
               }
            }
         }

         // UNSPECIFIED lets the item pick its own size with no limit.
         this.measureItem(recycler, position, View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(position, View.MeasureSpec.UNSPECIFIED), this.measuredSize);
         if(this.getOrientation() == HORIZONTAL) {
            nextHeight = height;
            if(position == 0) {
               nextHeight = this.measuredSize[1];
            }

            // Horizontal: only the first item of each column adds its width, so wider items later
            // in the same column are not counted.
            if(position % spanCount == 0) {
               width = width + this.measuredSize[0];
            }
         } else {
            nextHeight = height;
            // Vertical: only the first item of each row adds its height, so taller items later in
            // the same row are not counted.
            if(position % spanCount == 0) {
               nextHeight = height + this.measuredSize[1];
            }

            if(position == 0) {
               width = this.measuredSize[0];
            }
         }

         ++position;
         height = nextHeight;
      }
   }
}
