/*
 * Stand-in for the ScratchCardLayout library (dev.skymansandy), which no registry here serves: a
 * layout that covers its child with a scratch layer. While scratching is enabled, drags erase the
 * layer and it reports the start, the share of the card cleared in percent, and completion.
 */
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ScratchCardLayout extends FrameLayout {
  /** The card is measured in a grid of GRID x GRID cells; progress is the share of cells erased. */
  private static final int GRID = 20;
  private final boolean[] cleared = new boolean[GRID * GRID];
  private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Bitmap layer;
  private Canvas layerCanvas;
  private ScratchListener listener;
  private boolean scratchEnabled = true;
  private int clearedCount;

  public ScratchCardLayout(Context context, AttributeSet attrs) {
    // Only FrameLayout reads attrs. Unlike the library, this stub takes no scratch drawable, brush
    // width or reveal percentage from XML. So the layer is always plain gray, the brush is a tenth
    // of the shorter side, and completion needs every cell cleared.
    super(context, attrs);
    setWillNotDraw(false);
    eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  public boolean isScratchEnabled() {
    return scratchEnabled;
  }

  public void setScratchEnabled(boolean scratchEnabled) {
    this.scratchEnabled = scratchEnabled;
  }

  public void setScratchListener(ScratchListener listener) {
    this.listener = listener;
  }

  /** Erases the whole layer and reports the card complete. */
  public void revealScratch() {
    java.util.Arrays.fill(cleared, true);
    clearedCount = cleared.length;
    if (layer != null) {
      layer.eraseColor(Color.TRANSPARENT);
    }
    invalidate();
    if (listener != null) {
      listener.onScratchComplete();
    }
  }

  /** Covers the card again. */
  public void resetScratch() {
    java.util.Arrays.fill(cleared, false);
    clearedCount = 0;
    if (layer != null) {
      layer.eraseColor(Color.GRAY);
    }
    invalidate();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w > 0 && h > 0) {
      layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      layerCanvas = new Canvas(layer);
      layer.eraseColor(clearedCount == cleared.length ? Color.TRANSPARENT : Color.GRAY);
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (layer != null) {
      canvas.drawBitmap(layer, 0, 0, null);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return scratchEnabled;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!scratchEnabled || getWidth() == 0 || getHeight() == 0) {
      return false;
    }
    getParent().requestDisallowInterceptTouchEvent(true);
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
      listener.onScratchStarted();
    }
    if (erase(event.getX(), event.getY()) && listener != null) {
      int progress = clearedCount * 100 / cleared.length;
      listener.onScratchProgress(this, progress);
      if (clearedCount == cleared.length) {
        listener.onScratchComplete();
      }
    }
    return true;
  }

  /** Erases a brush around (x, y); true when it cleared cells that were still covered. */
  private boolean erase(float x, float y) {
    float brush = Math.min(getWidth(), getHeight()) / 10f;
    if (layerCanvas != null) {
      layerCanvas.drawCircle(x, y, brush, eraser);
    }
    float cellWidth = (float) getWidth() / GRID;
    float cellHeight = (float) getHeight() / GRID;
    boolean changed = false;
    for (int row = 0; row < GRID; row++) {
      for (int column = 0; column < GRID; column++) {
        float dx = (column + 0.5f) * cellWidth - x;
        float dy = (row + 0.5f) * cellHeight - y;
        if (!cleared[row * GRID + column] && dx * dx + dy * dy <= brush * brush) {
          cleared[row * GRID + column] = true;
          clearedCount++;
          changed = true;
        }
      }
    }
    invalidate();
    return changed;
  }
}
