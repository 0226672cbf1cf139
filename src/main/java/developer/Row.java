package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Row extends HiddenText {

    Row(TypeFormatter formatter) {
        super(formatter);
    }
}
