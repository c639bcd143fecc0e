/*
 * Reports the loader this build targets: getCurrentTarget always returns the fixed string "forge".
 */
package architectury_inject_architecturyexamplemod_common_48c2fd15e4cf41d0bdda1769396bbff5_ea10ec5df7f73b813633303b0dcb25ddeed521980779dee6bf299f2743859527structurepalettes101devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
