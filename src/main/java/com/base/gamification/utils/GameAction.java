package com.base.gamification.utils;

/**
 * What the player did, as passed to RedirectListener.callBackHander.
 */
public enum GameAction {
    /** The game screen was closed before a result. */
    spinIntroCloseAction,
    /** The result dialog was closed. */
    spinSuccessCloseAction
}
