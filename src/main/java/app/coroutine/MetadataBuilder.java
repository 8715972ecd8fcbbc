/*
 * An empty final class that MetadataEntry.addMetadata receives; no members.
 */
package app.coroutine;

public final class MetadataBuilder {
}
