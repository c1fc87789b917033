/*
 * Holds the binding resource ids; only _all, with value 0, is declared.
 */
package com.solneto.screencapture;

public class BR {
  public static final int _all = 0;
}
