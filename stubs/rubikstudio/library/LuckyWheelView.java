/*
 * Stand-in for the LuckyWheel library (rubikstudio), which no registry here serves: a wheel that
 * draws its items as coloured segments with their texts and, asked to spin to an index, turns the
 * set number of full rounds and on to that segment, under the pointer at the top, then tells the
 * listener the index it stopped on.
 */
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();
  private List<LuckyItem> items = new ArrayList<>();
  private LuckyRoundItemSelectedListener listener;
  private int rounds = 4;
  private int borderWidth;
  private int borderColor = Color.TRANSPARENT;
  private int textColor = Color.BLACK;
  private int backgroundColor = Color.TRANSPARENT;

  public interface LuckyRoundItemSelectedListener {
    void LuckyRoundItemSelected(int index);
  }

  public LuckyWheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(List<LuckyItem> items) {
    this.items = items;
    invalidate();
  }

  /** The wheel turns only when asked to, never by touch, so there is nothing to switch. */
  public void setTouchEnabled(boolean touchEnabled) {
  }

  public void setRound(int rounds) {
    this.rounds = rounds;
  }

  public void setBorderWidth(int borderWidth) {
    this.borderWidth = borderWidth;
    invalidate();
  }

  public void setBorderColor(int borderColor) {
    this.borderColor = borderColor;
    invalidate();
  }

  public void setLuckyWheelTextColor(int textColor) {
    this.textColor = textColor;
    invalidate();
  }

  public void setLuckyWheelBackgrouldColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    invalidate();
  }

  public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
    this.listener = listener;
  }

  /** Turns the set rounds and on until the segment at index stands under the pointer. */
  public void startLuckyWheelWithTargetIndex(final int index) {
    float sweep = 360f / Math.max(items.size(), 1);
    float start = getRotation() % 360f;
    setRotation(start);
    float target = -(index * sweep + sweep / 2f);
    while (target > start) {
      target -= 360f;
    }
    animate()
        .rotation(target - 360f * rounds)
        .setDuration(1000L + 500L * rounds)
        .setInterpolator(new DecelerateInterpolator())
        .withEndAction(() -> {
          if (listener != null) {
            listener.LuckyRoundItemSelected(index);
          }
        })
        .start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float radius = Math.min(getWidth(), getHeight()) / 2f - borderWidth;
    if (radius <= 0) {
      return;
    }
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(backgroundColor);
    canvas.drawCircle(cx, cy, radius + borderWidth, paint);
    float sweep = 360f / Math.max(items.size(), 1);
    paint.setTextSize(radius / 8f);
    paint.setTextAlign(Paint.Align.CENTER);
    for (int i = 0; i < items.size(); i++) {
      float from = -90f + i * sweep;
      paint.setColor(items.get(i).color);
      canvas.drawArc(bounds, from, sweep, true, paint);
      double middle = Math.toRadians(from + sweep / 2f);
      paint.setColor(textColor);
      canvas.drawText(items.get(i).text, cx + (float) Math.cos(middle) * radius * 0.6f,
          cy + (float) Math.sin(middle) * radius * 0.6f, paint);
    }
    if (borderWidth > 0) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(borderWidth);
      paint.setColor(borderColor);
      canvas.drawCircle(cx, cy, radius, paint);
    }
  }
}
