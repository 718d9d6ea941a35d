package com.google.android.libraries.places.widget.model;

/** Stand-in for the Places SDK's AutocompleteActivityMode (Places is not served). */
public enum AutocompleteActivityMode { OVERLAY, FULLSCREEN }
