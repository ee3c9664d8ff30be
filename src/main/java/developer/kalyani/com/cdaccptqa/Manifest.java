/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package developer.kalyani.com.cdaccptqa;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "developer.kalyani.com.cdaccptqa.permission.C2D_MESSAGE";
    }
}
