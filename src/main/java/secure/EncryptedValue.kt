package secure

/**
 * A value that CipherHelper encrypts before it is written to the iam database and decrypts when
 * it is read back.
 */
data class EncryptedValue<T>(val value: T)
