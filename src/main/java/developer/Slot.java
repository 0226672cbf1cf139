package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Slot extends HiddenText {

    Slot(TypeFormatter formatter) {
        super(formatter);
    }
}
