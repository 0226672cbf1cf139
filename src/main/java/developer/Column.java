package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Column extends HiddenText {

    Column(TypeFormatter formatter) {
        super(formatter);
    }
}
