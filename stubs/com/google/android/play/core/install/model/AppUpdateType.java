package com.google.android.play.core.install.model;

/** Stands in for Play in-app update's AppUpdateType: the kinds of update flow. */
public @interface AppUpdateType {
    int IMMEDIATE = 1;
}
