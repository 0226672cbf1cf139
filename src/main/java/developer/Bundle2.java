package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Bundle2 extends HiddenText {

    Bundle2(TypeFormatter formatter) {
        super(formatter);
    }
}
