/**
 * Plain holder of the licence values that LicenceChecker reads. Default data is inactive with
 * zero values.
 */
public class LicenceData
{
    /**
     * Holds the five constructor arguments in order; each accessor reads one index.
     */
    private int[] values;
    private boolean active;

    public LicenceData(LicenceChecker checker)
    {
        this(checker, 0, 0, 0, 0, 0);
    }

    /**
     * Only values is set here; active keeps the field default false until setActive changes it.
     */
    public LicenceData(LicenceChecker checker, int first, int second, int third, int fourth, int fifth)
    {
        values = new int[] { first, second, third, fourth, fifth };
    }

    /**
     * Static accessors take the instance as an argument; a null data throws NullPointerException.
     */
    public static void setActive(LicenceData data, boolean active)
    {
        data.active = active;
    }

    public static boolean isActive(LicenceData data)
    {
        return data.active;
    }

    /**
     * Index 0 holds the first constructor argument.
     */
    public static int first(LicenceData data)
    {
        return data.values[0];
    }

    public static int second(LicenceData data)
    {
        return data.values[1];
    }

    public static int third(LicenceData data)
    {
        return data.values[2];
    }

    public static int fourth(LicenceData data)
    {
        return data.values[3];
    }
}
