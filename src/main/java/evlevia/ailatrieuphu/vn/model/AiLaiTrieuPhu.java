/*
 * Holds a money string, a question number and one Question object, all in public fields.
 */
package evlevia.ailatrieuphu.vn.model;

public class AiLaiTrieuPhu {
    public String Moneny;
    public int NumberQuestion;
    public Question Contentquestion;
    public AiLaiTrieuPhu() {
    }
}
