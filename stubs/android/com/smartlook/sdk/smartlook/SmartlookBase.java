package com.smartlook.sdk.smartlook;

/**
 * Stand-in for the Smartlook SDK's session recording (not served by the registry): nothing is
 * recorded or sent.
 */
public final class SmartlookBase {
    private SmartlookBase() {}

    /**
     * The API key is ignored here; Smartlook's own setupAndStartRecording configures the SDK with
     * that key and starts recording the session.
     */
    public static void setupAndStartRecording(String apiKey) {}
}
