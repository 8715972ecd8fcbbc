/*
 * Checks how HttpClient takes its settings from a Builder: plain fields and lists, the default
 * protocols and connection specs, the proxy selector fallback, and the TLS objects it builds for
 * the default specs. Further tests cover when the certificate pinner is kept or rebuilt, the
 * cleartext-only case where TLS stays unset, and the errors raised for null interceptors.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.ProxySelector;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;

public class HttpClientTest {
    @Test
    public void clientCopiesTheBuilderAndWiresTlsForTheDefaultSpecs() throws Exception {
        Builder builder = new Builder();
        builder.readTimeout = 5000;
        builder.interceptors.add("logging");
        HttpClient client = new HttpClient(builder);

        assertEquals(5000, client.readTimeout);
        assertEquals(Collections.singletonList("logging"), client.interceptors);
        assertEquals(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1), client.protocols);
        assertEquals(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT), client.connectionSpecs);
        ProxySelector system = ProxySelector.getDefault();
        // With no system-wide proxy selector, the client falls back to NullProxySelector.
        assertSame(system == null ? NullProxySelector.INSTANCE : system, client.proxySelector);
        assertTrue(client.trustManager.getAcceptedIssuers().length > 0);
        assertTrue(client.sslSocketFactory.getDefaultCipherSuites().length > 0);
        // The chain cleaner must be built on the same trust manager that the client holds.
        assertSame(client.trustManager, client.certificateChainCleaner.trustManager);

        HttpClient copy = (HttpClient) client.clone();
        assertNotSame(client, copy);
        // clone is shallow: the copy shares the interceptor list and the socket factory with the
        // original.
        assertSame(client.interceptors, copy.interceptors);
        assertSame(client.sslSocketFactory, copy.sslSocketFactory);
    }

    @Test
    public void pinnerIsKeptWhenItsCleanerMatchesAndRebuiltOtherwise() {
        Builder builder = new Builder();
        Set hashes = Collections.singleton("sha256/AAAA");
        builder.certificatePinner = new CertificatePinner(hashes, null);
        HttpClient first = new HttpClient(builder);
        // A pinner whose cleaner is null is rebuilt around the client's cleaner and keeps the same
        // set of hashes.
        assertNotSame(builder.certificatePinner, first.certificatePinner);
        assertSame(hashes, first.certificatePinner.hashes);
        assertSame(first.certificateChainCleaner, first.certificatePinner.certificateChainCleaner);

        builder.certificatePinner = first.certificatePinner;
        // A pinner whose cleaner already matches the new client's is kept as the same object.
        assertSame(first.certificatePinner, new HttpClient(builder).certificatePinner);
    }

    @Test
    public void cleartextOnlyLeavesTlsUnsetAndTheDefaultPinner() {
        Builder builder = new Builder();
        builder.connectionSpecs = Collections.singletonList(ConnectionSpec.CLEARTEXT);
        builder.certificatePinner = new CertificatePinner(Collections.singleton("sha256/AAAA"), null);
        HttpClient client = new HttpClient(builder);
        // With only CLEARTEXT no TLS objects are built, and the supplied pinner is replaced by
        // CertificatePinner.DEFAULT.
        assertNull(client.trustManager);
        assertNull(client.sslSocketFactory);
        assertNull(client.certificateChainCleaner);
        assertSame(CertificatePinner.DEFAULT, client.certificatePinner);
    }

    @Test
    public void nullInterceptorFailsConstruction() {
        Builder builder = new Builder();
        builder.interceptors.add(null);
        // The message names the kind of interceptor and prints the whole list, here [null].
        assertEquals("Null interceptor: [null]", assertThrows(IllegalStateException.class, () -> new HttpClient(builder)).getMessage());
        Builder network = new Builder();
        network.networkInterceptors.add(null);
        assertEquals("Null network interceptor: [null]", assertThrows(IllegalStateException.class, () -> new HttpClient(network)).getMessage());
    }
}
