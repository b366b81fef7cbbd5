/*
 * Holds the mod's ID, name and version as constants; the private constructor prevents instances.
 */
package ded.betternetherportal;

public class Reference {

    public static final String MOD_ID = "betternetherportal";

    public static final String MOD_NAME = "Better Nether Portal";

    public static final String VERSION = "2.1.0";

    private Reference() {
    }
}
