package zendesk.core;

/** Stand-in for the Zendesk SDK's user identity (not served by the registry). */
public interface Identity {}
