package app.coroutine;

import java.util.Collections;
import java.util.Set;

/**
 * Pinned certificate hashes, bound to the chain cleaner that trims a peer's chain before the pins
 * are checked. DEFAULT pins nothing and has no cleaner.
 */
public final class CertificatePinner {
    /**
     * Shared instance; its empty set is immutable, so adding a pin to it throws
     * UnsupportedOperationException.
     */
    public static final CertificatePinner DEFAULT = new CertificatePinner(Collections.emptySet(), null);
    /**
     * Raw Set, so the element type isn't checked at compile time.
     */
    public final Set hashes;
    public final CertificateChainCleaner certificateChainCleaner;

    public CertificatePinner(Set hashes, CertificateChainCleaner certificateChainCleaner) {
        this.hashes = hashes;
        this.certificateChainCleaner = certificateChainCleaner;
    }
}
