/*
 * Stand-in for the LuckyWheel library (rubikstudio), which no registry here serves: one segment
 * of the wheel, its text and its colour.
 */
package rubikstudio.library.model;

public class LuckyItem {
  public final String text;
  public final int color;

  public LuckyItem(String text, int color) {
    this.text = text;
    this.color = color;
  }
}
