package zendesk.core;

/** Stand-in for the Zendesk SDK's anonymous user identity (not served by the registry). */
public class AnonymousIdentity implements Identity {}
