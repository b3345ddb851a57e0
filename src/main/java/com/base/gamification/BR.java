/*
 * Holds binding-variable ids; only the catch-all id 0 is defined.
 */
package com.base.gamification;

public class BR {
  public static final int _all = 0;
}
