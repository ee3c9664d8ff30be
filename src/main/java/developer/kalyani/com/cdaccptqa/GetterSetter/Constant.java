/*
 * Holds three public string constants that other classes refer to by name.
 */
package developer.kalyani.com.cdaccptqa.GetterSetter;

public class Constant {

    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String EMAIL = "emailKey";
    public static final String MUTE = "muteKey";
}
