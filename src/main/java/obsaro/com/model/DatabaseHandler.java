/*
 * Stores daily symptom scores and test results in a local SQLite database with two tables. The
 * days table holds one row per date and the tests table one row per date and set. Callers pass Day
 * objects or primitive values, and each method opens its own database handle, runs its query or
 * write, then closes the cursor and the handle before returning plain Java values. Day rows are
 * found by their date text rather than by id, and both save methods run a lookup first to choose
 * between update and insert. The date-ordered readers return arrays that line up index by index.
 */
package obsaro.com.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 12;

    // Database Name
    private static final String DATABASE_NAME = "apopleksi";

    // Table names
    private static final String TABLE_DAYS = "days";
    private static final String TABLE_TEST = "tests";

    // Table column names
    private static final String KEY_ID = "id";
    private static final String KEY_DATE = "date";
    private static final String KEY_MOOD = "mood";
    private static final String KEY_SLEEP = "sleep";
    private static final String KEY_PAIN = "pain";
    private static final String KEY_FATIGUE = "fatigue";
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_DIZINESS = "dizziness";
    private static final String KEY_BALANCE = "balance";
    private static final String KEY_SPEAKING = "speaking";
    private static final String KEY_MEMORY = "memory";
    private static final String KEY_TEST_SET = "test_set";
    /**
     * Same column name as KEY_DATE, so either constant refers to the tests table's date column.
     */
    private static final String KEY_TEST_DATE = "date";
    private static final String KEY_TEST_POINTS = "points";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an integer primary key assigned by SQLite, and every score column is TEXT, so
        // readers parse scores back with Integer.parseInt. The readers below address columns by
        // index, so the order here (id, date, then the nine scores) must stay as written.
        String CREATE_DAYS_TABLE = "CREATE TABLE " + TABLE_DAYS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_DATE + " TEXT,"
                + KEY_MOOD + " TEXT," + KEY_SLEEP + " TEXT,"+ KEY_PAIN + " TEXT,"
                + KEY_FATIGUE + " TEXT,"+ KEY_ACTIVITY + " TEXT,"
                + KEY_DIZINESS + " TEXT,"+ KEY_BALANCE + " TEXT,"
                + KEY_SPEAKING + " TEXT,"+ KEY_MEMORY + " TEXT)";

        // This table has no primary key or unique constraint. Its column order of test_set, date
        // and points is what getAllTest reads at indexes 0, 1 and 2.
        String CREATE_TABLE_TEST= "CREATE TABLE " + TABLE_TEST + "("
                + KEY_TEST_SET + " INTEGER ," + KEY_DATE + " TEXT,"
                + KEY_TEST_POINTS + " INTEGER)";
        db.execSQL(CREATE_DAYS_TABLE);
        db.execSQL(CREATE_TABLE_TEST);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DAYS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEST);

        // Create tables again
        onCreate(db);
    }

    // All CRUD Operations

    public void insertNewTest(String date, int set, int points) { //ADD OR UPDATE
        // checkTestExisted opens and closes its own handle before either branch opens a writable
        // one.
        if( !checkTestExisted(date, set) ){
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_TEST_DATE, date);
            values.put(KEY_TEST_SET, set);
            values.put(KEY_TEST_POINTS, points);

            // Inserting Row
            db.insert(TABLE_TEST, null, values);
            db.close(); // Closing database connection
        }else{ //TEST EXIST UPDATE
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_TEST_DATE, date);
            values.put(KEY_TEST_SET, set);
            values.put(KEY_TEST_POINTS, points);

            // The date is bound through the placeholder, while the set number is concatenated into
            // the clause as an integer literal.
            db.update(TABLE_TEST, values, KEY_DATE+"=? & "+KEY_TEST_SET+"="+set, new String[]{date});
            db.close(); // Closing database connection
        }
    }

    public boolean checkTestExisted(String date, int set) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_TEST, new String[]{KEY_DATE},
                KEY_DATE + "=?" + " & " + KEY_TEST_SET + "=?"

                ,

                new String[]{date, set + ""}, null, null, null, null);

        Log.v("SQL DATE", cursor.getCount() + "");
        // Only the row count decides the result; no column values are read.
        if (cursor != null &&
                cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true; //EXIST
        }
        cursor.close();
        db.close();
        return false;
    }

    public List<TestModel> getAllTest(int setNumber) {
        List<TestModel> testList = new ArrayList<TestModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_TEST + " WHERE "+KEY_TEST_SET+"="+setNumber;

        // Returns every row for the given set, with no ORDER BY, so list order is whatever SQLite
        // yields.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                TestModel test = new TestModel();
                test.setSetNumber(cursor.getInt(0));
                test.setDate(cursor.getString(1));
                test.setPoints(cursor.getInt(2));

                // Adding test to list
                testList.add(test);
            } while (cursor.moveToNext());
        }

        // return test list
        cursor.close();
        db.close();
        // A set with no rows skips the loop above and returns an empty list, not null.
        return testList;
    }

    // Adding or updating a day
    public void addDailyJourneyDay(Day day, String detail) {
        // detail is the date of the row to replace. The day's own date is written too, so the
        // row can move to a different date.
        if( getDayJourneyDate(detail) != null){
            // A row for detail was found, so it is overwritten in place. getDayJourneyDate opened
            // and closed its own handle before this one.
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_DATE, day.getDate());
            values.put(KEY_MOOD, day.getMood());
            values.put(KEY_SLEEP, day.getSleep());
            values.put(KEY_PAIN, day.getPain());
            values.put(KEY_FATIGUE, day.getFatigue());
            values.put(KEY_ACTIVITY, day.getActivity());
            values.put(KEY_DIZINESS, day.getDizziness());
            values.put(KEY_BALANCE, day.getBalance());
            values.put(KEY_SPEAKING, day.getSpeaking());
            values.put(KEY_MEMORY, day.getMemory());

            // Matches every row whose date equals detail, since the date column carries no unique
            // constraint.
            db.update(TABLE_DAYS, values, "date=?", new String[]{detail});
            // Reads the row back under the day's new date only to log its mood.
            Log.v("Database updated: ", getDayJourneyDate(day.getDate()).getMood());
            db.close(); // Closing database connection
        }else{
            // No row exists for detail, so a new row is inserted under the day's own date, with id
            // assigned by SQLite.
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_DATE, day.getDate());
            values.put(KEY_MOOD, day.getMood());
            values.put(KEY_SLEEP, day.getSleep());
            values.put(KEY_PAIN, day.getPain());
            values.put(KEY_FATIGUE, day.getFatigue());
            values.put(KEY_ACTIVITY, day.getActivity());
            values.put(KEY_DIZINESS, day.getDizziness());
            values.put(KEY_BALANCE, day.getBalance());
            values.put(KEY_SPEAKING, day.getSpeaking());
            values.put(KEY_MEMORY, day.getMemory());

            // Inserting Row
            db.insert(TABLE_DAYS, null, values);
            db.close(); // Closing database connection
        }
    }

    // Getting single day
    public Day getDayJourneyDate(String date) {
        // Stays null when no row matches, so callers must handle a null result.
        Day day = null;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_DAYS, new String[] { KEY_ID,
                        KEY_DATE, KEY_MOOD, KEY_SLEEP, KEY_PAIN, KEY_FATIGUE, KEY_ACTIVITY, KEY_DIZINESS, KEY_BALANCE, KEY_SPEAKING, KEY_MEMORY }, KEY_DATE + "=?",

                new String[] { date }, null, null, null, null);

        Log.v("SQL DATE", "count "+cursor.getCount()+"");
        if (cursor != null &&
                cursor.getCount() > 0) {
            // If several rows share the date, only the first one is used.
            cursor.moveToFirst();

            // Index 0 is the id and is skipped. Indexes 1 to 10 map to the date followed by the
            // nine scores, in the constructor's parameter order.
            day = new Day(cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));
            cursor.close();
            db.close();
            return day;
        }
        cursor.close();
        db.close();
        return day;
    }

    // Getting all days
    public List<Day> getAllDailyJourneyDays() {
        List<Day> dayList = new ArrayList<Day>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_DAYS + " ORDER BY "+KEY_DATE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The id column is not copied, so returned days keep the default id 0.
                Day day = new Day();
                day.setDate(cursor.getString(1));
                day.setMood(cursor.getString(2));
                day.setSleep(cursor.getString(3));
                day.setPain(cursor.getString(4));
                day.setFatigue(cursor.getString(5));
                day.setActivity(cursor.getString(6));
                day.setDizziness(cursor.getString(7));
                day.setBalance(cursor.getString(8));
                day.setSpeaking(cursor.getString(9));
                day.setMemory(cursor.getString(10));
                // Adding day to list
                dayList.add(day);
            } while (cursor.moveToNext());
        }

        // return day list
        cursor.close();
        db.close();
        return dayList;
    }

    // Deleting single day
    public void deleteDailyJouneyDay(Day day) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by date, removing every row that has the day's date.
        db.delete(TABLE_DAYS, KEY_DATE + " = ?",
                new String[] { day.getDate()});
        db.close();
    }


    // Getting the point sum of every day
    public int[] getDailyJouneyPoints() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_DAYS + " ORDER BY "+KEY_DATE;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Sized from the row count, so an empty table yields an empty array.
        int[] points = new int[cursor.getCount()];
        if (cursor != null &&
                cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    // Sums the nine score columns (indexes 2 to 10) and stores the total at the
                    // cursor position; a row with all nine scores stored as "3" gives 27. A null
                    // or non-numeric score throws NumberFormatException, which is not caught here.
                    // This uses the same query and ORDER BY as getDailyJourneyDates, so points[i]
                    // belongs to dates[i].
                    points[cursor.getPosition()] = (  Integer.parseInt(cursor.getString(10)) + Integer.parseInt(cursor.getString(2)) + Integer.parseInt(cursor.getString(3)) + Integer.parseInt(cursor.getString(4))+Integer.parseInt(cursor.getString(5))+Integer.parseInt(cursor.getString(6)) + Integer.parseInt(cursor.getString(7))+Integer.parseInt(cursor.getString(8))+Integer.parseInt(cursor.getString(9)));
                } while (cursor.moveToNext());
            }
        }

        // return points list
        cursor.close();
        db.close();
        return points;
    }

    // Getting the dates of all days
    public String[] getDailyJourneyDates() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_DAYS + " ORDER BY "+KEY_DATE;
        Cursor cursor = db.rawQuery(selectQuery, null);
        String[] dates = new String[cursor.getCount()];
        if (cursor != null &&
                cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    // Column 1 holds the date text.
                    dates[cursor.getPosition()] = cursor.getString(1);
                } while (cursor.moveToNext());
            }
        }

        // return date list
        cursor.close();
        db.close();
        return dates;
    }

    /**
     * True when the days table holds at least one row.
     */
    public boolean checkDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM " + TABLE_DAYS + " ORDER BY "+KEY_DATE, null);

        if (mCursor.moveToFirst()) {
            mCursor.close();
            db.close();
            return true;
        }
        mCursor.close();
        db.close();
        return false;
    }
}
