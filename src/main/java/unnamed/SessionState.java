/*
 * Session record whose expiry value, key material, encoder and metadata are set once in final
 * fields. Its SessionInfo getters return the stored encoder and metadata.
 */
package unnamed;

public class SessionState implements SessionInfo {

	public final long expiresAt;
	public final KeyMaterial keyPair;
	public final Encoder encoder;
	public final Metadata metadata;

	public SessionState(long expiresAt, KeyMaterial keyPair, Encoder encoder, Metadata metadata, int reserved, int reservedExtra) {
		this.expiresAt = expiresAt;
		this.keyPair = keyPair;
		this.encoder = encoder;
		this.metadata = metadata;
	}

	@Override
	public Metadata getMetadata() {
		return metadata;
	}

	@Override
	public Encoder getEncoder() {
		return encoder;
	}
}
