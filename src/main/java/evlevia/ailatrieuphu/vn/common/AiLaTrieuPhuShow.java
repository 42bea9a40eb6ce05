/*
 * Builds one game's question set from a QuestionTable over the named database: five unpassed
 * questions are drawn at random from each of three id ranges, each paired with its prize string,
 * then one extra question from the level-1 range is appended. The counter count and the list
 * numbers are shared across the draws, so numbering and prize index continue from level to level
 * and no id repeats. setRandom then builds a parallel list with each question's four answers
 * shuffled. Call setVietNamQuestion or setEnglishQuestion before reading either getter.
 */
package evlevia.ailatrieuphu.vn.common;

import android.content.Context;
import android.util.Log;

import evlevia.ailatrieuphu.vn.database.QuestionTable;
import evlevia.ailatrieuphu.vn.model.AiLaiTrieuPhu;
import evlevia.ailatrieuphu.vn.model.Question;

import java.util.ArrayList;
import java.util.Random;

public class AiLaTrieuPhuShow {
    /**
     * Questions per level; three levels times 5 gives the 15 draws that fill strMoneys exactly.
     */
    private final int MaxCount = 5;
    QuestionTable questionTable;
    /**
     * Ids already drawn into arrExams, checked before each draw so an id is used once.
     */
    ArrayList<Integer> numbers;
    ArrayList<AiLaiTrieuPhu> arrExams;
    String[] strMoneys;
    /**
     * Index of the next question: it sets NumberQuestion and picks the prize from strMoneys, and
     * keeps its value between getDataRadom calls.
     */
    int count = 0;
    /**
     * Parallel to arrExams in the same order, but with answers shuffled; rebuilt by setRandom.
     */
    ArrayList<AiLaiTrieuPhu> arrRadomAnswer;
    String mNameDataBase;
    Context mContext;

    public AiLaTrieuPhuShow(Context context, String nameDataBase) {
        strMoneys = new String[]{"200.000", "400.000", "600.000", "1.000.000", "2.000.000",
                "3.000.000", "6.000.000", "10.000.000", "14.000.000", "22.000.000",
                "30.000.000", "40.000.000", "60.000.000", "85.000.000", "150.000.000"};
        count = 0;
        mContext = context;
        mNameDataBase = nameDataBase;
        arrExams = new ArrayList<AiLaiTrieuPhu>();
        numbers = new ArrayList<Integer>();
        questionTable = new QuestionTable(mContext, mNameDataBase);
        arrRadomAnswer = new ArrayList<AiLaiTrieuPhu>();
    }

    public void setVietNamQuestion() {
        arrExams.clear();
        // The Confing bounds give Vietnamese id ranges 1–1919, 1920–3671 and 3672–4300 for levels
        // 1 to 3.
        getDataRadom(1, 1, Confing.Start_Level2_VN - 1);
        getDataRadom(2, Confing.Start_Level2_VN, Confing.Start_Level3_VN - 1);
        getDataRadom(3, Confing.Start_Level3_VN, Confing.SUM_QUESTION_VN);
        // The extra question comes from the level-1 range and runs after the three draws, so it
        // lands after the 15 prize questions.
        addQuestionForChangeQuestionSupport(1, 1, Confing.Start_Level2_VN - 1);
        for (int i = 0; i < arrExams.size(); i++) {
            AiLaiTrieuPhu aPhu = arrExams.get(i);
            Log.v("fffff", i + " " + aPhu.Contentquestion.ID + " " + aPhu.Contentquestion.Level +
                    " a: " + aPhu.Contentquestion.Answer_A +
                    " B: " + aPhu.Contentquestion.Answer_B +
                    " c:" + aPhu.Contentquestion.Answer_C +
                    "  D:" + aPhu.Contentquestion.Answer_D
            );
        }
        // Runs last so the shuffled list mirrors the finished arrExams.
        setRandom();
    }

    public void setEnglishQuestion() {
        // Collects every line so the whole set goes out as a single log entry.
        StringBuffer buffer = new StringBuffer();
        arrExams.clear();
        // English ranges from the Confing bounds: 1–2300, 2301–4100 and 4101–5543.
        getDataRadom(1, 1, Confing.Start_Level2_EN - 1);
        getDataRadom(2, Confing.Start_Level2_EN, Confing.Start_Level3_EN - 1);
        getDataRadom(3, Confing.Start_Level3_EN, Confing.SUM_QUESTION_EN);
        addQuestionForChangeQuestionSupport(1, 1, Confing.Start_Level2_EN - 1);
        for (int i = 0; i < arrExams.size(); i++) {
            AiLaiTrieuPhu aPhu = arrExams.get(i);
            String str = i + " " + aPhu.Contentquestion.ID + " " + aPhu.Contentquestion.Level +
                    " a: " + aPhu.Contentquestion.Answer_A +
                    " B: " + aPhu.Contentquestion.Answer_B +
                    " c: " + aPhu.Contentquestion.Answer_C +
                    "  D: " + aPhu.Contentquestion.Answer_D;
            buffer.append(str + "\n");
        }
        Log.v("fffff1", buffer.toString());
        setRandom();
    }

    /**
     * level is a cumulative target rather than a count: the loop stops when count reaches
     * level*MaxCount, so level 1 ends at 5, level 2 at 10 and level 3 at 15.
     */
    void getDataRadom(int level, int minRadom, int maxRadom) {
        // When fewer than 300 rows with passquestion=0 remain, or fewer than MaxCount in this
        // level's id range, setAllRecordPassQuestionDefault is called before drawing.
        if (checkNumberQuestionNoShowExtant() < 300 || questionTable.countRecordInData(
                "SELECT  * FROM  " + Confing.QUESTION_TABLE + " WHERE " + Confing.PASS_QUESTION_COLUM
                        + "=? AND " + Confing.ID_COLUM + " BETWEEN ? AND ?",
                new String[]{"0", String.valueOf(minRadom), String.valueOf(maxRadom)}) < MaxCount) {
            questionTable.setAllRecordPassQuestionDefault();
        }
        Random rb = new Random();
        while (count < level * MaxCount) {
            // Gives an id in the inclusive range, e.g. min 1920, max 3671: nextInt(1752) yields
            // 0–1751, plus 1920 gives 1920–3671.
            int n = rb.nextInt(maxRadom - minRadom + 1) + minRadom;
            if (!numbers.contains(n)) {
                Question question = questionTable.getQuestion(n);
                // A row already marked passed is skipped, and its id is not recorded, so it may be
                // drawn and skipped again.
                if (question.isPassQuestion == 0) {
                    numbers.add(n);
                    AiLaiTrieuPhu aiLaiTrieuPhu = new AiLaiTrieuPhu();
                    aiLaiTrieuPhu.NumberQuestion = count;
                    // With count running 0–14 this reads "200.000" for the first question and
                    // "150.000.000" for the fifteenth.
                    aiLaiTrieuPhu.Moneny = strMoneys[count];
                    aiLaiTrieuPhu.Contentquestion = question;
                    arrExams.add(aiLaiTrieuPhu);
                    count = count + 1;
                }
            }
        }
    }

    /**
     * Number of rows whose passquestion column is 0.
     */
    int checkNumberQuestionNoShowExtant() {
        // The "?" placeholder is bound to "0", so the count covers rows not yet marked passed.
        return questionTable.countRecordInData(
                "SELECT  * FROM  " +
                        Confing.QUESTION_TABLE + " WHERE "
                        + Confing.PASS_QUESTION_COLUM + "=?",
                new String[]{"0"});
    }

    /**
     * Draws once, with no retry: if the row is already passed nothing is added, leaving 15 entries
     * instead of 16. The entry gets NumberQuestion equal to the current count and no Moneny.
     */
    void addQuestionForChangeQuestionSupport(int level, int minRadom, int maxRadom) {
        Random rb = new Random();
        int n = rb.nextInt(maxRadom - minRadom + 1) + minRadom;
        Question question = questionTable.getQuestion(n);
        if (question.isPassQuestion == 0) {
            numbers.add(n);
            AiLaiTrieuPhu aiLaiTrieuPhu = new AiLaiTrieuPhu();
            aiLaiTrieuPhu.NumberQuestion = count;
            aiLaiTrieuPhu.Contentquestion = question;
            arrExams.add(aiLaiTrieuPhu);
        }
    }

    public void updatePassQuestion(Question question) {
        QuestionTable questionTable = new QuestionTable(mContext, mNameDataBase);
        // Setting the flag to 1 on the caller's object and storing it keeps that id out of later
        // draws.
        question.isPassQuestion = 1;
        questionTable.updatePassQuestion(question);
    }

    void setRandom() {
        arrRadomAnswer.clear();
        Random rd = new Random();
        // This local list shadows the field, so tracking shuffle slots leaves the drawn-id list
        // untouched.
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        int i;
        for (i = 0; i < arrExams.size(); i++) {
            int c = 0;
            numbers.clear();
            AiLaiTrieuPhu randomExam = new AiLaiTrieuPhu();
            randomExam.Contentquestion = arrExams.get(i).Contentquestion;
            randomExam.Moneny = arrExams.get(i).Moneny;
            randomExam.NumberQuestion = arrExams.get(i).NumberQuestion;
            Question question = randomExam.Contentquestion;
            // A new Question is built so the shuffle never reorders the answers of the object held
            // in arrExams.
            Question questionRandow = new Question();
            questionRandow.ContentQuestion = question.ContentQuestion;
            questionRandow.Level = question.Level;
            questionRandow.ID = question.ID;
            questionRandow.isPassQuestion = question.isPassQuestion;
            String[] data = new String[]{question.Answer_A, question.Answer_B, question.Answer_C, question.Answer_D};
            while (c < 4) {
                // Retries until it picks an index not yet used, so the four slots get the four
                // answers in a random permutation.
                int n = rd.nextInt(4);
                if (!numbers.contains(n)) {
                    numbers.add(n);
                    switch (c) {
                        case 0:
                            questionRandow.Answer_A = data[n];
                            break;
                        case 1:
                            questionRandow.Answer_B = data[n];
                            break;
                        case 2:
                            questionRandow.Answer_C = data[n];
                            break;
                        case 3:
                            questionRandow.Answer_D = data[n];
                            break;
                    }
                    c++;
                }
            }
            // The copy keeps ID, Level, content, prize and NumberQuestion; only the answer order
            // differs.
            randomExam.Contentquestion = questionRandow;
            arrRadomAnswer.add(randomExam);
        }
        StringBuffer buffer = new StringBuffer();
        for (i = 0; i < arrRadomAnswer.size(); i++) {
            Question answer = arrRadomAnswer.get(i).Contentquestion;
            String line = i + " " + answer.ID + " " + answer.Level +
                    " a: " + answer.Answer_A +
                    " B: " + answer.Answer_B +
                    " c: " + answer.Answer_C +
                    "  D: " + answer.Answer_D;
            buffer.append(line + "\n");
        }
        Log.v("rrrrrr1", buffer.toString());
    }

    public ArrayList<AiLaiTrieuPhu> getArrQuestionAnswerSystem() {
        // Returns the live list, not a copy, with answers in stored order.
        return arrExams;
    }

    public ArrayList<AiLaiTrieuPhu> getArrQuestionAnswerRandom() {
        return arrRadomAnswer;
    }
}
