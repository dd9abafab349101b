/*
 * Dims the preview outside a centred square, outlines the square in white, and draws yellow dots
 * at the points given to addPossibleResultPoint. The point list is locked on the view itself
 * because points may arrive from the decode thread while onDraw runs on the UI thread. Each draw
 * takes the current list and leaves a new empty one, so each point is drawn once.
 */
package com.selvono.android.social.ui.plugin.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the scan frame over the camera preview, with the points zxing found as possibly part of a
 * code.
 */
public final class ViewfinderView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();

  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void drawViewfinder() {
    invalidate();
  }

  public void addPossibleResultPoint(ResultPoint point) {
    synchronized (this) {
      possibleResultPoints.add(point);
    }
    // postInvalidate, unlike invalidate, may be called off the UI thread.
    postInvalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    // The side is five eighths of the shorter dimension: a 720 by 1280 view gives 450, so the
    // frame spans x 135 to 585 and y 415 to 865.
    int side = Math.min(width, height) * 5 / 8;
    Rect frame = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
    paint.setColor(0x60000000);
    // The four bands cover everything outside the frame; the right and bottom bands start one
    // pixel past the frame's right and bottom edges.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    paint.setColor(0xffffffff);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawRect(frame, paint);
    paint.setStyle(Paint.Style.FILL);
    List<ResultPoint> points;
    synchronized (this) {
      points = possibleResultPoints;
      possibleResultPoints = new ArrayList<ResultPoint>();
    }
    paint.setColor(0xc0ffff00);
    for (ResultPoint point : points) {
      canvas.drawCircle(point.getX(), point.getY(), 6.0f, paint);
    }
  }
}
