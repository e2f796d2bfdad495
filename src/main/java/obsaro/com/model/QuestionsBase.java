/*
 * Holds four fixed quiz sets about stroke as public static arrays. Each set is split into three
 * parallel arrays: the question text, a row of three options per question, and one answer letter
 * per question. The question at index i, the options row at index i and the letter at index i form
 * one item, and the letter picks a column in that row. The arrays are tied to each other only by
 * order, so inserting, removing or reordering an entry in one array of a set needs the same change
 * in the other two. Each set holds 15 items.
 */
package obsaro.com.model;

/**
 * Every member except the constructor is static, so a set is read through the class, for example
 * QuestionsBase.questionSet2[0], without creating an instance.
 */
public class QuestionsBase {

    /**
     * Does nothing, since no instance state exists to set up.
     */
    public QuestionsBase() {

    }

    /**
     * 15 questions. answersSet1 and correctAnswersSet1 must each hold exactly 15 entries in this
     * same order.
     */
    public static String[] questionSet1 = {
            "Each year, how many are victims of a stroke in America?",
            "For what is the word stroke a collective term?",
            "In the U.S., how many victims live with the consequences of stroke today?",

            "How many Americans die from stroke every year?",
            "Which is not a symptom of stroke?",
            "How many stroke victims will suffer another stroke?",
            "Which is not an examination for diagnosing stroke?",
            "What is a TIA?",
            "Why are there consequences after a stroke?",
            "How many will have a stroke in their lifetime?",
            "What is thrombolysis?",
            "When should antiplatelet therapy be given?",
            "What proportion of stroke cases are brain hemorrhages?",
            "What is a subarachnoid hemorrhage?",
            "How many cases of TIA are registered in America Annually?"
    };

    /**
     * One row of three options per question, matched to questionSet1 by position. The letters in
     * correctAnswersSet1 name these options by position, so every row must keep exactly three
     * entries.
     */
    public static String[][] answersSet1 = {
            {"500,000-550,000","600,000-650,000","750,000-800,000"},
            {"Brain hemorrhage and concussion", "Thrombosis in the brain and mental illness",
            "Brain hemorrhage and thrombosis in the brain"},
            {"33%","50%","75%"},
            {"140,000","300,000","500,000"},
            {"Unilateral paralysis", "Language disorder", "Low body temperature"},
            {"10%","27%","50%"},
            {"Clinical examination","MR and CT scan","DEXA scan"},
            {"A brain scan","A serious brain hemorrhage","Periodic failure of blood flow to the brain"},
            {"Because nerves are destroyed","Because brain cells die","Because muscles are weakened"},
            {"1 in 2","1 in 3","1 in 6"},
            {"A scan","A spinal tap","A treatment"},
            {"Within 1 week","Within 1 day","Within a few hours"},
            {"15%","30%","85%"},
            {"Bleeding on the surface of the brain","Bleeding inside the brain","Thrombosis in the brain"},
            {"100,000-200,000","300,000-500,000","600,000-800,000"}
    };

    /**
     * Each letter A, B or C names option 0, 1 or 2 of the matching answersSet1 row. For question
     * 0, "C" picks answersSet1[0][2], "750,000-800,000". For question 4, "C" picks "Low body
     * temperature". Every letter here is one of those three, so the index derived from it stays
     * inside each three-entry row.
     */
    public static String[] correctAnswersSet1 = {"C","C","B","A","C","B","C","C","B","C","C","C","A","A","B"};


// set 2

    public static String[] questionSet2 = {
            "How many stroke victims are permanently injured?",
            "What is the leading cause of stroke?",
            "How many adult Americans suffer from high blood pressure?",
            "What proportion of stroke victims are more than 60 years old?",

            "What is the German word for stroke?",
            "What is another word for stroke?",
            "Which is not an organization?",

            "What is the difference between TIA and stroke?",
            "What does the abbreviation TIA mean?",
            "What is the leading cause of death in America?",
            "What percentage of stroke victims are dependent on others for help on a daily basis?",
            "What proportion of stroke victims experience a depression?",

            "Which disease causes the most acquired handicaps among adults?",
            "Why is it important to rule out cerebral hemorrhage before thrombolysis treatment? ",
            "How is thrombolytic treatment given?"
    };

    /**
     * Options for questionSet2 by position, three per row and 15 rows. The name has no s after
     * answer, unlike answersSet1, so code that picks a set by name must spell each one as
     * declared.
     */
    public static String[][] answerSet2 = {
            {"90%","50%","15%"},
            {"High blood pressure","Smoking","Diabetes"},
            {"33 million","67 million","100 million"},
            {"50%","60%","75% "},

            {"Kopfschmerzen","Schlaganfalle","Apoplexia"},
            {"Apoplexy","Brain attack","Concussion"},
            {"Brain Injury Association of America (BIA)","American Heart/Stroke Association (AHA/ASA)","American Association for Stroke Research (AASR)"},

            {"Symptoms of TIA resolve after 1 hour","Symptoms of TIA resolve after 1 day","Symptoms of TIA resolve after 1 week"},
            {"Transient Ischemic Attack","Traditional Ischemic Attack","Translucent Ischemic Attack"},
            {"Cancer","Heart disease","Stroke"},
            {"33%","50%","75% "},
            {"1 in 3","1 in 2","1 in 10"},
            {"Cancer","Heart disease","Stroke"},
            {"Because the treatment is expensive","Because the treatment aggravates the hemorrhage","Because the treatment isn’t tested for brain hemorrhages "},
            {"As pills","Through an IV","Injected into the brain"}
    };

    /**
     * Answer letters for set 2. "B" at index 0 selects answerSet2[0][1], "50%", and "A" at index 1
     * selects "High blood pressure". It holds 15 letters, each A, B or C, to match the 15 rows
     * above.
     */
    public static String[] correctAnswersSet2 = {"B","A","B","C","B","A","C","B","A","B","A","A","C","B","B"};

    // set 3
    public static String[] questionSet3 = {
            "Which part of the brain controls movement of the body?",
            "What is dysphagia?",
            "What is aphasia?",
            "What is the term for a blood clot that travels from one part of the body to another?",

            "What is facial nerve palsy?",
            "How many TIA victims go on to suffer an actual stroke within 3 months?",
            "Which is part of the cerebrum?",
            "What is a thrombosis?",

            "What is a vein?",
            "What is an artery?",
            "The United States has an official \"Stroke Month\". To which month are we referring?",
            "Which of the following is not a risk factor in relation to stroke?",

            "Which is not an accurate statement?",
            "What is Coumadin (Warfarin)?",
            "What is the active ingredient in Aspirin?"
    };

    /**
     * 15 rows of three options. Only the order of the rows matters to indexing.
     */
    public static String[][] answerSet3 = {
            {"The cerebellum","The frontal lobe","The occipital lobe "},
            {"Difficulty swallowing","Impaired vision","Difficulty balancing "},
            {"Difficulty speaking","Impaired vision","Difficulty balancing "},
            {"Embolism", "Thrombosis","Ischemia "},

 {"An inhibited sense of smell", "Paralysis of the nerve that controls the face",
            "Severe postural instability "},
            {"1-2%","5-10%","15-20% "},
            {"The brain stem","The cerebellum","The occipital lobe "},
            {"A blood clot that moved from one place to another","A blood clot formation in a blood vessel, which it occludes",
            "A blood clot, which dissolves automatically over time "},

            {"A blood vessel that carries blood back to the heart","A blood vessel that carries blood from the heart and into the body",
            "A special carotid artery "},
            {"A blood vessel that carries blood back to the heart","A blood vessel that carries blood from the heart and into the body",
            "A blood vessel that runs inside the heart "},
            {"April","May","June "},
            {"High blood pressure","Excess weight","Lung cancer "},

            {"The right hemisphere controls the left part of the body", "Stroke can affect the ability to speak",
            "Hair loss often occurs rapidly after a stroke "},
            {"An analgesic","A blood thinner","An antihypertensive "},
            {"Paracetamol","Acetylsalicylic acid","Ibuprofen "}
    };

    /**
     * Answer letters for set 3, read the same way. "C" at index 5 selects answerSet3[5][2],
     * "15-20% ", including its trailing space. Option strings are stored exactly as written, so
     * any comparison against option text sees that space.
     */
    public static String[] correctAnswersSet3 = {"A","A","A","A","B","C","C","B","A","B","B","C","C","B","B"};

    //set 4
    public static String[] questionSet4 = {
            "How much acetylsalicylic acid is typically in aspirin pills for blood thinning use?",
            "Acetylsalicylic acid is also used as a painkiller in much higher doses - but in which product?",
            "How many annual cases of stroke are there worldwide?",
            "How many deaths occur annually worldwide because of stroke?",
            "What is atrial fibrillation?",

            "What proportion of stroke sufferers have prior atrial fibrillation?",
            "Can you be fired because of long-term illness?",
            "Generally speaking, how long can you receive sick leave pay from the government?",
            "What does the term neuroplasticity mean?",
            "How much of the brain is composed of fat?",

            "Which substance is good for the brain?",
            "When is the brain best able to \"fix\" itself?",
            "Which animals are often used in stroke research?",
            "What after-effect is the most common among stroke sufferers?",
            "In which event should stroke sufferers be extra careful?"
    };

    /**
     * Options for questionSet4. Several entries end in a space. Rows 4 and 8 wrap their long
     * options across two source lines but still hold three entries each, which keeps the
     * letter-to-column mapping intact.
     */
    public static String[][] answerSet4 = {
            {"10-15 mg","75-85 mg","500-600 mg "},
            {"Ibuprofen","Lidocain","Aspirin "},
            {"1 million","7 million","15 million "},
            {"1 million","5 million","15 million "},
            {"A disturbance in the blood supply to the brain's frontal lobe","A rhythm disturbance in the heart's electrical system",
            "Recurring pain in the lower back "},

            {"1-2%","8-10%","15-20% "},
            {"No","Only in exceptional circumstances","Yes "},
            {"6 months","12 months","18 months "},
            {"The ability of the brain to develop and transform itself","The ability of brain cells to proliferate",
            "The ability of the brain to withstand plastic elements in the blood "},
            {"10%","40%","60% "},

            {"Zinc","Omega-3","Calcium "},
            {"In childhood","In adulthood","In old age "},
            {"Insects","Rodents","Birds "},
            {"Loss of hearing","Deterioration of vision","Brain fatigue "},
            {"Pregnancy","Swimming","Cycling"}
    };

    /**
     * Letters for set 4. "B" at index 0 picks answerSet4[0][1], "75-85 mg", and "A" at index 14
     * picks "Pregnancy". There are 15 letters, one per question, all A, B or C.
     */
    public static String[] correctAnswersSet4 = {"B","C","C","B","B","C","C","B","A","C","B","A","B","C","A"};
}
