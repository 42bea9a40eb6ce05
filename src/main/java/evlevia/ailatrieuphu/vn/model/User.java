package evlevia.ailatrieuphu.vn.model;

/**
 * Plain user record with public fields; Score is held as a String, not a number.
 */
public class User {
    public String Id;
    public String Email;
    public String Name;
    public String Score;
    public int Top;
    public int NumberQuestionPass;
    public int Ruby;
}
