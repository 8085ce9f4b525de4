package killer.abs.workout.MainActivity;

/**
 * One exercise: its dat1 ID, name, description, the asset folder of its frames, and an icon
 * resource (the add or delete icon in the exercise picker, 0 where none is shown).
 */
public class Exercise {
    private int id;
    private String nameExercise;
    private String desExercise;
    private String pathExercise;
    private int icon;

    public Exercise(int id, String nameExercise, String desExercise, String pathExercise, int icon) {
        this.id = id;
        this.nameExercise = nameExercise;
        this.desExercise = desExercise;
        this.pathExercise = pathExercise;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getNameExercise() {
        return nameExercise;
    }

    public String getDesExercise() {
        return desExercise;
    }

    public String getPathExercise() {
        return pathExercise;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
