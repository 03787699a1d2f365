/*
 * Lazily creates one LicenceChecker that reads a bundled resource, decrypts a 20-byte slice of it
 * and splits the result into five big-endian ints held in a LicenceData. The constructor runs
 * loadLicence, which chains readResource and parseLicence. If nothing comes back, a LicenceData
 * built from only this checker is used instead; otherwise the parsed data is marked active. The
 * public getters all delegate to static LicenceData accessors on that one object.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LicenceChecker
{
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static LicenceChecker instance;
    private LicenceData licence;

    private LicenceChecker()
    {
        // A null result covers both an absent resource and a read failure, and the branch below
        // then builds a fallback, so licence is never null once construction finishes.
        this.licence = loadLicence();

        if (this.licence == null)
        {
            this.licence = new LicenceData(this);
        }
        else
        {
            // Only data parsed from the resource is marked active here; the fallback object keeps
            // whatever state its own constructor gives it.
            LicenceData.setActive(this.licence, true);
        }
    }

    public static LicenceChecker getInstance()
    {
        if (instance == null)
        {
            instance = new LicenceChecker();
        }

        return instance;
    }

    public int getFirstValue()
    {
        return LicenceData.first(licence);
    }

    public int getSecondValue()
    {
        return LicenceData.second(licence);
    }

    public int getThirdValue()
    {
        return LicenceData.third(licence);
    }

    public int getFourthValue()
    {
        return LicenceData.fourth(licence);
    }

    public boolean isActive()
    {
        return LicenceData.isActive(licence);
    }
   
    private LicenceData loadLicence()
    {
        try
        {
            // readResource returns null for an absent resource and throws IOException only when
            // reading fails, so the two cases are handled on separate paths.
            byte[] licenceKey = readResource("/bg_32_ok.png");

            if (licenceKey == null)
            {
                return null;
            }

            return parseLicence(licenceKey);
        }
        catch (IOException e)
        {
            System.out.println("Licence file is missing!!!");
            return null; // handle error gracefully
        }
    }

    private LicenceData parseLicence(byte[] licenceKey)
    {
        byte[] encrypted = new byte[20];
        // Copies bytes 74 through 93 of the resource; a resource shorter than 94 bytes makes
        // arraycopy throw an exception that is not an IOException, so loadLicence's catch does not
        // handle it.
        System.arraycopy(licenceKey, 74, encrypted, 0, 20);

        byte[] key = CipherUtil.deriveKey(220);
        byte[] decrypted = CipherUtil.decrypt(encrypted, key);

        // Break the decrypted data into 5 values (each int stored as 4 bytes in the decrypted output)
        byte[] intData = new byte[4];
        // Slices at offsets 0, 4, 8, 12 and 16 each become one int, so decrypt must return at
        // least 20 bytes.
        System.arraycopy(decrypted, 0, intData, 0, 4);
        byte[] intData1 = new byte[4];
        System.arraycopy(decrypted, 4, intData1, 0, 4);
        byte[] intData2 = new byte[4];
        System.arraycopy(decrypted, 8, intData2, 0, 4);
        byte[] intData3 = new byte[4];
        System.arraycopy(decrypted, 12, intData3, 0, 4);
        byte[] intData4 = new byte[4];
        System.arraycopy(decrypted, 16, intData4, 0, 4);
        return new LicenceData(this, bytesToInt(intData), bytesToInt(intData1), bytesToInt(intData2), bytesToInt(intData3), bytesToInt(intData4));
    }

    private int bytesToInt(byte[] data)
    {
        if (data == null || data.length != 4)
        {
            return 0;
        }

        // Big-endian assembly: bytes 00 00 01 02 give 258, and masking with 0xff stops a byte such
        // as 0xFF in a lower position from sign-extending over the upper bits.
        return (((0xff & data[0]) << 24) | ((0xff & data[1]) << 16) | ((0xff & data[2]) << 8) | ((0xff & data[3]) << 0));
    }

    private byte[] readResource(String name) throws IOException
    {
        InputStream is = getClass().getResourceAsStream(name);

        if (is == null)
        {
            return null;
        }

        // Copies one byte at a time until read returns -1 at end of stream.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int b = is.read();
        while (b >= 0)
        {
            bos.write(b);
            b = is.read();
        }
        byte[] output = bos.toByteArray();
        is.close();
        bos.close();
        return output;
    }
}
