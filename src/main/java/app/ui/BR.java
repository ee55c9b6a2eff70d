package app.ui;

/** Binding field ids of app.ui's layouts (the data-binding compiler's BR); they declare no variables, so only _all. */
public class BR {
  public static final int _all = 0;
}
