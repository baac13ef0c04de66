package fingerprintclient;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import fingerprintstatus.Status;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import vm.m_2;

/**
 * Encrypts a value with a key of the Android key store that only a matching fingerprint unlocks
 * (FingerprintManager with a CryptoObject), and decrypts it again the same way.
 */
public class FingerprintClient {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private final FingerprintManager manager;
    private CancellationSignal signal;

    private FingerprintClient(Context context) {
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean isHardwareAvailable() {
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        return manager != null && manager.hasEnrolledFingerprints();
    }

    public synchronized void cancel() {
        if (signal != null) {
            signal.cancel();
            signal = null;
        }
    }

    /** Emits Success with "iv:ciphertext" (Base64) once a fingerprint matches. */
    public m_2 encrypt(String keyName, String value) {
        return scan(keyName, value, true);
    }

    /** Emits Success with the plain value of an encrypt result once a fingerprint matches. */
    public m_2 decrypt(String keyName, String value) {
        return scan(keyName, value, false);
    }

    private m_2 scan(final String keyName, final String value, final boolean encrypt) {
        return new m_2<AuthEvent>(Observable.create((ObservableEmitter<AuthEvent> emitter) -> {
            final Cipher cipher;
            try {
                cipher = Cipher.getInstance(TRANSFORMATION);
                if (encrypt) {
                    cipher.init(Cipher.ENCRYPT_MODE, key(keyName, true));
                } else {
                    cipher.init(Cipher.DECRYPT_MODE, key(keyName, false),
                            new GCMParameterSpec(128, Base64.decode(value.split(":")[0], Base64.NO_WRAP)));
                }
            } catch (Exception e) {
                emitter.onNext(new AuthEvent.Error(encrypt ? Status.INITIALIZATION_FAILED : Status.DECRYPTION_FAILED));
                emitter.onComplete();
                return;
            }
            CancellationSignal cancellation = new CancellationSignal();
            synchronized (this) {
                signal = cancellation;
            }
            cancellation.setOnCancelListener(() -> {
                emitter.onNext(new AuthEvent.Cancel());
                emitter.onComplete();
            });
            manager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellation, 0,
                    new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            Cipher unlocked = result.getCryptoObject() != null ? result.getCryptoObject().getCipher() : cipher;
                            try {
                                emitter.onNext(new AuthEvent.Success(encrypt
                                        ? Base64.encodeToString(unlocked.getIV(), Base64.NO_WRAP) + ":"
                                        + Base64.encodeToString(unlocked.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP)
                                        : new String(unlocked.doFinal(Base64.decode(value.split(":")[1], Base64.NO_WRAP)), StandardCharsets.UTF_8)));
                            } catch (Exception e) {
                                emitter.onNext(new AuthEvent.Error(encrypt ? Status.ENCRYPTION_FAILED : Status.DECRYPTION_FAILED));
                            }
                            emitter.onComplete();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            emitter.onNext(new AuthEvent.Error(Status.FAILURE));
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                            emitter.onNext(new AuthEvent.Error(helpStatus(helpCode)));
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            emitter.onNext(new AuthEvent.Error(errorStatus(errorCode)));
                            emitter.onComplete();
                        }
                    }, new Handler(Looper.getMainLooper()));
        }));
    }

    /** The key under keyName; encrypting makes a new one, decrypting needs the stored one. */
    private static SecretKey key(String keyName, boolean create) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        if (create) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(true)
                    .build());
            return generator.generateKey();
        }
        return (SecretKey) keyStore.getKey(keyName, null);
    }

    private static Status errorStatus(int code) {
        switch (code) {
            case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE: return Status.UNAVAILABLE;
            case FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS: return Status.UNABLE_TO_PROCESS;
            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT: return Status.TIMEOUT;
            case FingerprintManager.FINGERPRINT_ERROR_NO_SPACE: return Status.NOT_ENOUGH_SPACE;
            case FingerprintManager.FINGERPRINT_ERROR_CANCELED: return Status.CANCELED;
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT: return Status.LOCKOUT;
            default: return Status.UNKNOWN;
        }
    }

    private static Status helpStatus(int code) {
        switch (code) {
            case FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL: return Status.PARTIAL;
            case FingerprintManager.FINGERPRINT_ACQUIRED_INSUFFICIENT: return Status.INSUFFICIENT;
            case FingerprintManager.FINGERPRINT_ACQUIRED_IMAGER_DIRTY: return Status.DIRTY;
            case FingerprintManager.FINGERPRINT_ACQUIRED_TOO_SLOW: return Status.TOO_SLOW;
            case FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST: return Status.TOO_FAST;
            default: return Status.UNKNOWN;
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebugMode(boolean debugMode) {
            return this;
        }

        public FingerprintClient build() {
            return new FingerprintClient(context);
        }
    }
}
