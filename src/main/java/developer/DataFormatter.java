package developer;

/**
 * The title cipher's hidden data (see HiddenText).
 */
public class DataFormatter extends HiddenText {

    public DataFormatter() {
        super(null);
    }
}
