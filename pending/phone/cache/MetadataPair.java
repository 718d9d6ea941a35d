/*
 * Holds two mutable metadata buffer references, primary and secondary.
 */
package phone.cache;

import capture.MetadataBuffer;

public final class MetadataPair {
    public MetadataBuffer primary;
    public MetadataBuffer secondary;
}
