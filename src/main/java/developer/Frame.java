package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Frame extends HiddenText {

    Frame(TypeFormatter formatter) {
        super(formatter);
    }
}
