/*
 * Holds static text for three assessment forms as parallel arrays read by position. The first
 * pairs each of 14 balance tasks with an instruction and a row of five graded choices, whose
 * leading digit is a score from 4 down to 0. The second is a list of 25 questions about how a
 * problem affects daily life, kept as question text only. The third lists 14 fatigue questions,
 * with a per-question count in set3Answer and end-point labels in set3AnswerDetail, all matched by
 * index.
 */
package obsaro.com.model;

/**
 * Every member except the constructor is static, so callers read the arrays straight from the
 * class. Each array is shared by every reader, so a write to an element through one reference is
 * seen everywhere else.
 */
public class TestQuestionBase {

    /**
     * Empty, because the class keeps no per-instance state. An instance reaches nothing that the
     * class name does not already reach.
     */
    public TestQuestionBase() {

    }

    /**
     * Task titles for the 14-item balance form. Index i here, set1Hint[i] and set1Answer[i] all
     * describe one task, so the three arrays must keep equal lengths (14 each) and the same order.
     * Adding a task means adding a title, an instruction and a five-choice row together at the
     * same position. Titles are stored in upper case as written.
     */
    public static String[] set1Question = {
            "SITTING TO STANDING",
            "STANDING UNSUPPORTED",
            "SITTING WITH BACK UNSUPPORTED BUT FEET SUPPORTED ON FLOOR OR ON A STOOL",
            "STANDING TO SITTING",

            "TRANSFERS",
            "STANDING UNSUPPORTED WITH EYES CLOSED",
            "STANDING UNSUPPORTED WITH FEET TOGETHER",

            "REACHING FORWARD WITH OUTSTRETCHED ARM WHILE STANDING",
            "PICK UP OBJECT FROM THE FLOOR FROM A STANDING POSITION",
            "TURNING TO LOOK BEHIND OVER LEFT AND RIGHT SHOULDERS WHILE STANDING",
            "TURN 360 DEGREES",

            "PLACE ALTERNATE FOOT ON STEP OR STOOL WHILE STANDING UNSUPPORTED",
            "STANDING UNSUPPORTED ONE FOOT IN FRONT",
            "STANDING ON ONE LEG"
    };

    /**
     * Instruction for the item at the same position in set1Question. Text in parentheses is
     * addressed to the examiner rather than the subject.
     */
    public static String[] set1Hint = {
            "Please stand up. Try not to use your hand for support.",
            "Please stand for two minutes without holding on.",
            "Please sit with arms folded for 2 minutes. ",
            "Please sit down.",

            "Arrange chair(s) for pivot transfer. Ask subject to transfer one way toward a seat with armrests and one way toward a seat without armrests. You may use two chairs (one with and one without armrests) or a bed and a chair.",
            "Please close your eyes and stand still for 10 seconds.",
            "Place your feet together and stand without holding on.",

            "Lift arm to 90 degrees. Stretch out your fingers and reach forward as far as you can. (Examiner places a ruler at the end of fingertips when arm is at 90 degrees. Fingers should not touch the ruler while reaching forward. The recorded measure is the distance forward that the fingers reach while the subject is in the most forward lean position. When possible, ask subject to use both arms when reaching to avoid rotation of the trunk.)",
            "Pick up the shoe/slipper, which is in front of your feet.",
            "Turn to look directly behind you over toward the left shoulder. Repeat to the right. (Examiner may pick an object to look at directly behind the subject to encourage a better twist turn.)",
            "Turn completely around in a full circle. Pause. Then turn a full circle in the other direction.",

            "Place each foot alternately on the step/stool. Continue until each foot has touched the step/stool four times. ",
            "Place one foot directly in front of the other. If you feel that you cannot place your foot directly in front, try to step far enough ahead that the heel of your forward foot is ahead of the toes of the other foot. (To score 3 points, the length of the step should exceed the length of the other foot and the width of the stance should approximate the subject’s normal stride width.) ",
            "Stand on one leg as long as you can without holding on."
    };


    /**
     * Five choices per task, ordered from score 4 down to 0, so the choice at index j carries
     * score 4 - j. For example, index 1 on task 0 is " 3 able to stand independently using hands",
     * worth 3. Each string starts with a space before the digit, so code that reads the score from
     * the text must skip that space. With 14 rows worth at most 4 each, the picked scores sum to
     * between 0 and 56.
     */
    public static String[][] set1Answer = {
            {" 4 able to stand without using hands and stabilize independently ", " 3 able to stand independently using hands",
            " 2 able to stand using hands after several tries", " 1 needs minimal aid to stand or stabilize", " 0 needs moderate or maximal assist to stand "},
            {" 4 able to stand safely for 2 minutes"," 3 able to stand 2 minutes with supervision",
            " 2 able to stand 30 seconds unsupported", " 1 needs several tries to stand 30 seconds unsupported", " 0 unable to stand 30 seconds unsupported "},
            {" 4 able to sit safely and securely for 2 minutes"," 3 able to sit 2 minutes under supervision",
            " 2 able to able to sit 30 seconds", " 1 able to sit 10 seconds", " 0 unable to sit without support 10 seconds "},
            {" 4 sits safely with minimal use of hands", " 3 controls descent by using hands", " 2 uses back of legs against chair to control descent",
            " 1 sits independently but has uncontrolled descent", " 0 needs assist to sit "},

            {" 4 able to transfer safely with minor use of hands", " 3 able to transfer safely definite need of hands",
            " 2 able to transfer with verbal cuing and/or supervision", " 1 needs one person to assist",
            " 0 needs two people to assist or supervise to be safe "},
            {" 4 able to stand 10 seconds safely", " 3 able to stand 10 seconds with supervision",
            " 2 able to stand 3 seconds", " 1 unable to keep eyes closed 3 seconds but stays safely", " 0 needs help to keep from falling "},
            {" 4 able to place feet together independently and stand 1 minute safely",
            " 3 able to place feet together independently and stand 1 minute with supervision",
            " 2 able to place feet together independently but unable to hold for 30 seconds",
            " 1 needs help to attain position but able to stand 15 seconds feet together",
            " 0 needs help to attain position and unable to hold for 15 seconds "},

            {" 4 can reach forward confidently 25 cm (10 inches)", " 3 can reach forward 12 cm (5 inches)",
            " 2 can reach forward 5 cm (2 inches)", " 1 reaches forward but needs supervision",
            " 0 loses balance while trying/requires external support "},
            {" 4 able to pick up slipper safely and easily", " 3 able to pick up slipper but needs supervision",
            " 2 unable to pick up but reaches 2-5 cm(1-2 inches) from slipper and keeps balance independently"
            , " 1 unable to pick up and needs supervision while trying", " 0 unable to try/needs assist to keep from losing balance or falling "},
            {" 4 looks behind from both sides and weight shifts well", " 3 looks behind one side only other side shows less weight shift"
            , " 2 turns sideways only but maintains balance", " 1 needs supervision when turning", " 0 needs assist to keep from losing balance or falling "},
            {" 4 able to turn 360 degrees safely in 4 seconds or less", " 3 able to turn 360 degrees safely one side only 4 seconds or less"
            , " 2 able to turn 360 degrees safely but slowly", " 1 needs close supervision or verbal cuing", " 0 needs assistance while turning"},


            {" 4 able to stand independently and safely and complete 8 steps in 20 seconds", " 3 able to stand independently and complete 8 steps in > 20 seconds"
            , " 2 able to complete 4 steps without aid with supervision", " 1 able to complete > 2 steps needs minimal assist"
            , " 0 needs assistance to keep from falling/unable to try "},
            {" 4 able to place foot tandem independently and hold 30 seconds", " 3 able to place foot ahead independently and hold 30 seconds"
            , " 2 able to take small step independently and hold 30 seconds", " 1 needs help to step but can hold 15 seconds"
            , " 0 loses balance while stepping or standing "},
            {" 4 able to lift leg independently and hold > 10 seconds", " 3 able to lift leg independently and hold 5-10 seconds"
            , " 2 able to lift leg independently and hold ≥ 3 seconds", " 1 tries to lift leg unable to hold 3 seconds but remains standing independently."
            , " 0 unable to try of needs assist to prevent fall"}
    };

// questions on how the problem affects daily life

public static String[] set2Question = {
        "Does looking up increase your problem?",
        "Because of your problem, do you feel frustrated?",
        "Because of your problem, do you restrict your travel for business or pleasure?",
        "Does walking down the aisle of a supermarket increase your problem?",

        "Because of your problem, do you have difficulty getting into or out of bed?",
        "Does your problem significantly restrict your participation in social activities, such as going out to dinner, going to movies, dancing or to parties?",
        "Because of your problem, do you have difficulty reading?",

        "Does performing more ambitious activities like sports, dancing, and household chores, such as sweeping or putting dishes away; increase your problem?",
        "Because of your problem, are you afraid to leave your home without having someone accompany you?",
        "Because of your problem, have you been embarrassed in front of others?",
        "Do quick movements of your head increase your problem?",

        "Because of your problem, do you avoid heights?",
        "Does turning over in bed increase your problem?",
        "Because of your problem, is it difficult for you to do strenuous housework or yard work?",

        "Because of your problem, are you afraid people may think that you are intoxicated?",
        "Because of your problem, is it difficult for you to go for a walk by yourself?",
        "Does walking down a sidewalk increase your problem?",

        "Because of your problem, is it difficult for you to concentrate?",
        "Because of your problem, is it difficult for you to walk around your house in the dark?",

        "Because of your problem, are you afraid to stay home alone?",

        "Because of your problem, do you feel handicapped?",
        "Has your problem placed stress on your relationship with members of your family or friends?",
        "Because of your problem, are you depressed?",
        "Does your problem interfere with your job or household responsibilities?",
        "Does bending over increase your problem?"
};

    // fatigue rating questions

    public static String[] set3Question = {
            "Rate your level of fatigue on the day you felt most fatigued during the past week:",
            "Rate your level of fatigue on the day you felt least fatigued during the past week:",
            "Rate your level of fatigue on the average during the past week:  ",
            "Rate your level of fatigue right now:",

            "Rate how much, in the past week, fatigue interfered with your general level of activity:",
            "Rate how much, in the past week, fatigue interfered with your ability to bathe and dress yourself: ",
            "Rate how much, in the past week, fatigue interfered with your normal work activity (includes both work outside the home and housework): ",
            "Rate how much, in the past week, fatigue interfered with your ability to concentrate: ",

            "Rate how much, in the past week, fatigue interfered with your relations with other people:",
            "Rate how much, in the past week, fatigue interfered with your enjoyment of life: ",
            "Rate how much, in the past week, fatigue interfered with your mood:  ",

            "Indicate how many days, in the past week, you felt fatigued for any part of the day",
            "Rate how much of the day, on average, you felt fatigued in the past week: ",
            "Indicate which of the following best describes the daily pattern of your fatigue in the past week:  "
    };

    /**
     * One count per set3Question item by position, 14 in all to match its 14 questions. Each
     * rating item has 11, the days item at index 11 has 7, and the daily-pattern item at index 13
     * has 4. For the days item, set3AnswerDetail[11] shows "Days" at both ends. A new fatigue
     * question needs an entry here and a row in set3AnswerDetail at the same index.
     */
    public static int[] set3Answer = {11, 11,11, 11, 11, 11, 11, 11, 11, 11, 11,7, 11, 4};

    /**
     * Labels for each question of set3Question, by position. Rows with two entries give the
     * wording for the low and high ends of the scale; the days row uses the same word for both
     * ends. The last row instead lists five named choices, the first of which is the no-fatigue
     * answer.
     */
    public static String[][] set3AnswerDetail = {
            {"Not at all fatigued","As fatigued as I could be"},
            {"Not at all fatigued","As fatigued as I could be"},
            {"Not at all fatigued","As fatigued as I could be"},
            {"Not at all fatigued","As fatigued as I could be"},

            {"No interference ","Extreme interference"},
            {"No interference ","Extreme interference"},
            {"No interference ","Extreme interference"},
            {"No interference ","Extreme interference"},

            {"No interference ","Extreme interference"},
            {"No interference ","Extreme interference"},
            {"No interference ","Extreme interference"},
            {"Days","Days"},
            {"None of the day","The entire day"},
            {"Not at all fatigued","Worse in the morning","Worse in the afternoon  ","Worse in the evening "," No consistent daily pattern of fatigue "}
    };


    
    
}
