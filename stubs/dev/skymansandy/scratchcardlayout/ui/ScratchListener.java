/*
 * Stand-in for the ScratchCardLayout library (dev.skymansandy), which no registry here serves:
 * what a scratch card reports while it is scratched.
 */
package dev.skymansandy.scratchcardlayout.ui;

public interface ScratchListener {
  void onScratchStarted();

  void onScratchProgress(ScratchCardLayout scratchCardLayout, int progress);

  void onScratchComplete();
}
