package com.google.android.play.core.install.model;

/** Stands in for Play in-app update's UpdateAvailability: whether an update can be had. */
public @interface UpdateAvailability {
    int UPDATE_NOT_AVAILABLE = 1;
}
