package obsaro.com.model;

/**
 * One stored self-test score: the test's set number, the date it was taken and its points.
 */
public class TestModel {

    int setNumber;
    String date;
    int points;

    public int getSetNumber() {
        return setNumber;
    }

    public void setSetNumber(int setNumber) {
        this.setNumber = setNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
