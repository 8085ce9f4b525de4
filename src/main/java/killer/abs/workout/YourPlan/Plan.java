package killer.abs.workout.YourPlan;

/**
 * A user plan of database3 (id, name, break time in seconds, creation date), or, in
 * Frag_show_your_create, one exercise of a plan (exercise ID, name, reps, frame folder,
 * description).
 */
public class Plan {
    private int idPlan;
    private String name;
    private String reps;
    private String dateCreate;
    private String des;

    public Plan(int idPlan, String name, String reps, String dateCreate, String des) {
        this.idPlan = idPlan;
        this.name = name;
        this.reps = reps;
        this.dateCreate = dateCreate;
        this.des = des;
    }

    public int getIdPlan() {
        return idPlan;
    }

    public String getName() {
        return name;
    }

    public String getReps() {
        return reps;
    }

    public String getDateCreate() {
        return dateCreate;
    }
}
