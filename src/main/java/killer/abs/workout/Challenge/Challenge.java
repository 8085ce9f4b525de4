/*
 * Mutable model for one challenge row: its current day number, its name, its start date as text,
 * and its database id, which Challenge_Adapter passes on as idCha.
 */
package killer.abs.workout.Challenge;

public class Challenge {
    /**
     * In Challenge_Adapter, a value above 1 marks the challenge as started. The reset action sets
     * it back to 1.
     */
    private int doneDay;
    private String nameChallenge;
    private String datecreate;
    private int id;
    /**
     * The argument order is doneDay, name, datecreate, id, the order of the fields.
     */
    public Challenge(int doneDay, String nameChallenge,String datecreate, int id) {
        this.doneDay = doneDay;
        this.nameChallenge = nameChallenge;
        this.datecreate=datecreate;
        this.id = id;
    }

    public int getDoneDay() {
        return doneDay;
    }

    public void setDoneDay(int doneDay) {
        this.doneDay = doneDay;
    }

    public String getNameChallenge() {
        return nameChallenge;
    }

    public void setNameChallenge(String nameChallenge) {
        this.nameChallenge = nameChallenge;
    }

    public String getDatecreate() {
        return datecreate;
    }

    public void setDatecreate(String datecreate) {
        this.datecreate = datecreate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
