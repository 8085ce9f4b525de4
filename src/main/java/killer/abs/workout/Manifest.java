/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package killer.abs.workout;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "killer.abs.workout.permission.C2D_MESSAGE"; //packageName.permission.C2D_MESSAGE
    }
}
