/*
 * Stores and reads UTF-8 text in files under the app's files directory, named after fileName plus
 * ".txt" and encrypted by Jetpack Security's EncryptedFile with an AES256-GCM master key kept in
 * the Android Keystore. The constructor resolves the master key alias once and throws on failure;
 * writeText uses that alias, while readText resolves it again on each call. Both methods print and
 * swallow later errors: readText then returns an empty string and writeText writes nothing, so a
 * caller can't tell a missing file from a failure.
 */
package app.navigation;

import android.content.Context;
import android.security.keystore.KeyProperties;

import javax.crypto.KeyGenerator;

public final class EncryptedFileStorage {

    private final Context context;
    private final KeyGenerator keyGenerator;
    private final String masterKeyId;
    private final String keyStoreName;

    public EncryptedFileStorage( final Context context ) {
        super();
        try {
            this.keyStoreName = "AndroidKeyStore" ;
            // Fails if the AndroidKeyStore provider or AES is unavailable; the catch below
            // rethrows it.
            final KeyGenerator instance = KeyGenerator.getInstance( KeyProperties.KEY_ALGORITHM_AES, this.keyStoreName );
            this.context = context;
            this.keyGenerator = instance;
            // getOrCreate creates the keystore key on first use and returns its alias on later
            // calls.
            final String orCreate = androidx.security.crypto.MasterKeys.getOrCreate( androidx.security.crypto.MasterKeys.AES256_GCM_SPEC );
            this.masterKeyId = orCreate;
        } catch( Throwable thrown ) {
            // Any setup failure, checked or not, propagates without a throws clause, so a
            // constructed instance always has its key fields set.
            throw sneakyThrow( thrown );
        }
    }

    public final String readText( final String fileName ) {
        String decrypted = "";
        int key;
        String resultString;
        String masterKeyId= "";
        androidx.security.crypto.EncryptedFile file = null;

        try {
            // Resolved per call from the same spec the constructor used.
            masterKeyId = androidx.security.crypto.MasterKeys.getOrCreate( androidx.security.crypto.MasterKeys.AES256_GCM_SPEC );
        } catch( java.security.GeneralSecurityException e ) {
            e.printStackTrace();
        } catch( java.io.IOException e ) {
            e.printStackTrace();
        }

        try {
            file = new androidx.security.crypto.EncryptedFile.Builder (
                new java.io.File( this.context.getFilesDir(), fileName + ".txt" ),
                this.context,
                masterKeyId,
                androidx.security.crypto.EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build();
        } catch( java.security.GeneralSecurityException e ) {
            e.printStackTrace();
        } catch( java.io.IOException e ) {
            e.printStackTrace();
        }

        if( file == null ) {
            return decrypted;
        }

        // Starts empty and is replaced only after the whole stream is read, so a failed open or
        // read yields "" rather than partial text.
        byte[] textStringBytes = new byte[0];
        try {
            java.io.FileInputStream fis = file.openFileInput();
            java.io.ByteArrayOutputStream outputStream = new java.io.ByteArrayOutputStream();
            // Reads one decrypted byte at a time until read returns -1.
            while( ( key = fis.read() ) != - 1 ) {
                outputStream.write( key );
            }
            textStringBytes = outputStream.toByteArray();
        } catch( java.security.GeneralSecurityException e ) {
            e.printStackTrace();
        } catch( java.io.IOException e ) {
            e.printStackTrace();
        }

        // Decodes with UTF-8, matching the encoding writeText uses.
        decrypted = new String( textStringBytes, kotlin.text.Charsets.UTF_8 );
        return decrypted;
    }


    public final void writeText( final String password, final String fileName ) {
        final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;
        final String text = password;
        final Context context = this.context;

        final java.io.File file = new java.io.File( context.getFilesDir(), fileName + ".txt" );
        androidx.security.crypto.EncryptedFile encryptedFile = null;

        try {
            encryptedFile = new androidx.security.crypto.EncryptedFile.Builder (
                file,
                context,
                this.masterKeyId,
                androidx.security.crypto.EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build();
        } catch( java.security.GeneralSecurityException e ) {
            e.printStackTrace();
        } catch( java.io.IOException e ) {
            e.printStackTrace();
        }

        if( encryptedFile == null ) {
            return;
        }

        // EncryptedFile refuses to open output over an existing file, so the old one is removed
        // first; a failure after this point leaves no file, and readText then returns "".
        if(file.exists()) {
            file.delete();
        }
        try {
            // Building the encrypted file succeeded above, so encryptedFile is set here.
            java.io.FileOutputStream outputStream = encryptedFile.openFileOutput();
            // UTF-8 encoding, so a character such as é becomes two bytes.
            final byte[] arr = text.getBytes( UTF_8 );
            outputStream.write( arr );
            outputStream.flush();
            outputStream.close();
        } catch( java.security.GeneralSecurityException e ) {
            e.printStackTrace();
        } catch( java.io.IOException e ) {
            e.printStackTrace();
        }
    }

    // Rethrows checked exceptions from the key store setup without declaring them.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T {
        // The cast is unchecked, so the original throwable is thrown unchanged; the return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
