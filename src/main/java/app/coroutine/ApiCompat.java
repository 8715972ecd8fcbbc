/*
 * Thin static wrappers that each forward to a single Android platform call for ad measurement,
 * credential retrieval, broadcast and activity options, job scheduling and strict mode, so callers
 * reach these platform types through one class. The credential types fit together in one order: a
 * request builder from newGetCredentialRequestBuilder takes an option made by newGoogleIdOption,
 * then setAllowedProviders or setSystemProviderRequired, then buildCredentialOption, and is
 * finished by buildGetCredentialRequest. A response is read back through asGetCredentialResponse,
 * getCredential, and then getCredentialType or getCredentialData. The as* methods cast untyped
 * objects to the platform type and throw ClassCastException when given any other type.
 */
package app.coroutine;

import android.adservices.measurement.MeasurementManager;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.os.StrictMode;
import android.view.InputEvent;

import java.util.Set;

public abstract class ApiCompat {
    /**
     * Has an empty body; calling it only makes sure this class is loaded and initialized.
     */
    public static void noOpForInit() {
    }

    public static void noOpForLoad() {
    }

    public static void registerSource(
            MeasurementManager measurementManager,
            Uri attributionSource,
            InputEvent inputEvent,
            TaskExecutor executor,
            OutcomeReceiver callback) {
        // The callback's result is delivered on the given executor, so the executor decides which
        // thread handles the outcome.
        measurementManager.registerSource(attributionSource, inputEvent, executor, callback);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        // Returns the options object that the setter returns, so calls can be chained.
        return options.setShareIdentityEnabled(true);
    }

    public static CredentialManager asCredentialManager(Object obj) {
        // A null argument passes through the cast as null; a non-null object of any other type
        // throws ClassCastException.
        return (CredentialManager) obj;
    }

    public static Bundle getCredentialData(Credential credential) {
        return credential.getData();
    }

    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    public static GetCredentialException asGetCredentialException(Throwable throwable) {
        return (GetCredentialException) throwable;
    }

    public static CredentialOption.Builder setSystemProviderRequired(CredentialOption.Builder builder) {
        return builder.setIsSystemProviderRequired(true);
    }

    public static void permitExplicitGc(StrictMode.ThreadPolicy.Builder builder) {
        builder.permitExplicitGc();
    }

    public static String getExceptionType(GetCredentialException e) {
        return e.getType();
    }

    public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    public static GetCredentialResponse asGetCredentialResponse(Object obj) {
        return (GetCredentialResponse) obj;
    }

    public static GetCredentialRequest.Builder newGetCredentialRequestBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }

    public static String getCredentialType(Credential credential) {
        return credential.getType();
    }

    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Scopes the scheduler to a fixed namespace, so jobs scheduled through the result are kept
        // separate from jobs in the default namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static Credential getCredential(GetCredentialResponse getCredentialResponse) {
        return getCredentialResponse.getCredential();
    }

    public static ActivityOptions setBackgroundActivityStartMode(ActivityOptions activityOptions) {
        // Passes the fixed mode value 1 straight to the platform setter.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static CredentialOption buildCredentialOption(CredentialOption.Builder builder) {
        return builder.build();
    }

    public static BroadcastOptions makeBasicBroadcastOptions() {
        return BroadcastOptions.makeBasic();
    }

    public static CredentialOption.Builder setAllowedProviders(CredentialOption.Builder builder, Set allowedProviders) {
        return builder.setAllowedProviders(allowedProviders);
    }

    public static CredentialOption.Builder newGoogleIdOption(Bundle requestData, Bundle candidateQueryData) {
        // Builds an option for a fixed credential type string; requestData is sent with the
        // request and candidateQueryData is used when querying candidates.
        return new CredentialOption.Builder("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", requestData, candidateQueryData);
    }

    public static GetCredentialRequest buildGetCredentialRequest(GetCredentialRequest.Builder builder) {
        return builder.build();
    }
}
