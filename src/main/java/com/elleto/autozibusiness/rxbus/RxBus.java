package com.elleto.autozibusiness.rxbus;

/**
 * The app-wide event bus, one instance held by the AppComponent and handed to the view models;
 * nothing in the app posts to it or listens on it.
 */
public class RxBus {
}
