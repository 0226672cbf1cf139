package developer;

/**
 * The popup's hidden answer key (see HiddenText).
 */
class DecodeKey extends HiddenText {

    DecodeKey() {
        super(null);
    }
}
