/*
 * Integer ids for binding variables, from _all at 0 to visibility at 4.
 */
package com.raltelor.mcremote;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int title = 2;

  public static final int viewmodel = 3;

  public static final int visibility = 4;
}
