/*
 * Prints the fixed version string 1.0.0 to standard output when run.
 */
package air.com.misaza.zzxlmobile.jiuyouxzxd.uc;

public class GetVersionCode
{
	public static void main(String[] args)
	{
		String versionCode="1.0.0";
		System.out.println(versionCode);
	}
}
