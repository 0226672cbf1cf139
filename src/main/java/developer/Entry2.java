package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Entry2 extends HiddenText {

    Entry2(TypeFormatter formatter) {
        super(formatter);
    }
}
