package killer.abs.workout.Summary;

/**
 * One cell of a challenge's 30-day grid: the day number and whether that day is done.
 */
public class Day30 {
    private boolean done;
    private int day;

    public Day30(boolean done, int day) {
        this.done = done;
        this.day = day;
    }

    public boolean isDone() {
        return done;
    }

    public int getDay() {
        return day;
    }
}
