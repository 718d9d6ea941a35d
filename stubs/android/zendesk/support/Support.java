package zendesk.support;

import zendesk.core.Zendesk;

/** Stand-in for the Zendesk Support SDK's entry point (not served by the registry): does nothing. */
public enum Support {
    INSTANCE;

    /**
     * Support's own init sets the Support SDK up on the given Zendesk instance; this stub ignores
     * the argument.
     */
    public void init(Zendesk zendesk) {}
}
