package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Record extends HiddenText {

    Record(TypeFormatter formatter) {
        super(formatter);
    }
}
