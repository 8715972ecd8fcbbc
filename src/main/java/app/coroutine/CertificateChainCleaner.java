package app.coroutine;

import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

/**
 * Cleans a peer's certificate chain against the trust manager's roots. Two cleaners are equal when
 * their trust managers accept the same issuers.
 */
public final class CertificateChainCleaner {
    public final X509TrustManager trustManager;

    public CertificateChainCleaner(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the issuer arrays element by element in order, so the same issuers in another
        // order are not equal.
        return other instanceof CertificateChainCleaner
                && Arrays.equals(this.trustManager.getAcceptedIssuers(), ((CertificateChainCleaner) other).trustManager.getAcceptedIssuers());
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal cleaners hash alike.
        return Arrays.hashCode(this.trustManager.getAcceptedIssuers());
    }
}
