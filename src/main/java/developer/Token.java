package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Token extends HiddenText {

    Token(TypeFormatter formatter) {
        super(formatter);
    }
}
