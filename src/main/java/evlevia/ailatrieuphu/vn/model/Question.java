package evlevia.ailatrieuphu.vn.model;

/**
 * Plain record of one question: an int ID, its text, four answer strings and a level.
 */
public class Question {
    public int ID;
    public String ContentQuestion;
    public String Answer_A;
    public String Answer_B;
    public String Answer_C;
    public String Answer_D;
    public String Level;
    public int isPassQuestion;
}
