package app.core.network.crypto;

/**
 * The key material of the network layer's AES.
 */
public class AesCipher {
    public final byte[] key;
    public final byte[] iv;
    public final byte[] salt;

    /**
     * The arrays are kept by reference, so later changes by the caller show through.
     */
    public AesCipher(byte[] key, byte[] iv, byte[] salt) {
        this.key = key;
        this.iv = iv;
        this.salt = salt;
    }
}
