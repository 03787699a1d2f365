/**
 * Checks a built request against the suite's check value: the request must go to the address that
 * the check value names.
 */
public class RequestValidator
{
    public static boolean isValid(String check, String request)
    {
        return request.startsWith(check);
    }
}
