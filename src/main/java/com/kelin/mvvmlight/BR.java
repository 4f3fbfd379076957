package com.kelin.mvvmlight;

/**
 * A convenient access to the generated binder.
 */
public class BR {
    /**
     * These ids must match the binding variables in the layouts. _all (0) stands for every
     * property.
     */
    public static final int _all = 0;
    public static final int adapterVM = 1;
    public static final int appbar = 2;
    public static final int viewModel = 3;
}
