/*
 * ListView turned into a picker. It is padded with blank rows and forced to WHEEL_SIZE rows high.
 * Its own scroll listener snaps the nearest row to the centre when a scroll ends and rescales rows
 * on every scroll. Skin and style choose the background drawable, which is rebuilt whenever the
 * size changes. setWheelAdapter must come before setWheelData.
 */
package com.example.jalon.comfortwifiandroid.lib.net.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.jalon.comfortwifiandroid.lib.net.wheelview.adapter.BaseWheelAdapter;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.common.WheelViewException;
import com.example.jalon.comfortwifiandroid.lib.net.wheelview.graphics.DrawableFactory;

import java.util.List;

/**
 * 滚轮: shows WHEEL_SIZE rows, the middle one is the selection. A drag or fling stops with the
 * nearest row snapped to the middle, and that row's text is zoomed by the style's
 * selectedTextZoom.
 */
public class WheelView extends ListView implements AbsListView.OnScrollListener {

  /**
   * Rows shown at once; odd, so that one sits in the middle.
   */
  public static final int WHEEL_SIZE = 5;
  /**
   * Row height in dp; itemHeight turns it into pixels.
   */
  private static final int ITEM_HEIGHT_DP = 40;
  private static final int FILLET_RADIUS = 10;
  private static final int STROKE_WIDTH = 2;

  public enum Skin {
    Common, Holo, None
  }

  public static class WheelViewStyle {
    public int backgroundColor = Color.WHITE;
    public int holoBorderColor = Color.GRAY;
    public float selectedTextZoom = 1f;
  }

  private BaseWheelAdapter mWheelAdapter;
  private Skin mSkin = Skin.None;
  private WheelViewStyle mStyle = new WheelViewStyle();
  private int mItemHeight;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // This must run before blankRow, which reads mItemHeight.
    mItemHeight = itemHeight(context);
    // Blank rows of half the wheel above and below let the first and the last row reach the middle.
    for (int i = 0; i < WHEEL_SIZE / 2; i++) {
      // The false marks the blanks as not selectable. With WHEEL_SIZE 5, two blanks go above and
      // two below.
      addHeaderView(blankRow(context), null, false);
      addFooterView(blankRow(context), null, false);
    }
    // Removing dividers keeps every row exactly mItemHeight tall, so centre maths and the drawn
    // band stay aligned. Overscroll is off so the list cannot pull past the blanks.
    setDivider(null);
    setSelector(new ColorDrawable(Color.TRANSPARENT));
    setVerticalScrollBarEnabled(false);
    setOverScrollMode(OVER_SCROLL_NEVER);
    setOnScrollListener(this);
  }

  private View blankRow(Context context) {
    View row = new View(context);
    row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
    return row;
  }

  static int itemHeight(Context context) {
    // The value is truncated to whole pixels. At density 2.0 it is 80 px; at 1.5 it is 60 px.
    return (int) (ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
  }

  public void setWheelAdapter(BaseWheelAdapter adapter) {
    mWheelAdapter = adapter;
    setAdapter(adapter);
  }

  @SuppressWarnings("unchecked")
  public void setWheelData(List list) {
    if (mWheelAdapter == null) {
      // Without an adapter the data would have nowhere to go, so this fails at once.
      throw new WheelViewException("wheel adapter is null, call setWheelAdapter first");
    }
    mWheelAdapter.setData(list);
  }

  public void setSkin(Skin skin) {
    mSkin = skin;
    refreshBackground();
  }

  public void setStyle(WheelViewStyle style) {
    mStyle = style;
    refreshBackground();
    refreshZoom();
  }

  /**
   * Data index of the row in the middle; 0 before the wheel is laid out.
   */
  public int getCurrentPosition() {
    View middle = middleChild();
    // Header blanks are subtracted to give a data index. With two headers, a middle view at list
    // position 3 is data row 1.
    return middle == null ? 0 : getPositionForView(middle) - getHeaderViewsCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height is forced to WHEEL_SIZE rows whatever the parent offers; for example 5 × 80 = 400
    // px.
    super.onMeasure(widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(WHEEL_SIZE * mItemHeight, MeasureSpec.EXACTLY));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Background drawables are built for fixed dimensions, so they must be recreated whenever the
    // size changes.
    refreshBackground();
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == SCROLL_STATE_IDLE) {
      View middle = middleChild();
      if (middle != null) {
        // Signed distance from the row's centre to the view's centre. A centre of 230 in a 400 px
        // view gives +30, a 30 px scroll down in 100 ms. When that scroll ends, the offset is 0,
        // so the snapping stops there.
        int offset = centerOf(middle) - getHeight() / 2;
        if (offset != 0) {
          smoothScrollBy(offset, 100);
        }
      }
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {
    // Zoom is recomputed on each scroll callback, so the enlarged row follows the centre during a
    // drag.
    refreshZoom();
  }

  private void refreshBackground() {
    // Before the first layout, width and height are 0 and nothing is built; onSizeChanged calls
    // this again once a size exists.
    if (getWidth() > 0 && getHeight() > 0) {
      setBackground(DrawableFactory.createDrawable(mSkin, getWidth(), getHeight(), mStyle,
          FILLET_RADIUS, STROKE_WIDTH));
    }
  }

  private void refreshZoom() {
    View middle = middleChild();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // The scale applies to the whole row view, image included, not only to its text.
      float zoom = child == middle ? mStyle.selectedTextZoom : 1f;
      child.setScaleX(zoom);
      child.setScaleY(zoom);
    }
  }

  private View middleChild() {
    View middle = null;
    int best = Integer.MAX_VALUE;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int distance = Math.abs(centerOf(child) - getHeight() / 2);
      // A strict comparison keeps the upper of two rows at equal distance. The result is null when
      // there are no children.
      if (distance < best) {
        best = distance;
        middle = child;
      }
    }
    return middle;
  }

  private static int centerOf(View child) {
    return (child.getTop() + child.getBottom()) / 2;
  }
}
