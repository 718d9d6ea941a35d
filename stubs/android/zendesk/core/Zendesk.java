package zendesk.core;

import android.content.Context;

/**
 * Stand-in for the Zendesk SDK's core (not served by the registry): it keeps nothing and sends
 * nothing.
 */
public enum Zendesk {
    INSTANCE;

    /**
     * Zendesk's own init keeps the Zendesk URL, application id and OAuth client id for the SDK's
     * later calls; this stub drops them.
     */
    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {}

    public void setIdentity(Identity identity) {}
}
