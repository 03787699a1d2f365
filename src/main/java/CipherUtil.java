/**
 * Stand-in: the licence resource is hidden on purpose and this project holds no decoder for it.
 * Both methods refuse, so no licence can be read and every run is unlicensed.
 */
public class CipherUtil
{
    public static byte[] deriveKey(int seed)
    {
        throw new SecurityException("no licence decoder in this build");
    }

    public static byte[] decrypt(byte[] data, byte[] key)
    {
        throw new SecurityException("no licence decoder in this build");
    }
}
