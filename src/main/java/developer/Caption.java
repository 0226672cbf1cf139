package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Caption extends HiddenText {

    Caption(TypeFormatter formatter) {
        super(formatter);
    }
}
