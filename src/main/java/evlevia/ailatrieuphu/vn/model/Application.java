package evlevia.ailatrieuphu.vn.model;

/**
 * Plain record of five public String fields that describe an app.
 */
public class Application {
    public String Name;
    public String Description;
    public String IconURL;
    public String LinkApp;
    public String Package;
}
