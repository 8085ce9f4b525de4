/*
 * Holds one workout plan row for the plan list: its display name, its description, the plan id
 * used to load its exercises, and a code shown in the row. It also has an int imgAnh, which
 * ShowPlanFragment always sets to 0. It has plain getters and setters with no checks.
 */
package killer.abs.workout.WorkoutPlan;

public class Song {
    private int imgAnh;
    private String NamePlan;
    private String Des;
    private String IDPlan;

    private String code;

    /**
     * After imgAnh the argument order is name, description, id, code, which is the order
     * ShowPlanFragment passes them in.
     */
    public Song(int imgAnh, String namePlan, String des, String iDPlan,
            String code) {
        super();
        this.imgAnh = imgAnh;
        NamePlan = namePlan;
        Des = des;
        this.IDPlan = iDPlan;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getImgAnh() {
        return imgAnh;
    }

    public void setImgAnh(int imgAnh) {
        this.imgAnh = imgAnh;
    }

    public String getNamePlan() {
        return NamePlan;
    }

    public void setNamePlan(String namePlan) {
        NamePlan = namePlan;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }

    public String getIDPlan() {
        return IDPlan;
    }

    public void setIDPlan(String iDPlan) {
        IDPlan = iDPlan;
    }

}
