/*
 * Holds one day's date and nine symptom scores, each kept as a numeric string, and computes their
 * total. DatabaseHandler builds Day objects from rows and writes them back keyed by date. The
 * one-argument constructor starts every score at "0", and a score of "0" makes checkIfEmpty return
 * false.
 */
package obsaro.com.model;

public class Day {

    int id;
    /**
     * Stays "0" until a constructor or setDate replaces it.
     */
    String date = "0";
    String mood;
    String sleep;
    String pain;
    String fatigue;
    String activity;
    String dizziness;
    String balance;
    String speaking;
    String memory;

    /**
     * Leaves every score null, so getPoints and checkIfEmpty throw until all nine score setters
     * have run.
     */
    public Day() {

    }

    public Day(String date) {
        this.date = date;
        mood = "0";
        sleep = "0";
        pain = "0";
        fatigue = "0";
        activity = "0";
        dizziness = "0";
        balance = "0";
        speaking = "0";
        memory = "0";
    }

    /**
     * Parameters follow the days table's column order after id.
     */
    public Day(String date, String mood, String sleep, String pain, String fatigue, String activity, String dizziness, String balance, String speaking, String memory) {
        this.mood = mood;
        this.sleep = sleep;
        this.pain = pain;
        this.fatigue = fatigue;
        this.activity = activity;
        this.dizziness = dizziness;
        this.balance = balance;
        this.speaking = speaking;
        this.memory = memory;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getPain() {
        return pain;
    }

    public void setPain(String pain) {
        this.pain = pain;
    }

    public String getFatigue() {
        return fatigue;
    }

    public void setFatigue(String fatigue) {
        this.fatigue = fatigue;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getDizziness() {
        return dizziness;
    }

    public void setDizziness(String dizziness) {
        this.dizziness = dizziness;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSpeaking() {
        return speaking;
    }

    public void setSpeaking(String speaking) {
        this.speaking = speaking;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPoints() {
        // Parses and adds the nine scores and returns the sum as a string: scores "1" through "9"
        // give "45". A null or non-numeric score throws.
        return String.valueOf(Integer.parseInt(mood) + Integer.parseInt(sleep) + Integer.parseInt(pain) + Integer.parseInt(fatigue) + Integer.parseInt(activity) + Integer.parseInt(dizziness) + Integer.parseInt(balance) + Integer.parseInt(speaking) + Integer.parseInt(memory));
    }

    public boolean checkIfEmpty() { //IF ANY VALUE IS ZERO RETURN FALSE

        // Compares strings, not numbers, so a score stored as "00" does not count as zero here.
        if (mood.equals("0") || sleep.equals("0") || pain.equals("0") || fatigue.equals("0") || activity.equals("0") || dizziness.equals("0") || balance.equals("0") || speaking.equals("0") || memory.equals("0")) {
            return false;
        } else {
            return true;
        }
    }
}
