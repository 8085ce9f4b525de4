package killer.abs.workout.Tip;

/**
 * A row of the Tip table: its id, the text shown in the list and the html file under
 * assets/html.
 */
public class Tip {
    private int id;
    private String des;
    private String url;

    public Tip(int id, String des, String url) {
        this.id = id;
        this.des = des;
        this.url = url;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }
}
