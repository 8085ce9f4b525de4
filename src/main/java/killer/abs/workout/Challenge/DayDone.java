/*
 * Holds one completed day of a challenge: its day number, the date it was done as text, and the
 * time taken in milliseconds, which Day30TongKetAdapter formats as mm:ss.
 */
package killer.abs.workout.Challenge;

public class DayDone {
    private int daydone, timedoing;
    private String datedone;

    /**
     * The argument order is day, date, time, which differs from the field declarations.
     */
    public DayDone(int daydone, String datedone, int timedoing) {
        this.daydone = daydone;
        this.datedone = datedone;
        this.timedoing = timedoing;
    }

    public int getDaydone() {
        return daydone;
    }

    public void setDaydone(int daydone) {
        this.daydone = daydone;
    }

    public String getDatedone() {
        return datedone;
    }

    public void setDatedone(String datedone) {
        this.datedone = datedone;
    }

    public int getTimedoing() {
        return timedoing;
    }

    public void setTimedoing(int timedoing) {
        this.timedoing = timedoing;
    }
}
